/*
 * Reads a file URL from the "data" object of a 2xx JSON reply and hands it to the listener. Every
 * other outcome ends in onFail with no detail: a network failure, a non-2xx status, unparseable
 * JSON, a missing file_url or an empty URL.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

class GetCsvUrlCallback(private val networkResultListener: NetworkResultListener) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if (response.code in 200..299) {
                // A missing "data" object yields null here, but a missing file_url throws and is
                // reported to the listener as a failure.
                val url = JSONObject(String(
                        response.body,
                        SdkConstant.CLOUDAPI_ENCODING
                )).optJSONObject("data")
                        ?.getString("file_url")
                // This catches both a missing data object, which gives null, and an empty
                // file_url; for example, {"data":{"file_url":""}} fails.
                if (url.isNullOrEmpty()) {
                    networkResultListener.onFail()
                } else {
                    networkResultListener.onSuccess(url)
                }
            } else {
                networkResultListener.onFail()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            networkResultListener.onFail()
        }
    }
}
