/*
 * Binds the given user id as the account on the cloud push service. Success and failure are only
 * written to the log, and callers never learn the outcome.
 */
package com.ixrito.app.third

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.ixrito.app.utilities.LogUtil

/**
 * 推送工具类
 */
object PushUtils {
    /**
     * 绑定Account
     */
    fun bindPushAccount(userId: String) {

        val pushService = PushServiceFactory.getCloudPushService()
        // bindAccount runs asynchronously, so this method returns before either callback fires.
        pushService.bindAccount(userId, object : CommonCallback {
            override fun onSuccess(response: String?) {
                LogUtil.d("bindAccount success")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                LogUtil.d("bindAccount failed -- errorCode:" + errorCode + " -- errorMessage:" + errorMessage)
            }
        })
    }
}
