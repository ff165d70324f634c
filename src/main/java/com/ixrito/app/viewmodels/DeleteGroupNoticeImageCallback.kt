/*
 * Forwards the raw ApiResponse to a required listener's onSuccess whatever its status code, so the
 * listener must check the status itself. Transport failures print a stack trace and then call
 * onFail.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

open class DeleteGroupNoticeImageCallback(
    private val networkResultListener: NetworkResultListener
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request,response))
            // An exception thrown by onSuccess is caught below, so the listener can get onFail
            // after onSuccess.
            networkResultListener.onSuccess(response)
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail()
        }
    }
}
