/*
 * Parses the reply to this lineup request into a GoodsRushResult for an optional
 * NetworkResultWithDataListener. onResponse rejects statuses of 300 and above first. It then
 * decodes the body with the SDK's CLOUDAPI_ENCODING, checks that it is a JSON object, and maps it
 * with the Gson from Utils.getSnakeGson.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.GoodsRushResult
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * Failure strings distinguish transport ("Fail"), HTTP status (the code) and parse errors
 * ("Exception").
 */
class UpdateLineup2Callback(private val networkResultListener: NetworkResultWithDataListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail("Fail")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // Only codes of 300 and above fail here, so 1xx codes also fall through to parsing.
            if (response.code >= 300) {
                networkResultListener?.onFail("${response.code}")
                // The return keeps a failed status away from the parsing below.
                return
            }
            val res = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
            // The whole body object is mapped, not a "data" field; the JSONObject round trip
            // rejects non-object bodies before Gson runs.
            val data = JSONObject(res)
            // The Type from GoodsRushResultType tells Gson which class to build.
            val typeRush = GoodsRushResultType().type
            val queueData: GoodsRushResult = Utils
                .getSnakeGson()
                .fromJson<GoodsRushResult>(data.toString(), typeRush)
            // A Gson mapping error is caught below and reported as "Exception", just like a body
            // that is not a JSON object.
            networkResultListener?.onSuccess(queueData)
        } catch (ex: Exception) {
            ex.printStackTrace()
            networkResultListener?.onFail("Exception")
        }
    }
}
