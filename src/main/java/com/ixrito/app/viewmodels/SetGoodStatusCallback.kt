/*
 * Reports the result of a goods status change to a NetworkResultWithDataListener. A 2xx status
 * gives onSuccess with an empty string and leaves the body unread. Other statuses pass whatever
 * Utils.getErrorResultDetail derives from the response to onFail. A transport error or exception
 * passes the exception message, which may be null.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class SetGoodStatusCallback(private val networkResultListener: NetworkResultWithDataListener) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail(e.message)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299) {
                networkResultListener.onSuccess("")
            } else {
                networkResultListener.onFail(Utils.getErrorResultDetail(response))
            }
        } catch (e: Exception) {
            // If onFail throws here, the inner catch calls onFail once more with the new message,
            // and a throw from that call leaves onResponse.
            try {
                e.printStackTrace()
                networkResultListener.onFail(e.message)
            } catch (e: Exception) {
                e.printStackTrace()
                networkResultListener.onFail(e.message)
            }
        }
    }
}
