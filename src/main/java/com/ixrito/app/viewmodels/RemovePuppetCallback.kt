/*
 * Relays the outcome of a remove-puppet request to an optional NetworkResultListener. Transport
 * failures, non-2xx statuses and exceptions thrown while logging or notifying all end in onFail
 * with no detail. A null listener makes every outcome silent.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

/**
 * Reports whether a puppet removal succeeded, judged only by the HTTP status.
 */
class RemovePuppetCallback(
    private val networkResultListener: NetworkResultListener?
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            val code = response.code
            // Only a 2xx status counts as success, and the body is never read.
            if (code in 200..299) {
                // The raw ApiResponse is passed on, so the listener can read the body itself.
                networkResultListener?.onSuccess(response)
            } else {
                networkResultListener?.onFail()
            }
        } catch (e: Exception) {
            // A throw from the listener's own onSuccess also lands here, so onFail can follow
            // onSuccess.
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
