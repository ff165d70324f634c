package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * Hands the new puppet_id to the listener; a reply without one and a network failure are
 * reported as a failure.
 */
class CreateNewPuppetCallback(private val networkResultListener: NetworkResultListener) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(response))
            // getString throws when puppet_id is absent, which skips onSuccess and lands in the
            // catch, which calls onFail.
            val newPuppetId = JSONObject(String(
                    response.body,
                    SdkConstant.CLOUDAPI_ENCODING
            )).getString("puppet_id")
            networkResultListener.onSuccess(newPuppetId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            networkResultListener.onFail()
        }
    }
}
