/*
 * Body parsing happens before the status branch, so any reply that is not a JSON object goes to
 * onFail with the parser's message, whatever its status. Transport failures pass the exception
 * message, which may be null. A null listener drops every outcome.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

import org.json.JSONObject

/**
 * Result of an admin renaming another member's group nickname. Success passes the body as a string; failure passes the server's err_msg.
 */
class UpdateUserNickNameCallback(private val networkResultListener: NetworkResultWithDataListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail(e.message)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // An empty body throws here as well, since it is not a JSON object.
            val result = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
            if (response.code in 200..299) {
                networkResultListener?.onSuccess(result.toString())
            } else {
                // A missing err_msg yields "", so an error can reach the listener with empty text.
                networkResultListener?.onFail(result.optString("err_msg"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail(e.message)
        }
    }
}
