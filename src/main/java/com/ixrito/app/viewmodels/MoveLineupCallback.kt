/*
 * Turns the SDK callback for a lineup move into a NetworkResultListener signal. A 2xx status
 * reports onSuccess with an empty string, and the body is never read. A transport failure, any
 * other status, or an exception from logging reports onFail. With a null listener, every outcome
 * does nothing.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class MoveLineupCallback(private val networkResultListener: NetworkResultListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299)
                networkResultListener?.onSuccess("")
            else
                networkResultListener?.onFail()
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
