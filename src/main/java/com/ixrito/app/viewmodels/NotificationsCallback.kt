/*
 * Maps the SDK's callback for a notifications request onto a required NetworkResultListener. Only
 * the status code decides the outcome: 200..299 gives onSuccess with an empty string and leaves
 * the body unread. Other codes, a transport failure, or an exception thrown while logging give
 * onFail.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class NotificationsCallback (private val networkResultListener: NetworkResultListener) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            if(response.code in 200..299)
                networkResultListener.onSuccess("")
            else
                networkResultListener.onFail()
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener.onFail()
        }
    }
}
