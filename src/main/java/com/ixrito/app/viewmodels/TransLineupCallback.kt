/*
 * Decodes the reply to a lineup transfer request into a Lineup and hands it to a nullable
 * NetworkResultListener. On a 2xx status, the body's data object is re-serialized and parsed with
 * the Gson from Utils.getSnakeGson, using LineupTypeToken. A transport error, any other status, or
 * any JSON or mapping exception gives onFail with no detail.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Lineup
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

import org.json.JSONObject

class TransLineupCallback(private val networkResultListener: NetworkResultListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299)
            {
                val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                // getJSONObject throws when data is missing or is not an object, and the catch
                // turns that into onFail.
                val json = data.getJSONObject("data").toString()
                val goods: Lineup = Utils.getSnakeGson().fromJson(json, LineupTypeToken().type)
                networkResultListener?.onSuccess(goods)
            }
            else
                networkResultListener?.onFail()
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
