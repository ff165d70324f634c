/*
 * Turns the lineup API reply into a list of LineupRes or a failure, for a listener that may be
 * null. Transport errors arrive through onFailure. Any exception while decoding or parsing inside
 * onResponse is caught and reported as onFail(null).
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.LineupRes
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * Only status 200 counts as success; 201 passes the server's "msg" and every other status gives
 * onFail(null).
 */
class FullLineupCallback(private val networkResultListener: NetworkResultWithDataListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
        e.printStackTrace()
        networkResultListener?.onFail(null)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            // The exchange is logged before the status is looked at.
            LogUtil.d(Utils.getResultString(request, response))
            when (response.code) {
                200 -> {
                    val responseBody = String(
                            response.body,
                            SdkConstant.CLOUDAPI_ENCODING
                    )
                    // getJSONArray throws when "data" is missing or isn't an array, and the catch
                    // then reports onFail(null).
                    val dataJsonArray = JSONObject(responseBody).getJSONArray("data")
                    // The "data" array is re-serialised and parsed with the snake_case Gson using
                    // the list type token.
                    val lineupRes = Utils.getSnakeGson().fromJson<ArrayList<LineupRes>>(dataJsonArray.toString(), LineupResListTypeToken().type)
                    // The parsed list is passed on even when it is empty.
                    networkResultListener?.onSuccess(lineupRes)
                }
                // 201 carries an error message in "msg"
                201 -> {
                    val responseBody = String(
                            response.body,
                            SdkConstant.CLOUDAPI_ENCODING
                    )
                    // A 201 body that isn't JSON throws here and ends in onFail(null).
                    val errJObj = JSONObject(responseBody)
                    // A missing "msg" gives an empty string rather than null, which tells it apart
                    // from other failures.
                    networkResultListener?.onFail(errJObj.optString("msg", ""))
                }
                else -> {
                    // Statuses other than 200 and 201, including other 2xx codes, fail without a
                    // message.
                    networkResultListener?.onFail(null)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            networkResultListener?.onFail(null)
        }
    }
}
