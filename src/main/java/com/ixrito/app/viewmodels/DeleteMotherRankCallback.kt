/*
 * Passes the raw ApiResponse to an optional listener whatever its status code. With a null
 * listener every outcome is silent, and failures print a stack trace before onFail.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class DeleteMotherRankCallback(private val networkResultListener: NetworkResultListener?) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(apiRequest: ApiRequest, apiResponse: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(apiRequest,apiResponse))
            // If onSuccess throws, the catch block also calls onFail, so both can run.
            networkResultListener?.onSuccess(apiResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }

}
