/*
 * Turns the reply to a join-group request into a call on an optional NetworkResultListener.
 * onFailure covers transport errors, and onResponse logs the exchange, parses the body, then picks
 * onSuccess or onFail by status. A null listener makes every outcome silent.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * Reports the join result by passing the raw response JSON to the listener.
 */
class JoinGroupCallback(
    private val listener: NetworkResultListener?
) : ApiCallback {

    /**
     * No response exists here, so the listener learns only that the join failed.
     */
    override fun onFailure(request: ApiRequest, exception: Exception) {
        exception.printStackTrace()
        listener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // The body is parsed before the status is checked, so a body that is not JSON ends in
            // onFail even for a 2xx response.
            val responseJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
            if (response.code in 200..299) {
                // The listener receives the whole response re-serialized as a string.
                listener?.onSuccess(responseJson.toString())
            } else {
                listener?.onFail()
            }

        } catch (e: Exception) {
            // A throw from the listener's own onSuccess also lands here, so onFail can follow
            // onSuccess.
            e.printStackTrace()
            listener?.onFail()
        }
    }
}
