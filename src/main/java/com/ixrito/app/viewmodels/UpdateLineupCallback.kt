/*
 * Reads the "data" string from the reply to a lineup update and passes it to an optional
 * NetworkResultWithDataListener. Failures are reported as short fixed strings so the listener can
 * tell them apart: "failed" for transport errors, the numeric status for HTTP errors, and
 * "Exception" for parse and other errors.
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
 * The listener may be null; every outcome is then silently dropped.
 */
class UpdateLineupCallback(private val networkResultListener: NetworkResultWithDataListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail("failed")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                val res = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                // Unlike optString, getString throws when "data" is absent, which lands in the
                // catch and reports "Exception".
                val msgId = JSONObject(res).getString("data")
                // The value reaches the listener as text; getString coerces a non-string "data",
                // so 42 arrives as "42".
                networkResultListener?.onSuccess(msgId)
            } else {
                // The failure text is just the HTTP status code, e.g. "404".
                networkResultListener?.onFail(response.code.toString())
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            networkResultListener?.onFail("Exception")
        }
    }
}
