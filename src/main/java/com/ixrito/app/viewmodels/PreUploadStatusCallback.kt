/*
 * Handles the reply to the request that prepares a goods-status image upload, the first of two
 * network steps. A 2xx reply yields the target name and URL. These are combined with the local
 * path into a Pic and passed to GoodsDetailViewModel.uploadGoodStatusImage together with action
 * and the same listener. Non-2xx replies and exceptions end in onFail with a detail string or an
 * exception message.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Pic
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import java.io.File
import org.json.JSONObject

/**
 * First step of a two-step upload: this response supplies the target name and URL, then the image
 * at imgPath is uploaded through the view model.
 */
class PreUploadStatusCallback(
    private val networkResultListener: NetworkResultWithDataListener,
    private val imgPath: String,
    private val viewModel: GoodsDetailViewModel,
    private val action: String
) : ApiCallback {
    /**
     * A transport error stops the chain before any upload and passes the exception message, which
     * may be null.
     */
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail(e.message)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                // Missing keys fall back to empty strings rather than throwing, so an empty name
                // or URL can reach the upload.
                val jsonObject = JSONObject(response.body.toString(SdkConstant.CLOUDAPI_ENCODING))
                // Server name plus local file extension, e.g. "abc" and "/x/photo.jpg" give
                // "abc.jpg"; a path without extension gives "abc.".
                val imageName = jsonObject.optString("image_name", "") + "." + File(imgPath).extension
                val imageUrl = jsonObject.optString("image_url", "")
                // Id 0 is passed as is, and the local path travels alongside the remote name and
                // URL.
                val pic = Pic(0, imageName, imageUrl, imgPath)
                // The listener is handed on, so the final result comes from the upload step, not
                // from here.
                viewModel.uploadGoodStatusImage(pic, action, networkResultListener)
            } else {
                // An HTTP error ends the chain here: no upload is attempted, and the listener
                // receives the server's error detail.
                networkResultListener.onFail(Utils.getErrorResultDetail(response))
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            networkResultListener.onFail(ex.message)
        }

    }

}
