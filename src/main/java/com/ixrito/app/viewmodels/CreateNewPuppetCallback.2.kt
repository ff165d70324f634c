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
 * Success depends only on the body holding a "puppet_id" string; the status code is never checked.
 */
class CreateNewPuppetCallback(
    private val networkResultListener: NetworkResultListener
) : ApiCallback {
    /**
     * Transport failures are only printed; the listener hears nothing and any waiting caller is
     * never released.
     */
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
    }

    override fun onResponse(request: ApiRequest, resq: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(resq))
            // A non-JSON body or a missing "puppet_id" key throws, and lands in the catch below
            // without notifying the listener.
            val newPuppetId = JSONObject(String(resq.body,SdkConstant.CLOUDAPI_ENCODING))
                .getString("puppet_id")
            networkResultListener.onSuccess(newPuppetId)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

}
