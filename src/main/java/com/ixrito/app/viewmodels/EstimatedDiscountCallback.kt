/*
 * Turns the cloud API callback into a bare success-or-fail signal: the reply is logged, any status
 * from 200 to 299 calls onSuccess with an empty string, and every other status, transport failure
 * or thrown exception calls onFail.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class EstimatedDiscountCallback(private val networkResultListener: NetworkResultListener) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(response))
            if (response.code in 200..299) {
                networkResultListener.onSuccess("")
            } else {
                networkResultListener.onFail()
            }

        } catch (ex: Exception) {
            // Anything thrown while logging or inside the listener's own onSuccess also ends in
            // onFail.
            ex.printStackTrace()
            networkResultListener.onFail()
        }
    }

}
