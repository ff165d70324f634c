/*
 * Handles the reply to a head image change. A 2xx status triggers a group reload on
 * GroupDetailViewModel and then passes the parsed JSONObject to onSuccess. Any other status, a
 * transport failure or a parse error ends in onFail without a message.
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

class EditHeadImageCallback(
    private val networkResultListener : NetworkResultListener?,
    private val viewModel: GroupDetailViewModel
): ApiCallback {
    override fun onFailure(apiRequest: ApiRequest, exception: Exception) {
        exception.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(apiRequest: ApiRequest, apiResponse: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(apiRequest,apiResponse))
            // A body that is not valid JSON throws here and goes to the catch block, even for a
            // 2xx status.
            val result = JSONObject(String(apiResponse.body,SdkConstant.CLOUDAPI_ENCODING))
            if(apiResponse.code in 200..299){
                // Reload the group so the new head image shows up.
                viewModel.getGroup()
                networkResultListener?.onSuccess(result)
            }else{
                networkResultListener?.onFail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }

    }

}
