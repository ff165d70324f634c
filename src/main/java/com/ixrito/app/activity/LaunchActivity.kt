/*
 * Runs the app's launch screen: it gets privacy-policy consent, then shows an ad with a seconds
 * count-down while three network checks run: ad content, app version and, for a logged-in user,
 * the user's profile. A HandlerThread-backed LauncherHandler owns the count-down and a gate
 * message, EVENT_UPDATE_STATUS, which is resent whenever a check finishes, the ad ends or the user
 * returns from the ad. The gate reads shared flags (isOpenAd, isAdOver, isCheckUpdate,
 * getMyInfoStatus, isTokenExpired) that the callbacks write. Only when the ad is over and the
 * version check has passed does it open the main or login screen, or show a profile error with
 * retry.
 */
package com.ixrito.app.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.animation.doOnEnd
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.lifecycleScope
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.Advertising
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.third.PushUtils
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.third.ThirdUtils
import com.ixrito.app.tools.UpdateDialog
import com.ixrito.app.tools.setRightImage
import com.ixrito.app.utilities.HttpRequestUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.utilities.image.ImageUtils
import com.ixrito.app.utilities.image.SaveFileCallback
import com.ixrito.app.view.DoubleBtnDialog
import com.ixrito.app.view.KSDialog
import com.ixrito.app.view.PolicyDialog
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.databinding.ActivityLaunchBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * Launch activity whose flags act as a state machine that the handler inspects; any new check must
 * set a flag and then post EVENT_UPDATE_STATUS, or the launch never moves on.
 */
class LaunchActivity : AbstractActivity() {
    private var mHandlerThread: HandlerThread? = null
    private var mHandler: LauncherHandler? = null
    private lateinit var binding: ActivityLaunchBinding
    /**
     * Seconds of ad left; the handler decrements it and the update callbacks test it for non-zero
     * to decide whether to pause.
     */
    private var adShowTime: Int = 3
    /**
     * Set when the count-down reaches zero or the user taps skip; EVENT_UPDATE_STATUS waits for
     * it.
     */
    private var isAdOver = false
    /**
     * While true, EVENT_AD_COUNT_DOWN stops rescheduling itself, so the loop halts until
     * EVENT_RESUME_COUNT_DOWN restarts it.
     */
    private var isPauseCountDown = false
    private var isLogin = false
    /**
     * 0 means no profile result yet; for a user who is not logged in it stays 0 for good.
     */
    private var getMyInfoStatus = 0
    private var advertising: Advertising? = null
    /**
     * True while the user is away in the ad target, so the gate holds the launch until onResume
     * clears it.
     */
    private var isOpenAd: Boolean = false
    /**
     * Set only when the version check lets the launch go on; a forced update or a failed check
     * leaves it false, which blocks the launch.
     */
    private var isCheckUpdate: Boolean = false
    /**
     * Kept so that showRefreshTokenExpiredDialog can close the profile error dialog.
     */
    private var mErrorDialog: KSDialog? = null

    companion object {
        const val EVENT_START_AD_COUNT_DOWN = 1
        const val EVENT_AD_COUNT_DOWN = 2
        const val EVENT_PAUSE_COUNT_DOWN = 3
        const val EVENT_RESUME_COUNT_DOWN = 4
        const val EVENT_STOP_COUNT_DOWN = 5
        const val EVENT_UPDATE_STATUS = 6
        const val GET_MY_INFO_SUCCESS = 1
        const val GET_MY_INFO_FAILED = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When another activity already sits below this one in the task, it finishes without
        // building anything; mHandler stays null, so the ?. calls in onDestroy do nothing.
        if (!isTaskRoot) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch)
        mHandlerThread = HandlerThread("LaunchThread")
        mHandlerThread?.start()
        // Handler messages run on the LaunchThread looper, so every view change in handleMessage
        // goes through runOnUiThread.
        mHandler = mHandlerThread?.looper?.let { LauncherHandler(it) }
        if (SharedPreferencesUtil.isAgreePolicy()) {
            TencentEngine.initQQ()
        }
        // Skip only marks the ad as over; any pending count-down message still runs, but the gate
        // can now move on.
        binding.skip.setOnClickListener {
            isAdOver = true
            mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
        }
        binding.openAd.setRightImage(
            this@LaunchActivity,
            "点击跳转至详情页面",
            R.drawable.ic_arrow_right_white
        )
        // Stopping first drives the count-down to zero, while isOpenAd, set beforehand, keeps that
        // gate pass from opening the next screen.
        binding.openAd.setOnClickListener {
            isOpenAd = true
            mHandler?.sendEmptyMessage(EVENT_STOP_COUNT_DOWN)
            startAdActivity()
        }
        val tokenNow = SharedPreferencesUtil.getAccessToken()
        // Login state is decided once here from the stored token and later picks the main or login
        // screen.
        isLogin = !tokenNow.isNullOrEmpty()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            androidSSplashScreen()
        } else {
            showLaunchFrame()
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismisses and re-shows the progress dialog that came from the base activity, so it is
        // shown again when the activity returns.
        if (processDialog.isShowing) {
            processDialog.dismiss()
            showProcessDialog()
        }
        if (isOpenAd) {
            isOpenAd = false
            /**
             * 从广告页面回来后，更新启动状态
             */
            mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (processDialog.isShowing) {
            processDialog.dismiss()
        }
        // After the queued events are removed and the looper quits, mHandler is null, so late
        // network callbacks that post through it are dropped.
        mHandler?.removeMessages(EVENT_START_AD_COUNT_DOWN)
        mHandler?.removeMessages(EVENT_AD_COUNT_DOWN)
        mHandler?.removeMessages(EVENT_PAUSE_COUNT_DOWN)
        mHandler?.removeMessages(EVENT_RESUME_COUNT_DOWN)
        mHandler?.removeMessages(EVENT_STOP_COUNT_DOWN)
        mHandler?.removeMessages(EVENT_UPDATE_STATUS)
        mHandler = null
        mHandlerThread?.looper?.quit()
        mHandlerThread = null
    }

    private fun showLaunchFrame() {
        binding.groupInit.visibility = View.VISIBLE
        binding.groupAd.visibility = View.GONE
        // Until consent is saved, no checks start; showAdFrame runs only from a consent action.
        if (!SharedPreferencesUtil.isAgreePolicy()) {
            showPolicyDialog()
        } else {
            showAdFrame()
        }
    }

    private fun showAdFrame() {
        // Runs on the main dispatcher. The checks are started in order, the one-second sleep
        // happens on IO so the UI thread stays free, and then the ad group replaces the init group
        // and the count-down begins.
        lifecycleScope.launch {
            checkAd()
            checkVersion()
            if (isLogin) {
                checkMyInfo()
            }
            withContext(Dispatchers.IO) {
                Thread.sleep(1000)
            }
            binding.groupAd.visibility = View.VISIBLE
            binding.groupInit.visibility = View.GONE
            mHandler?.sendEmptyMessage(EVENT_START_AD_COUNT_DOWN)
        }
    }

    private fun showAd() {
        // Called from the network callback, so the view work is moved to the UI thread.
        runOnUiThread {
            val ad = advertising?.imageUrl ?: ""
            val fileName = ImageUtils.getFileNameFromUrl(ad)
            // The image counts as a GIF when its file name, with underscores removed, ends in
            // "gif"; a GIF gets its own GifImageView added over adFrame and is filled once the
            // file is saved.
            val isGif = fileName.replace("_", "").endsWith("gif")
            if (isGif) {
                val gifView = GifImageView(this)
                gifView.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.adFrame.addView(gifView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                ImageManage.get(this@LaunchActivity).getGifImage(ad, object : SaveFileCallback {
                    override fun saveSuccess(file: File) {
                        val gifFromResource = GifDrawable(file)
                        gifView.setImageDrawable(gifFromResource)
                    }

                    override fun saveFailed(reason: String) {

                    }

                })
            } else {
                // Static images go into binding.ad, with img_ad used both while loading and on
                // error.
                ImageManage.get(this@LaunchActivity)
                    .load(ad)
                    .placeholder(R.drawable.img_ad)
                    .error(R.drawable.img_ad)
                    .into(binding.ad)
            }
        }
    }

    private fun checkAd() {
        HttpApiClient_mtq_api.getInstance().getAd(object : ApiCallback {
            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                LogUtil.d(Utils.getResultString(request, response))
                try {
                    val code = response.getCode()
                    // Only a 2xx reply is parsed. Its "data" object is read with the snake-case
                    // Gson into Advertising; any parse exception is printed and leaves advertising
                    // null, and the count-down still runs with the placeholder.
                    if (200 <= code && code < 300) {
                        val responseStr = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                        val dataObject = JSONObject(responseStr).getJSONObject("data")
                        val advertisingType = object : TypeToken<Advertising>() {}.type
                        advertising = Utils.getSnakeGson()
                            .fromJson(dataObject.toString(), advertisingType)
                        showAd()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(request: ApiRequest, e: Exception) {
            }

        })
    }

    private fun checkVersion() {
        // Success goes to checkAppVersion on the UI thread. Failure pauses a running count-down
        // and shows a failure dialog whose action calls checkVersion again, and isCheckUpdate
        // stays false until a later attempt passes.
        HttpRequestUtils.getNewVersion(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    val verResult = data as JSONObject
                    checkAppVersion(verResult)
                }
            }

            override fun onFail() {
                runOnUiThread {
                    if (adShowTime != 0) {
                        /**
                         * 通知后台停止倒计时
                         */
                        mHandler?.sendEmptyMessage(EVENT_PAUSE_COUNT_DOWN)
                    }
                    val updateDialog = UpdateDialog(this@LaunchActivity)
                    updateDialog.showFail {
                        checkVersion()
                    }
                }
            }
        })
    }

    /**
     * Reads version_code and minus_version from the reply, defaulting each to 1 when absent, and
     * compares both with 42.
     */
    private fun checkAppVersion(versionObject: JSONObject) {
        val versionName = versionObject.optString("version_name")
        val content = versionObject.optString("content")
        val minVersion = versionObject.optInt("minus_version", 1)
        val versionCode = versionObject.optInt("version_code", 1)
        // Example: version_code 45 with minus_version 40 takes the optional branch, while
        // minus_version 43 forces the update; version_code 42 or less takes the no-update branch.
        if (42 < versionCode) {
            /**
             * 需要更新
             */
            runOnUiThread {
                val updateDialog = UpdateDialog(this)
                if (42 < minVersion) {
                    /**
                     * 强制更新
                     */
                    if (adShowTime != 0) {
                        /**
                         * 通知后台停止倒计时
                         */
                        mHandler?.sendEmptyMessage(EVENT_PAUSE_COUNT_DOWN)
                    }
                    // The forced path never sets isCheckUpdate, so the launch stays blocked behind
                    // the update dialog.
                    updateDialog.showForcedUpdate(versionName)
                } else {
                    /**
                     * 非强制更新
                     */
                    if (System.currentTimeMillis() - SharedPreferencesUtil.getNotice() >= 86400000L) {
                        /**
                         * 展示更新对话框
                         */
                        if (adShowTime != 0) {
                            /**
                             * 通知后台停止倒计时
                             */
                            mHandler?.sendEmptyMessage(EVENT_PAUSE_COUNT_DOWN)
                        }
                        // Shown only when at least one day (86400000 ms) has passed since the
                        // stored notice time; a stored 0 always meets that. Dismissing it resumes
                        // a paused count-down and unblocks the gate.
                        updateDialog.showUpdate(versionName, content) {
                            /**
                             * 取消更新后继续广告倒计时
                             */
                            if (adShowTime != 0 && isPauseCountDown) {
                                mHandler?.sendEmptyMessage(EVENT_RESUME_COUNT_DOWN)
                            }
                            isCheckUpdate = true
                            mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
                        }
                    } else {
                        /**
                         * 不展示更新对话框
                         */
                        isCheckUpdate = true
                        mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
                    }
                }

            }
        } else {
            /**
             * 不需要更新
             */
            SharedPreferencesUtil.saveNotice(0)
            // A pause from an earlier failed check is undone here so that the ad can finish after
            // a successful retry.
            isCheckUpdate = true
            if (adShowTime != 0 && isPauseCountDown) {
                mHandler?.sendEmptyMessage(EVENT_RESUME_COUNT_DOWN)
            }
            mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
        }
    }

    private fun checkMyInfo() {
        // On 2xx the profile is parsed and its id, phone, nickname and OSS base URL are saved, the
        // push account is bound and the user row is inserted. An exception in any of these steps,
        // a non-2xx code or a transport failure all end in getMyInfoFailed.
        HttpApiClient_mtq_api.getInstance().get_myself(object : ApiCallback {
            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val code = response.getCode()
                    if (200 <= code && code < 300) {
                        val responseStr = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                        val dataObject = JSONObject(responseStr).getJSONObject("data")
                        val userType = object : TypeToken<User>() {}.type
                        val myInfoNew: User = Utils.getSnakeGson()
                            .fromJson(dataObject.toString(), userType)
                        SharedPreferencesUtil.saveMyId(myInfoNew.userId)
                        SharedPreferencesUtil.saveMyPhone(myInfoNew.phoneNumber)
                        SharedPreferencesUtil.saveMyNickName(myInfoNew.nickname)
                        PushUtils.bindPushAccount(myInfoNew.userId)
                        SharedPreferencesUtil.saveOSSBaseUrl(
                            myInfoNew.ossBaseUrl
                        )
                        AppDatabase.getInstance().userDao().insert(myInfoNew)
                        // Set only after every save step has succeeded, so SUCCESS means the local
                        // user data is in place.
                        getMyInfoStatus = GET_MY_INFO_SUCCESS
                        mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
                    } else {
                        getMyInfoFailed()
                    }
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                    getMyInfoFailed()
                }
            }

            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                getMyInfoFailed()
            }

        })
    }

    /**
     * Marks the profile fetch as failed; once the ad is over and the version check has passed, the
     * gate shows the retry dialog.
     */
    private fun getMyInfoFailed() {
        getMyInfoStatus = GET_MY_INFO_FAILED
        mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun androidSSplashScreen() {
        // On Android 12 and later the system splash is animated into the layout's logo; the
        // listener is registered before showLaunchFrame so that it applies to this launch.
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            val iconView = splashScreenView.iconView
            // Without an icon view there is nothing to move, so the splash is removed at once.
            if (iconView == null) {
                splashScreenView.remove()
                return@setOnExitAnimationListener
            }
            val duration = 200L
            val fastOutLinearInInterpolator = FastOutLinearInInterpolator()

            //SplashScreen渐隐动画
            val fadeOutAnimator =
                ObjectAnimator.ofFloat(splashScreenView, View.ALPHA, 1f, 0f)
            fadeOutAnimator.duration = duration
            fadeOutAnimator.interpolator = fastOutLinearInInterpolator

            //应用图标缩放移动动画
            val translateAnimator = ObjectAnimator.ofFloat(
                iconView, View.TRANSLATION_Y, 0f,
                (binding.logo.top - iconView.top).toFloat()
            )
            translateAnimator.duration = duration
            translateAnimator.interpolator = fastOutLinearInInterpolator
            val scaleXAnimator = ObjectAnimator.ofFloat(
                iconView, View.SCALE_X, 1f,
                binding.logo.width.toFloat() / iconView.width
            )
            scaleXAnimator.duration = duration
            scaleXAnimator.interpolator = fastOutLinearInInterpolator
            val scaleYAnimator = ObjectAnimator.ofFloat(
                iconView, View.SCALE_Y, 1f,
                binding.logo.width.toFloat() / iconView.width
            )
            scaleYAnimator.duration = duration
            scaleYAnimator.interpolator = fastOutLinearInInterpolator

            //应用一起执行以上动画
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                translateAnimator,
                scaleXAnimator,
                scaleYAnimator,
                fadeOutAnimator
            )
            // The splash view is removed only after the set finishes, so it fades out instead of
            // vanishing.
            animatorSet.doOnEnd {
                //动画结束后移除SplashScreen视图
                splashScreenView.remove()
            }
            animatorSet.start()
        }
        showLaunchFrame()
    }

    private fun startAdActivity() {
        val ad = advertising
        // For "url" and "market" ads isOpenAd stays true, and onResume resumes the launch when the
        // user comes back; any other type, or an empty url, clears the flag and posts the gate
        // right away.
        if (!ad?.url.isNullOrEmpty()) {
            when (ad?.type) {
                "url" -> {
                    ThirdUtils.openBrowser(this, ad.url)
                }
                "market" -> {
                    ThirdUtils.openMarket(this, ad.packageId, ad.url)
                }
                else -> {
                    isOpenAd = false
                    mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
                }
            }
        } else {
            isOpenAd = false
            mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
        }
    }

    private fun startNextActivity() {
        val startIntent = if (isLogin) {
            //启动主界面
            Intent(applicationContext, MainActivity::class.java)
        } else {
            //启动登录界面
            Intent(applicationContext, LoginActivity::class.java)
        }
        // The launch activity finishes so that Back from the next screen does not return to it.
        startActivity(startIntent)
        finish()
    }

    private fun showPolicyDialog() {
        PolicyDialog(this).setListener(object : PolicyDialog.PolicyDialogListener {
            // Agreeing saves consent, runs the SDK setup that waits for consent, and starts the ad
            // frame before closing the dialog.
            override fun agreePolicy(dialog: KSDialog) {
                SharedPreferencesUtil.saveAgreePolicy(true)
                (application as MainApplication).aliInit()
                TencentEngine.initQQ()
                showAdFrame()
                dialog.dismiss()
            }

            // Declining does not exit at once; a second dialog offers to quit or to accept.
            override fun notAgreePolicy(dialog: KSDialog) {
                dialog.dismiss()
                showTipsMessage()
            }

            // The privacy and policy links leave the dialog open, so the user returns to the same
            // choice.
            override fun openPrivacy(dialog: KSDialog) {
                startUserPrivacyActivity()
            }

            override fun openPolicy(dialog: KSDialog) {
                startUserPolicyActivity()
            }
        }).show()
    }

    private fun showTipsMessage() {
        DoubleBtnDialog(this)
            .setTitle(getString(R.string.agreement_tips))
            .setBtn1Text(getString(R.string.agreement_refuse))
            .setBtn2Text(getString(R.string.agreement_ok))
            .setBtn1ClickListener {
                // Refusing closes the app's whole task rather than just this screen.
                finishAndRemoveTask()
            }
            .setBtn2ClickListener { dialog ->
                SharedPreferencesUtil.saveAgreePolicy(true)
                (application as MainApplication).aliInit()
                TencentEngine.initQQ()
                showAdFrame()
                dialog.dismiss()
            }
            .setWidth(resources.displayMetrics.widthPixels.times(320).div(360))
            .setCanCancel(false)
            .show()
    }

    private fun showGetInfoError() {
        // Skipped once the refresh token has expired, because the base activity's expiry dialog
        // takes over.
        if (!isTokenExpired) {
            runOnUiThread {
                // The message and button differ by connectivity, but both buttons retry
                // checkMyInfo, whose result posts the gate again.
                val isNetConnect = Utils.isNetConnection(this)
                val msg: String
                val btn: String
                if (isNetConnect) {
                    msg = getString(R.string.error_connection)
                    btn = getString(R.string.dialog_re_try)
                } else {
                    msg = "网络无法链接，请检查网络后重试！"
                    btn = "确定"
                }
                mErrorDialog = SingleBtnWithContentDialog(this)
                    .setContent(msg)
                    .setTitle("温馨提示")
                    .setBtnText(btn)
                    .setBtnClickListener {
                        it.dismiss()
                        checkMyInfo()
                    }
                    .setCanCancel(false)
                mErrorDialog?.show()
            }
        }
    }

    /**
     * Records the expiry so that the gate stops showing the progress dialog and profile errors.
     */
    override fun showRefreshTokenExpiredDialog() {
        super.showRefreshTokenExpiredDialog()
        mErrorDialog?.dismiss()
        isTokenExpired = true
    }

    inner class LauncherHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Shows the current seconds and schedules the first tick one second later; a
                // resume also comes here, so the display restarts from the paused value.
                EVENT_START_AD_COUNT_DOWN -> {
                    runOnUiThread {
                        binding.skip.text = String.format(
                            getString(
                                R.string.launch_skip
                            ), adShowTime.toString()
                        )
                    }
                    mHandler?.sendEmptyMessageDelayed(EVENT_AD_COUNT_DOWN, 1000)
                }
                // With adShowTime at 3 the label reads 3, 3, 2, 1, 0 at 0, 1, 2, 3 and 4 seconds;
                // on the tick that reads 0, the ad is marked over and the gate runs.
                EVENT_AD_COUNT_DOWN -> {
                    runOnUiThread {
                        binding.skip.text = String.format(
                            getString(
                                R.string.launch_skip
                            ), adShowTime.toString()
                        )
                    }
                    // The label still refreshes, but nothing is rescheduled, which is what stops
                    // the loop.
                    if (isPauseCountDown) {
                        return
                    }
                    if (adShowTime == 0) {
                        isAdOver = true
                        // Clears any tick still queued, such as one from a START sent by a resume,
                        // so the gate fires only once.
                        mHandler?.removeMessages(EVENT_START_AD_COUNT_DOWN)
                        mHandler?.removeMessages(EVENT_AD_COUNT_DOWN)
                        mHandler?.sendEmptyMessage(EVENT_UPDATE_STATUS)
                    } else {
                        mHandler?.sendEmptyMessageDelayed(EVENT_AD_COUNT_DOWN, 1000)
                        adShowTime--
                    }
                }
                EVENT_PAUSE_COUNT_DOWN -> {
                    isPauseCountDown = true
                }
                EVENT_RESUME_COUNT_DOWN -> {
                    isPauseCountDown = false
                    mHandler?.sendEmptyMessage(EVENT_START_AD_COUNT_DOWN)
                }
                // Forcing zero makes the next tick finish the ad at once.
                EVENT_STOP_COUNT_DOWN -> {
                    adShowTime = 0
                    mHandler?.sendEmptyMessage(EVENT_AD_COUNT_DOWN)
                }
                // The gate runs on every status change and continues only when the user is not in
                // the ad and the ad is over.
                EVENT_UPDATE_STATUS -> {
                    LogUtil.e("EVENT_UPDATE_STATUS: isOpenAd: $isOpenAd, isAdOver: $isAdOver, isCheckUpdate: $isCheckUpdate, isLogin: $isLogin, getMyInfoStatus: $getMyInfoStatus")
                    if (isOpenAd) {
                        return
                    }
                    if (!isAdOver) {
                        return
                    }
                    // Reads as (isCheckUpdate && SUCCESS) || isTokenExpired. In every other case
                    // the init frame and progress dialog are shown, including for a user who is
                    // not logged in, whose status stays 0.
                    if (isCheckUpdate && getMyInfoStatus == GET_MY_INFO_SUCCESS || isTokenExpired) {
                    } else {
                        runOnUiThread {
                            binding.groupInit.visibility = View.VISIBLE
                            binding.groupAd.visibility = View.GONE
                            if (!isFinishing) {
                                showProcessDialog()
                            }
                        }
                    }
                    // The version check comes first; a forced update or a failed check stops the
                    // launch here.
                    if (!isCheckUpdate) {
                        return
                    }
                    // A logged-in user whose status is still 0 matches neither branch and waits
                    // for the profile callback to post the gate again.
                    if (isLogin && getMyInfoStatus == GET_MY_INFO_FAILED) {
                        showGetInfoError()
                    } else if (isLogin && getMyInfoStatus == GET_MY_INFO_SUCCESS || !isLogin) {
                        startNextActivity()
                    }
                }
            }
            super.handleMessage(msg)
        }
    }
}
