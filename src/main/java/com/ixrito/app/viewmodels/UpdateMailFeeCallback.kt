/*
 * Turns the reply to a mail-fee update into a PaymentTable and publishes it twice: into
 * GoodsDetailViewModel.mPaymentTable for observers, and to the required listener. A 2xx reply is
 * decoded from its "data" object with the Gson from Utils.getSnakeGson; other statuses pass the
 * server's error detail.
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

/**
 * Publishes the parsed table to the view model and the listener; both see the same instance.
 */
class UpdateMailFeeCallback(private val networkResultListener: NetworkResultWithDataListener, private val viewModel: GoodsDetailViewModel) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        // Transport failures and parse exceptions pass null, while HTTP errors pass a detail
        // string from the response.
        networkResultListener.onFail(null)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(response))
            if (response.code in 200..299) {
                val res = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                // The table lives under "data"; a missing or non-object field throws and ends in
                // onFail(null).
                val data = JSONObject(res).getJSONObject("data")
                // The field is re-serialized so that Gson can map it with the Type from
                // PaymentTableType.
                val paymentTable: PaymentTable = Utils.getSnakeGson().fromJson<PaymentTable>(data.toString(), PaymentTableType().type)
                // postValue is used because this callback may run off the main thread.
                viewModel.mPaymentTable.postValue(paymentTable)
                // The LiveData value is set before the listener runs, but because of postValue,
                // observers see it later on the main thread.
                networkResultListener.onSuccess(paymentTable)
            } else {
                // An HTTP error leaves mPaymentTable untouched, so observers keep the previous
                // table.
                networkResultListener.onFail(Utils.getErrorResultDetail(response))
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            networkResultListener.onFail(null)
        }
    }

}
