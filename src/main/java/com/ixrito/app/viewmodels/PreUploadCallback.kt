/*
 * Runs the first step of an image upload. On a 2xx reply, it reads the image_name and image_url
 * the server assigned, builds a Pic for the local file at imgPath, and calls
 * GoodsDetailViewModel.upload with the same action and listener, which then reports the final
 * result. A non-2xx reply reports the status code as text. A transport error or exception reports
 * its message, which may be null.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Pic
import com.ixrito.app.data.enums.GoodAction
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

import java.io.File

import org.json.JSONObject

class PreUploadCallback(private val networkResultListener: NetworkResultWithDataListener,
                        private val imgPath: String,
                        private val viewModel: GoodsDetailViewModel,
                        private val action: GoodAction
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail(e.message)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299) {
                val json = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                // The local file's extension is appended to the server's name: image_name "a1"
                // with imgPath "/x/photo.jpg" gives "a1.jpg", and a path without an extension
                // gives "a1.".
                val name = json.optString("image_name", "") + "." + File(imgPath).extension
                val url = json.optString("image_url", "")
                val uploadPic = Pic(0, name, url, imgPath)
                viewModel.upload(action, uploadPic, networkResultListener)
            } else {
                val code = response.code.toString()
                networkResultListener.onFail(code)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail(e.message)
        }
    }
}
