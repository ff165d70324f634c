package com.ixrito.app.viewmodels

import com.ixrito.app.data.Pic
import com.ixrito.app.data.enums.GoodAction
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Second step after a file upload: a 2xx response triggers controlGoods with the picture name;
 * any other status is reported through onFail.
 */
class UploadCallback(
    private val networkResultListener: NetworkResultWithDataListener,
    private val viewModel: GoodsDetailViewModel,
    private val action: GoodAction,
    private val pic: Pic
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtil.e("onFailure: ${e.message}")
        networkResultListener.onFail(e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // Logs the body object itself; it is not read here.
        LogUtil.e("onResponse: ${response.body}")
        response.close()
        if (!response.isSuccessful) {
            networkResultListener.onFail(response.message)
            return
        }
        viewModel.controlGoods(action, pic.picName, networkResultListener)

    }

}
