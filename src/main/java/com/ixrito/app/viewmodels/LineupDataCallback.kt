/*
 * Handles the reply to a lineup-data request for msgId. A code below 300, or a requestNum above 3
 * on GoodsDetailViewModel, resets requestNum and passes the code to the listener as success.
 * Otherwise it waits one second on the callback's thread and calls getLineupData again with the
 * same msgId and listener.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class LineupDataCallback(
    private val networkResultListener: NetworkResultListener?,
    private val viewModel: GoodsDetailViewModel,
    private val msgId: String,
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(response))
            // Nothing here raises requestNum; this callback only resets it.
            if (response.code < 300 || viewModel.requestNum > 3) {
                viewModel.requestNum = 0
                networkResultListener?.onSuccess(response.code)
            } else {
                // Retry after a short pause
                Thread.sleep(1000)
                viewModel.getLineupData(msgId,networkResultListener)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }

}
