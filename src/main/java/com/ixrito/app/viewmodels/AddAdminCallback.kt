/*
 * Adapts a cloud API callback to an optional NetworkResultListener. Any status from 200 to 299
 * reports success with an empty string. Other statuses, transport failures and exceptions thrown
 * while handling the response report failure.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

class AddAdminCallback(private val networkResultListener : NetworkResultListener?): ApiCallback {
    override fun onFailure(request: ApiRequest, e: Exception) {
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try{
            LogUtil.d(Utils.getResultString(request,response))
            // The range is inclusive, so 200 and 299 succeed while 300 fails.
            if(response.code in 200..299){
                networkResultListener?.onSuccess("")
            }else{
                networkResultListener?.onFail()
            }
        }catch (e : Exception){
            networkResultListener?.onFail()
        }
    }
}
