/*
 * Handles the reply that prepares a group head-image upload. A 2xx reply is read as data.pic0 with
 * url and filename. When both are present, GroupDetailViewModel.uploadImage performs the transfer
 * with the group, url, derived name, local path and the same listener, so the final result comes
 * from that later step.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Group
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import java.io.File
import org.json.JSONObject

/**
 * First step of the head image upload: the reply gives the pic0 upload url and file name, then
 * the image at imgPath is uploaded through the view model.
 */
class UploadHeadImgCallback(
    private val networkResultListener: NetworkResultListener?,
    private val imgPath: String,
    private val viewModel: GroupDetailViewModel,
    private val group: Group
) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                // optJSONObject returns null for a missing or non-object field, so a reply without
                // data or pic0 leaves pic0 null instead of throwing.
                val pic0 = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    .optJSONObject("data")?.optJSONObject("pic0")
                val url = pic0?.optString("url", "")
                val filename = pic0?.optString("filename", "")
                // A null pic0 makes both values null, and isNullOrEmpty rejects that case as well
                // as empty strings.
                if (url.isNullOrEmpty() || filename.isNullOrEmpty()) {
                    networkResultListener?.onFail()
                } else {
                    // The stored name carries the local file's extension, e.g. "a1b2" and
                    // "/x/pic.png" give "a1b2.png".
                    val name = filename + "." + File(imgPath).extension
                    viewModel.uploadImage(group, url, name, imgPath, networkResultListener)
                }
            } else {
                // HTTP errors pass no detail, just like a missing url or filename.
                networkResultListener?.onFail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
