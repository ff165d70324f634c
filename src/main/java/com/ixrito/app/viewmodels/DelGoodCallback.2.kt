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
 * Failures pass a short reason string: "fail" for transport errors, the server's "err_msg" for
 * non-2xx replies, "exception" when handling throws.
 */
class DelGoodCallback(
    private val networkResultListener: NetworkResultWithDataListener
) : ApiCallback {
    override fun onFailure(request: ApiRequest, exception: Exception) {
        exception.printStackTrace()
        networkResultListener.onFail("fail")
    }

    override fun onResponse(apiRequest: ApiRequest, apiResponse: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(apiRequest,apiResponse))
            val response = apiResponse
            if(response.code in 200..299){
                networkResultListener.onSuccess("")
            }else{
                // A missing "err_msg" yields an empty string; a non-JSON error body throws and is
                // reported as "exception" instead.
                networkResultListener.onFail(
                    JSONObject(String(response.body,SdkConstant.CLOUDAPI_ENCODING))
                        .optString("err_msg","")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail("exception")
        }
    }

}
