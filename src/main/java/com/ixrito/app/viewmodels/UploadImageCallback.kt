/*
 * OkHttp callback for the stored head-image file. A 2xx reply with a known group and filename
 * records the name under pic0 and hands the group to GroupDetailViewModel.editHeadImage with the
 * same listener. Anything else calls onFail with no detail.
 */
package com.ixrito.app.viewmodels

import com.ixrito.app.data.Group
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Second step of the head image upload: once the file is stored, the group's pic0 is set to the
 * new file name and the group is saved through editHeadImage.
 */
class UploadImageCallback(
    private val networkResultListener: NetworkResultListener?,
    private val group: Group?,
    private val filename: String?,
    private val viewModel: GroupDetailViewModel
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtil.e("onFailure: ${e.message}")
        networkResultListener?.onFail()
    }

    override fun onResponse(call: Call, response: Response) {
        LogUtil.e("onResponse: ${response.code}")
        // The body is never read, so the response is closed at once; its status code stays
        // readable after closing.
        response.close()
        if (response.code in 200..299 && group != null && filename != null) {
            // Builds a new map that adds or replaces pic0 and keeps the other entries; a null map
            // starts empty.
            group.files = (group.files ?: mapOf()) + ("pic0" to filename)
            viewModel.editHeadImage(group, networkResultListener)
        } else {
            networkResultListener?.onFail()
        }
    }
}
