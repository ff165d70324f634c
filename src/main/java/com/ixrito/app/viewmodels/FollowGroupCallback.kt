/*
 * Reports a follow request's outcome to an optional listener. Statuses 200 through 299 give
 * onSuccess with an empty string and no response data. Any other status, a transport failure or an
 * exception while logging gives onFail, and stack traces are printed first.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class FollowGroupCallback(
    private val listener : NetworkResultListener?
) : ApiCallback {
    override fun onFailure(apiRequest: ApiRequest, exception: Exception) {
        exception.printStackTrace()
        listener?.onFail()
    }

    override fun onResponse(apiRequest: ApiRequest, apiResponse: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(apiRequest,apiResponse))
            if(apiResponse.code in 200..299){
                listener?.onSuccess("")
            }else{
                listener?.onFail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail()
        }
    }
}
