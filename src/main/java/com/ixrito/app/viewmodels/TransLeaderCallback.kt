/*
 * Relays the result of a transfer-leader request to an optional NetworkResultListener. Transport
 * errors, non-2xx statuses and exceptions all call onFail with no detail, so the listener cannot
 * tell them apart.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

/**
 * Reports only pass or fail; a 2xx reply passes an empty string and the body is not read.
 */
class TransLeaderCallback(private val networkResultListener: NetworkResultListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                networkResultListener?.onSuccess("")
            } else {
                networkResultListener?.onFail()
            }
        } catch (e: Exception) {
            // Reached when logging or the listener's onSuccess throws, so onFail can follow
            // onSuccess.
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
