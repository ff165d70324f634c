/*
 * Handles the reply to a rush-lineup request with no view model involved. On code 200 the whole
 * JSON body is deserialised as a ShoppingCarLineup and passed to the listener. Code 201 reports
 * the body's "msg", or an empty string if it is absent. Other codes, including other 2xx ones,
 * report the code as text. Transport failures report "onFailure", and parsing errors report
 * "Exception".
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.ShoppingCarLineup
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

class RushLineupCallback(
    private val networkResultListener: NetworkResultWithDataListener?,
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail("onFailure")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            when (response.code) {
                200 -> {
                    val jsonObject =
                        JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    // Unlike LineupCountCallback, this callback does not unwrap the body from
                    // "data" and reads no server timestamp.
                    val lineup = Utils.getSnakeGson().fromJson(
                        jsonObject.toString(),
                        RushLineupType().type
                    ) as ShoppingCarLineup
                    networkResultListener?.onSuccess(lineup)
                }
                201 -> {
                    val jsonObject =
                        JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    networkResultListener?.onFail(jsonObject.optString("msg", ""))
                }
                else -> {
                    networkResultListener?.onFail(response.code.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail("Exception")
        }
    }

}
