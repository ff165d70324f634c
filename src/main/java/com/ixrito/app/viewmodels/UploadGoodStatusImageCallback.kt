package com.ixrito.app.viewmodels

import com.ixrito.app.data.Pic
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Finishes a status-image upload by setting the good status on a 2xx response; an IOException or
 * any other status counts as failure.
 */
class UploadGoodStatusImageCallback(
    private val networkResultListener: NetworkResultWithDataListener,
    private val viewModel: GoodsDetailViewModel,
    private val action: String,
    private val pic: Pic
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtil.e("onFailure: ${e.message}")
        networkResultListener.onFail(e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        LogUtil.e("onResponse: ${response.body}")
        response.close()
        if (!response.isSuccessful) {
            networkResultListener.onFail(response.message)
            return
        }
        // pic.picName is the server name plus local extension built in PreUploadStatusCallback.
        viewModel.setGoodStatus(action, pic.picName, networkResultListener)
    }

}
