/*
 * Reports the outcome of a payment notice request to a NetworkResultWithDataListener. A 2xx status
 * calls onSuccess with an empty string without reading the body. On a non-2xx reply, the body is
 * decoded with the SDK's encoding and its err_msg field becomes the failure text. A transport
 * error sends "fail", and a thrown exception sends "exception".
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

class PayNoticeCallback(private val networkResultListener: NetworkResultWithDataListener) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail("fail")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299) {
                networkResultListener.onSuccess("")
            } else {
                val responseString =
                    String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                // A body that is not a JSON object, or one without err_msg, throws here and
                // reaches the catch.
                val resp = JSONObject(responseString)
                networkResultListener.onFail(resp.getString("err_msg") ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail("exception")
        }
    }
}
