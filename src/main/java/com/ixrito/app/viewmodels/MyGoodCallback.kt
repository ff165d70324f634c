/*
 * Turns the reply to a goods request into MyGoodsData for the listener. On code 200 the whole JSON
 * body, not a "data" field, is deserialised with Utils.getSnakeGson() and passed to onSuccess.
 * Code 201 fails with a null message, other codes fail with the code as text, and transport
 * failures or parsing errors fail with "onFailure" or "Exception".
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.MyGoodsData
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

class MyGoodCallback(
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
                    val myGoods =
                        Utils.getSnakeGson().fromJson(jsonObject.toString(), MyGoodsDataType().type) as MyGoodsData
                    networkResultListener?.onSuccess(myGoods)
                }
                201 -> {
                    // A null message lets the listener tell 201 apart from the other failures
                    // here, which always carry text.
                    networkResultListener?.onFail(null)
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
