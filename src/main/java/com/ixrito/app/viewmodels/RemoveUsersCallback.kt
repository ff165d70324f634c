/*
 * Relays the result of a remove-users request to an optional NetworkResultWithDataListener.
 * Transport failures and exceptions raised while logging or notifying pass the exception's
 * message, which can be null. No response body is parsed on any path.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

/**
 * A 2xx reply passes an empty string; any other status passes the server's NetworkError, so the
 * screen can show its err_msg.
 */
class RemoveUsersCallback(private val networkResultListener: NetworkResultWithDataListener?) : ApiCallback {
    /**
     * No reply arrived, so no server detail is available.
     */
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail(e.message)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                // The empty string only signals success; nothing from the reply reaches the
                // listener.
                networkResultListener?.onSuccess("")
            } else {
                networkResultListener?.onFail(Utils.getErrorResultDetail(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail(e.message)
        }
    }
}
