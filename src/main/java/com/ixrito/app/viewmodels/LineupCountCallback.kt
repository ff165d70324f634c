/*
 * Handles the reply to a lineup-count request made for GoodsDetailViewModel. On code 200 it reads
 * the body's "data" object as a Lineup and stamps it with the server time from "ts". It stores the
 * device-to-server clock offset on the view model, publishes the Lineup through mLineupCount, and
 * then passes it to the listener. Code 201 reports the body's "msg", other codes report the code
 * as text, and transport or parsing errors report fixed strings.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Lineup
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

class LineupCountCallback(
    private val networkResultListener: NetworkResultWithDataListener?,
    private val viewModel: GoodsDetailViewModel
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
                    val data = jsonObject.getJSONObject("data")
                    val lineup = Utils.getSnakeGson().fromJson(
                        data.toString(),
                        LineupTypeToken().type
                    ) as Lineup
                    // "ts" is multiplied by 1000 to give milliseconds, so 12.5 becomes 12500; a
                    // missing "ts" gives NaN, which toLong turns into 0.
                    val timestamp = (jsonObject.optDouble("ts") * 1000).toLong()
                    // Positive when the device clock is ahead: device 10000 ms and server 9000 ms
                    // give 1000.
                    viewModel.diffTime = System.currentTimeMillis() - timestamp
                    lineup.timestamp = timestamp
                    viewModel.mLineupCount.postValue(lineup)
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
