/*
 * Reports whether an update-fee-method request succeeded to a required NetworkResultListener. The
 * decision rests only on the HTTP status: 2xx calls onSuccess, while any other status, a transport
 * error or a thrown exception calls onFail with no detail.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

/**
 * Same shape as the discount callback: body is logged with the request, then ignored, and success
 * passes an empty string.
 */
class UpdateFeeMethodCallback(private val networkResultListener: NetworkResultListener) : ApiCallback {
    /**
     * The SDK calls this when no reply arrives at all.
     */
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // Non-2xx codes and any exception while logging both end in onFail.
            if (response.code in 200..299) {
                // Nothing from the reply reaches the listener; the empty string only marks
                // success.
                networkResultListener.onSuccess("")
            } else {
                networkResultListener.onFail()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            networkResultListener.onFail()
        }
    }

}
