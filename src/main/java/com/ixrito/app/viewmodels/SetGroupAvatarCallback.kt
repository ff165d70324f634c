/*
 * Forwards the reply to a set-group-avatar request to a non-null NetworkResultListener without
 * checking the status code. The listener must therefore inspect the ApiResponse itself to tell an
 * HTTP error from success.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

/**
 * Like MineViewModel.setAvatar: any reply that arrives is success with the raw response; only a
 * transport failure reaches onFail.
 */
class SetGroupAvatarCallback(private val networkResultListener: NetworkResultListener) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // Error statuses arrive here too; only a throw from logging or from onSuccess reroutes
            // to onFail.
            networkResultListener.onSuccess(response)
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail()
        }
    }
}
