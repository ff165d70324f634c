/*
 * Wraps the QQ SDK for login and sharing, keeping one shared Tencent instance and one login
 * listener in the companion object. initQQ must run first, because it creates the instance and the
 * listener that qqLogin and onActivityResult pass to the SDK. A login goes from qqLogin to the SDK
 * UI, then to the host Activity's onActivityResult, and then to mQQCallback. That listener stores
 * the token and openid on the instance and asks getQQInfo for the profile, whose nickname reaches
 * qqLoginCallback with the token. The share methods only build Bundle parameters, and their
 * outcome reaches the user only as an error toast.
 */
package com.ixrito.app.third

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.QQLoginInfo
import com.ixrito.app.data.QQUnionInfo
import com.ixrito.app.data.QQUserInfo
import com.ixrito.app.listener.QQLoginCallback
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class TencentEngine {
    companion object {
        /**
         * Stays null until initQQ runs. Every SDK call goes through ?., so with no instance the
         * call is silently skipped. The two mini-program share methods first call initQQ to avoid
         * this.
         */
        internal var mTencent: Tencent? = null

        // 回调
        private lateinit var mQQCallback: DefaultUiListener

        /**
         * This field is read when each asynchronous callback fires, not when the login starts. A
         * newer qqLogin call therefore redirects the results of one still in flight. When it is
         * null, outcomes are only logged.
         */
        internal var qqLoginCallback: QQLoginCallback? = null

        /**
         * Must run before onActivityResult, because mQQCallback is lateinit and reading it earlier
         * throws UninitializedPropertyAccessException. Calling initQQ again replaces both the
         * instance and the listener.
         */
        fun initQQ() {
            Tencent.setIsPermissionGranted(true, Build.MODEL)
            mTencent = Tencent.createInstance("QQ_APP_ID", MainApplication.appContext, "com.ixrito.fileprovider")

            mQQCallback = object : DefaultUiListener() {
                override fun onComplete(response: Any?) {
                    super.onComplete(response)
                    LogUtil.e("qqCallback: onComplete")
                    try {
                        // response.toString() turns the SDK's JSON object into text for Gson. A
                        // null response becomes "null", Gson returns null, and the field read on
                        // the next line throws. Both that case and malformed JSON end in the catch
                        // below and are reported as qqLoginFailed.
                        val qqLoginInfo = Gson().fromJson(response.toString(), QQLoginInfo::class.java)
                        // The token and openid must be set on mTencent before getQQInfo, because
                        // getQQInfo builds its UserInfo request from mTencent.qqToken.
                        mTencent?.setAccessToken(qqLoginInfo.access_token, qqLoginInfo.expires_in)
                        mTencent?.openId = qqLoginInfo.openid
                        getQQInfo(qqLoginInfo.access_token)
                    } catch (e: Exception) {
                        LogUtil.e("qqCallback: exception: $e")
                        qqLoginCallback?.qqLoginFailed()
                    }
                }

                override fun onError(e: UiError?) {
                    super.onError(e)
                    LogUtil.e("qqCallback: error: $e")
                    qqLoginCallback?.qqLoginFailed()
                }

                override fun onCancel() {
                    super.onCancel()
                    LogUtil.e("qqCallback: cancel: ")
                }

                override fun onWarning(code: Int) {
                    super.onWarning(code)
                    LogUtil.e("qqCallback: onWarning: $code")
                    // A warning here counts as a failed login, the same as onError.
                    qqLoginCallback?.qqLoginFailed()
                }
            }
        }

        fun qqLogin(activity: Activity, qqLoginCallback: QQLoginCallback? = null) {
            // The callback is stored before the SDK call, so the listener finds it when results
            // arrive. Passing null clears any earlier one.
            this.qqLoginCallback = qqLoginCallback

            // all表示获取所有权限
            val loginResult = mTencent?.login(activity, "all", mQQCallback)
            // loginResult is null when mTencent is null, because ?. skips the call. The values 0,
            // 1 and 2 each pick their own message, and any other value, including null, picks
            // qq_login_failed.
            val tip = activity.getString(
                when (loginResult) {
                    0 -> R.string.qq_login_normal
                    1 -> R.string.qq_login_start
                    2 -> R.string.qq_login_h5
                    else -> R.string.qq_login_failed
                }
            )
            showToast(tip)
        }

        fun qqLogout(activity: Activity) {
            // Acts only on an existing instance and leaves qqLoginCallback unchanged.
            mTencent?.logout(activity)
        }

        private fun getUnionInfo(accessToken: String) {
            val unionInfo = UnionInfo(MainApplication.appContext, mTencent?.qqToken)
            unionInfo.getUnionId(object : DefaultUiListener() {
                override fun onComplete(response: Any?) {
                    val qqUnionInfo = Gson().fromJson(response.toString(), QQUnionInfo::class.java)
                    LogUtil.e("getUnionInfo: onComplete: $qqUnionInfo")
                    getQQInfo(accessToken)
                }

                override fun onCancel() {
                    super.onCancel()
                    LogUtil.e("getUnionInfo: onCancel: ")
                    qqLoginCallback?.qqLoginFailed()
                }

                override fun onError(e: UiError?) {
                    super.onError(e)
                    LogUtil.e("getUnionInfo: onError: $e")
                }

                override fun onWarning(code: Int) {
                    super.onWarning(code)
                    LogUtil.e("getUnionInfo: onWarning: $code")
                    qqLoginCallback?.qqLoginFailed()
                }
            })
        }

        /**
         * The profile request uses the token already set on mTencent. The accessToken parameter is
         * only passed through: for example, the access_token from the login listener arrives in
         * qqLoginSuccess together with the nickname.
         */
        internal fun getQQInfo(accessToken: String) {
            val qqInfo = UserInfo(MainApplication.appContext, mTencent?.qqToken)
            qqInfo.getUserInfo(object : DefaultUiListener() {
                override fun onComplete(response: Any?) {
                    val qqUserInfo = Gson().fromJson(response.toString(), QQUserInfo::class.java)
                    LogUtil.e("getQQInfo: onComplete: $qqUserInfo")
                    // Only the token and the nickname reach the caller. The other QQUserInfo
                    // fields are logged and then dropped.
                    qqLoginCallback?.qqLoginSuccess(accessToken, qqUserInfo.nickname)
                }

                override fun onCancel() {
                    super.onCancel()
                    LogUtil.e("getQQInfo: onCancel: ")
                    qqLoginCallback?.qqLoginFailed()
                }

                override fun onError(e: UiError?) {
                    super.onError(e)
                    LogUtil.e("getQQInfo: onError: $e")
                }

                override fun onWarning(code: Int) {
                    super.onWarning(code)
                    LogUtil.e("getQQInfo: onWarning: $code")
                    // A cancel or a warning ends the login as a failure.
                    qqLoginCallback?.qqLoginFailed()
                }
            })
        }

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // The host Activity's onActivityResult must forward here, or login results never reach
            // mQQCallback. A null data value is passed on unchanged.
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQCallback)
        }

        fun shareImgToQQ(activity: Activity, imgUrl: String) {
            val params = Bundle()
            params.putString("imageLocalUrl", imgUrl)
            params.putString("appName", Utils.getAppName(activity))
            params.putInt("req_type", 5)
            // With mTencent null the ?. call is skipped, so no listener fires and the user sees
            // nothing.
            mTencent?.shareToQQ(activity, params, object : IUiListener {
                override fun onComplete(response: Any?) {
                    LogUtil.e("share img QQ onComplete: $response")
                }

                override fun onError(error: UiError?) {
                    LogUtil.e("share img QQ error: $error")
                    // Only errors reach the user, as a toast. Completion, cancel and warnings are
                    // just logged.
                    showToast("share QQ img error: $error")
                }

                override fun onCancel() {
                    LogUtil.e("share img QQ onCancel: ")
                }

                override fun onWarning(code: Int) {
                    LogUtil.e("share img QQ onWarning: $code")
                }
            })
        }

        fun shareToQQ(activity: Activity, summary: String, imgUrl: String, miniAppPath: String) {
            if (mTencent == null) {
                // Lazy initialization lets the share go through even if initQQ never ran. It also
                // installs a fresh login listener.
                initQQ()
            }

            LogUtil.e("miniAppPath: $imgUrl, $miniAppPath")

            val miniAppType = "3"
            // Uses the same keys as shareToQQZone, except that imageUrl is a single string here.
            val params = Bundle().apply {
                putInt("req_type", 7)
                putString("title", Utils.getAppName(activity))
                putString("summary", summary)
                putString("targetUrl", "https://www.sweetshop.example/")
                putString("imageUrl", imgUrl)
                // 小程序id
                putString("mini_program_appid", "QQ_MINI_PROGRAM_APPID")
                // 小程序环境
                putString("mini_program_type", miniAppType)
                // 传递url参数
                putString("mini_program_path", miniAppPath)
            }

            mTencent?.shareToQQ(activity, params, object : IUiListener {
                override fun onComplete(response: Any?) {
                    LogUtil.e("share QQ onComplete: $response")
                }

                override fun onError(error: UiError?) {
                    LogUtil.e("share QQ error: $error")
                    showToast("share QQ error: $error")
                }

                override fun onCancel() {
                    LogUtil.e("share QQ onCancel: ")
                }

                override fun onWarning(code: Int) {
                    LogUtil.e("share QQ onWarning: $code")
                }
            })
        }

        fun shareToQQZone(activity: Activity, summary: String, imgUrl: String, path: String) {
            if (mTencent == null) {
                initQQ()
            }

            val miniAppType = "3"
            val params = Bundle().apply {
                putInt("req_type", 7)
                putString("title", Utils.getAppName(activity))
                putString("summary", summary)
                putString("targetUrl", "https://www.sweetshop.example/")
                // Qzone takes imageUrl as a string list, so the one image is wrapped in a one-item
                // list.
                putStringArrayList("imageUrl", arrayListOf(imgUrl))
                // 小程序id
                putString("mini_program_appid", "QQ_MINI_PROGRAM_APPID")
                // 传递url参数
                putString("mini_program_path", path)
                // 小程序环境
                putString("mini_program_type", miniAppType)
            }

            // The result is reported the same way as in shareToQQ: errors become a toast and
            // everything else is only logged.
            mTencent?.shareToQzone(activity, params, object : IUiListener {
                override fun onComplete(response: Any?) {
                    LogUtil.e("share QQZone onComplete: $response")
                }

                override fun onError(error: UiError?) {
                    LogUtil.e("share QQZone error: $error")
                    showToast("share QQZone error: $error")
                }

                override fun onCancel() {
                    LogUtil.e("share QQZone onCancel: ")
                }

                override fun onWarning(code: Int) {
                    LogUtil.e("share QQZone onWarning: $code")
                }
            })
        }
    }
}
