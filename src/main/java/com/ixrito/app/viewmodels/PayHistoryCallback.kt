/*
 * Parses a payment-history reply into a CollectMoneyRecord. Any code from 200 to 299 deserialises
 * the whole body and passes the record to the listener, while any other code reports the body's
 * "err_msg". Transport failures report "fail", and any exception, including a body that is not
 * JSON, reports "exception".
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.CollectMoneyRecord
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * The listener is non-null here, unlike in the other callbacks, so every outcome reaches it.
 */
class PayHistoryCallback(
    private val networkResultListener: NetworkResultWithDataListener,
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail("fail")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                val jsonObject =
                    JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                val collectMoneyRecord =
                    Utils.getSnakeGson().fromJson(
                        jsonObject.toString(),
                        CollectMoneyRecordType().type
                    ) as CollectMoneyRecord
                networkResultListener.onSuccess(collectMoneyRecord)
            } else {
                val jsonObject =
                    JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                // getString throws when "err_msg" is missing, so such replies end in the catch and
                // report "exception".
                val errMsg = jsonObject.getString("err_msg")
                networkResultListener.onFail(errMsg ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail("exception")
        }
    }

}
