/*
 * Applies the reply to a discount update. On a 2xx status, the body's data object is mapped to a
 * PaymentTable through PaymentTableTypeToken, stored in GoodsDetailViewModel.mPaymentTable, and
 * then passed to onSuccess. Other statuses send the text from Utils.getErrorResultDetail. A
 * transport error or exception sends null, so the listener must accept a null message.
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

class UpdateDiscountCallback(private val networkResultListener: NetworkResultWithDataListener,
                             private val viewModel: GoodsDetailViewModel
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail(null)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(response))
            if(response.code in 200..299) {
                val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")
                val json = data.toString()
                val layout: PaymentTable = Utils.getSnakeGson().fromJson(json, PaymentTableTypeToken().type)
                // The table is posted to the view model before the listener is told, so both
                // receive the same parsed object.
                viewModel.mPaymentTable.postValue(layout)
                networkResultListener.onSuccess(layout)
            } else {
                networkResultListener.onFail(Utils.getErrorResultDetail(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail(null)
        }
    }
}
