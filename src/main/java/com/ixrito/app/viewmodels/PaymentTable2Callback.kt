/*
 * Handles the reply to a payment-table request for GoodsDetailViewModel. Any 2xx code unwraps the
 * body's "data" object, deserialises it as a PaymentTable, posts it to the view model's
 * mPaymentTable, and then passes it to the listener. Other codes report the body's "err_msg".
 * Transport failures report "fail", and thrown errors report "Exception".
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

class PaymentTable2Callback(
    private val networkResultListener: NetworkResultWithDataListener?,
    private val viewModel: GoodsDetailViewModel
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail("fail")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                val jsonObject =
                    JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")
                val paymentTable =
                    Utils.getSnakeGson().fromJson(
                        jsonObject.toString(),
                        PaymentTable2Type().type
                    ) as PaymentTable
                viewModel.mPaymentTable.postValue(paymentTable)
                networkResultListener?.onSuccess(paymentTable)
            } else {
                val jsonObject =
                    JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                // A missing "err_msg" also throws here and is reported as "Exception".
                val errMsg = jsonObject.getString("err_msg")
                networkResultListener?.onFail(errMsg ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail("Exception")
        }
    }

}
