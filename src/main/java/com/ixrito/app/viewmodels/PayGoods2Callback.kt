/*
 * Handles the reply to a goods payment request by chaining it rather than finishing it. A 2xx
 * status hands the same listener to GoodsDetailViewModel.getPaymentTable2, so the caller's success
 * arrives only from that follow-up call. Failures end here with a text for onFail: a fixed word
 * for a transport error or an exception, or the server's err_msg on a non-2xx reply.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

import org.json.JSONObject

class PayGoods2Callback(private val networkResultListener: NetworkResultWithDataListener,
                        private val viewModel: GoodsDetailViewModel
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail("fail")
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299) {
                viewModel.getPaymentTable2(networkResultListener)
            } else {
                val responseString =
                    String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                // If the error body is not a JSON object or lacks err_msg, the parse or getString
                // throws, and the catch reports "Exception" instead.
                val resp = JSONObject(responseString)
                networkResultListener.onFail(resp.getString("err_msg") ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail("Exception")
        }
    }
}
