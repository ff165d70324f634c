/*
 * Handles the reply to an API call. On a 2xx status it asks GoodsDetailViewModel to reload its
 * goods and puppet list, then reports success to the listener with an empty string. Failures pass
 * the listener a message: the exception text, which may be null, or the status code as a string.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class ControlGoodsCallback(private val networkResultListener: NetworkResultWithDataListener,
                           private val viewModel: GoodsDetailViewModel
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
        e.printStackTrace()
        networkResultListener.onFail(e.message)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                // These two reloads are requested before the listener hears of success.
                viewModel.getGoods()
                viewModel.getPuppetList()
                networkResultListener.onSuccess("")
            } else {
                // For example, a 404 reply calls onFail("404").
                networkResultListener.onFail(response.code.toString())
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            networkResultListener.onFail(ex.message)
        }
    }
}
