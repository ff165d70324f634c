/*
 * Reports an API call's result to a listener that takes a message. A 2xx status gives success with
 * an empty string. Otherwise the listener gets failure text: the fixed words "fail" and
 * "exception" tell a network failure apart from an error thrown while handling the reply. A
 * non-2xx reply passes the server's err_msg instead.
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

class DelGoodCallback(private val networkResultListener: NetworkResultWithDataListener) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail("fail")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                networkResultListener.onSuccess("")
            } else {
                // optString returns an empty string when err_msg is missing, so a 500 with body {}
                // fails with an empty message; a body that is not JSON throws and ends as
                // "exception".
                networkResultListener.onFail(
                        JSONObject(String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                        ))
                        .optString("err_msg","")
                )
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            networkResultListener.onFail("exception")
        }
    }
}
