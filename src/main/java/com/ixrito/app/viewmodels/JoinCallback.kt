/*
 * Adapts the cloud API SDK's asynchronous callback to a NetworkResultListener for a join request.
 * A transport failure, a status outside 200..299, or an exception while logging or parsing all end
 * in onFail. A 2xx reply whose body parses as a JSON object is passed on as that object's
 * re-serialized string.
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

class JoinCallback(private val listener: NetworkResultListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, exception: Exception) {
        exception.printStackTrace()
        listener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // The body is parsed before the status is checked, so a body that is not a JSON object
            // goes to the catch and reports onFail.
            val result = JSONObject(
                String(
                    response.body,
                    SdkConstant.CLOUDAPI_ENCODING
                )
            )

            if (response.code in 200..299) {
                listener?.onSuccess(result.toString())
            } else {
                listener?.onFail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail()
        }

    }
}
