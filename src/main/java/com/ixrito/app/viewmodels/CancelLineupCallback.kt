/*
 * Turns the outcome of an API call into a success or failure signal for a listener that may be
 * null; success carries an empty string and no response data.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class CancelLineupCallback(private val networkResultListener: NetworkResultListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // Only a 2xx status counts as success; for example, 204 succeeds and 301 fails.
            if (response.code in 200..299) {
                networkResultListener?.onSuccess("")
            } else {
                networkResultListener?.onFail()
            }
        } catch (ex: java.lang.Exception) {
            // Exceptions from the logging call or from the listener's own onSuccess also land
            // here, so onFail can follow an onSuccess that threw.
            ex.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
