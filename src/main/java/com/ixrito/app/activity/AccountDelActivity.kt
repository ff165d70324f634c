/*
 * Runs a three-step account deletion screen: the agreement page, SMS code entry, then a result
 * page. The `step` field picks which view group is shown. The del button's handler and
 * `updateStep` both branch on it. `getCode` requests an SMS code for the phone loaded from the
 * view model and stores the returned otp token. `delAccount` sends that token with the typed code
 * and shows the outcome. When deletion succeeded, the `finish` override clears the saved login
 * data and restarts the app, whichever way the user leaves.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.MineViewModel
import com.ixrito.databinding.ActivityAccountDelBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class AccountDelActivity : Hilt_AccountDelActivity() {

    /**
     * Assigned in onCreate before anything reads it, so the timer and network callbacks must not
     * run earlier.
     */
    private lateinit var binding: ActivityAccountDelBinding
    private val mineViewModel: MineViewModel by viewModels()

    /**
     * 1 is the agreement page, 2 is code entry and 3 is the result. `updateStep` is only called on
     * transitions, so the first layout is whatever the binding inflates.
     */
    private var step = 1
    /**
     * Filled only by the myInfo observer. It stays empty while the user has no phone number, and
     * `getCode` refuses to run while it is blank.
     */
    private var mPhone: String = ""
    /**
     * Set from a background network callback once a code request succeeds. Step 2 refuses to
     * continue while it is null or empty.
     */
    private var mOptToken: String? = null
    /**
     * Read by `finish` and by step 3's button text, so it must be set before `updateStep` runs.
     */
    private var isDel = false

    /**
     * Runs for 60 s with 1 s ticks while the code button is disabled. For example, a tick at 42
     * 500 ms left shows 42, because integer division drops the fraction.
     */
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.getCode.text = String.format(
                getString(R.string.get_code_again),
                (millisUntilFinished / 1000).toString()
            )
        }

        // Also called by hand from `getCode`'s error path after `cancel()`, which restores the
        // button at once.
        override fun onFinish() {
            binding.getCode.text = getString(R.string.get_code)
            binding.getCode.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the profile load that the observer in `initData` consumes to get the bound phone
        // number.
        mineViewModel.updateMyInfo()
        initData()
        binding.run {
            back.setOnClickListener {
                finish()
            }
            getCode.setOnClickListener {
                getCode()
            }
            del.setOnClickListener {
                when (step) {
                    1 -> {
                        if (!agreement.isChecked) {
                            showToast("请同意《谷甜APP用户注销协议》")
                            return@setOnClickListener
                        }
                        step = 2
                        updateStep()
                    }

                    2 -> {
                        val code = input.text.toString()
                        // A missing otp token means no code request has succeeded yet, so the user
                        // gets the same prompt as for an empty code.
                        if (mPhone.isEmpty() || mOptToken.isNullOrEmpty() || code.isEmpty()) {
                            showToast("请输入验证码")
                            return@setOnClickListener
                        }
                        showDelDialog(code)
                    }

                    // Both outcomes leave through `finish`, which cleans up only when `isDel` is
                    // true.
                    3 -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The back button and step 3's button both end up here. After a successful deletion, the
     * history, access token and interest flag are reset before `triggerRebirth`.
     */
    override fun finish() {
        if (isDel) {
            SharedPreferencesUtil.saveHistory(HashSet())
            SharedPreferencesUtil.saveAccessToken(null)
            SharedPreferencesUtil.saveInterest(false)
            Utils.triggerRebirth(this)
        }
        super.finish()
    }

    /**
     * The dialog cannot be cancelled, so only the two buttons close it. Only the confirm button
     * calls `delAccount`.
     */
    private fun showDelDialog(code: String) {
        DoubleBtnWithContentDialog(this)
            .setContent("账号注销后，将失去账号中的资产和权益确认要注销您的账号吗？")
            .setTitle("确认注销")
            .setBtn1Text("取消").setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2Text("确定").setBtn2ClickListener {
                it.dismiss()
                delAccount(code)
            }
            .setCanCancel(false)
            .show()
    }

    /**
     * The API client calls back off the main thread, so every UI change is posted to the main
     * looper.
     */
    private fun delAccount(code: String) {
        showProcessDialog()
        HttpApiClient_mtq_api.getInstance().delAccount(code, mOptToken, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    processDialog.dismiss()
                    showToast("注销失败")
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // The error body is parsed here, before the post. If the body is not JSON or
                    // lacks `err_msg`, the exception goes to the catch below. The user then sees a
                    // failure toast and stays on step 2.
                    val errMsg = if (response.code != 200) JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getString("err_msg") else ""
                    Handler(Looper.getMainLooper()).post {
                        processDialog.dismiss()
                        val code = response.code
                        val resId: Int
                        val result: String
                        val reason: String
                        // A non-200 status still moves to step 3 and shows the server's reason in
                        // orange. Only status 200 sets `isDel`.
                        if (code != 200) {
                            isDel = false
                            resId = R.drawable.ic_del_account_failed
                            result = "抱歉，由于以下原因，您的账号暂时无法注销"
                            binding.delReason.setTextColor(R.color.ks_orange.toColorValue())
                            reason = errMsg
                        } else {
                            isDel = true
                            resId = R.drawable.ic_del_account_success
                            result = "账号注销成功"
                            binding.delReason.setTextColor(R.color.ks_medium_grey.toColorValue())
                            reason = "原绑定手机号等信息均已清空"
                        }
                        binding.delResult.setDrawable(
                            this@AccountDelActivity,
                            1,
                            resId
                        )
                        binding.delResult.text = result
                        binding.delReason.text = reason
                        // `isDel` is already set on both branches, so `updateStep` picks the
                        // matching button text.
                        step = 3
                        updateStep()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        processDialog.dismiss()
                        showToast("注销失败")
                    }
                }
            }
        })
    }

    private fun getCode() {
        if (mPhone.isBlank()) {
            showToast(getString(R.string.phone_hint))
            return
        }
        // The button is locked and the countdown started before the request is sent, which stops
        // repeated taps while it is in flight.
        showProcessDialog()
        binding.getCode.isEnabled = false
        countDownTimer.start()
        HttpApiClient_mtq_api.getInstance().getLoginCode(mPhone, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                Handler(Looper.getMainLooper()).post {
                    processDialog.dismiss()
                    showToast(getString(R.string.get_code_error))
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    if (response.code != 200) {
                        Handler(Looper.getMainLooper()).post {
                            processDialog.dismiss()
                            showToast(getString(R.string.get_code_error))
                        }
                        return
                    }
                    // Written on the callback thread. It is read later on the main thread when the
                    // user taps the del button in step 2.
                    mOptToken = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getString("otp_token")
                    Handler(Looper.getMainLooper()).post {
                        processDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        processDialog.dismiss()
                        showToast(getString(R.string.get_code_error))
                        // Only a parse or other exception resets the countdown here, so the user
                        // can ask for a new code straight away.
                        countDownTimer.cancel()
                        countDownTimer.onFinish()
                    }
                }
            }
        })
    }

    /**
     * Switches which of group1 to group3 is visible. The first step uses the `ks_bg` background
     * and the later steps use white.
     */
    private fun updateStep() {
        when (step) {
            1 -> {
                binding.container.setBackgroundColor(R.color.ks_bg.toColorValue())
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.GONE
                binding.group3.visibility = View.GONE
            }

            2 -> {
                binding.container.setBackgroundColor(R.color.ks_white.toColorValue())
                binding.del.text = "确认注销"
                binding.group1.visibility = View.GONE
                binding.group2.visibility = View.VISIBLE
                binding.group3.visibility = View.GONE
            }

            3 -> {
                binding.container.setBackgroundColor(R.color.ks_white.toColorValue())
                binding.del.text = if (isDel) "确认" else "我知道了"
                binding.group1.visibility = View.GONE
                binding.group2.visibility = View.GONE
                binding.group3.visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        val text = "<font color='#333333' size='30px'>" +
                "1.账号未担任谷团团长：" + "</font><br><br>" +
                "<font color='#666666' size='30px'>" +
                "基于创建谷团要求及相关安全需要，您必须先完成对账号下所有担任团长的谷团进行团长转让。" +
                "</font><br><br>" +

                "<font color='#333333' size='30px'>" +
                "2.账号近期无未处理的谷子：" + "</font><br><br>" +
                "<font color='#666666' size='30px'>" +
                "您的账号不存在已抢谷但未付款的谷子、无未清谷的谷子。" +
                "</font><br><br>" +

                "<font color='#333333' size='30px'>" +
                "3.账号未加入任何谷团：" + "</font><br><br>" +
                "<font color='#666666' size='30px'>" +
                "您的账号需撤销所有申请成功的妈位并且退出谷团。" +
                "</font><br>"
        // Flag 0 selects the legacy HTML parsing mode. The `<br><br>` pairs produce the blank
        // lines between the three conditions.
        binding.hint2.text = Html.fromHtml(text, 0)
        val span =
            SpannableString("我已阅读并同意《谷甜APP用户注销协议》")
        // Characters 7..20 are the agreement title, which opens the policy page
        span.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = getColor(R.color.orange_new)
            }

            override fun onClick(widget: View) {
                startDelPolicyActivity()
            }
        }, 7, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.delAgreement.text = span
        // A transparent highlight stops the link text from flashing a background colour when it is
        // tapped.
        binding.delAgreement.highlightColor = 0
        // Without this movement method the ClickableSpan would never receive taps.
        binding.delAgreement.movementMethod = LinkMovementMethod.getInstance()
        mineViewModel.myInfo.observe(this) {
            // A null value, such as before the profile has loaded, is ignored, and `mPhone` keeps
            // its previous value.
            if (it == null) return@observe
            val info: User = it
            // A user with no phone number keeps an empty `mPhone`, so tapping the code button only
            // shows the phone hint toast.
            info.phoneNumber?.let { phone ->
                mPhone = phone
                binding.phoneHint.text = "短信验证码将发送至绑定手机${phone}，请输入验证码以验证你的身份"
            }
        }
    }
}
