/*
 * Handles the reply to a group edit. When a new nickname was requested, it chains a second request
 * through GroupDetailViewModel.updateNickName and hands over the same listener, so the listener
 * hears only the final result. The body is parsed as JSON in SdkConstant.CLOUDAPI_ENCODING before
 * the status is checked, so a body that is not JSON ends in onFail with the parse message even on
 * a 2xx status.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils

import org.json.JSONObject

class EditGroupCallback(
    private val listener : NetworkResultWithDataListener?,
    private val changeGroupNickname : String,
    private val viewModel : GroupDetailViewModel
) : ApiCallback {
    override fun onFailure(apiRequest: ApiRequest, exception: Exception) {
        exception.printStackTrace()
        listener?.onFail(exception.message)
    }

    override fun onResponse(apiRequest: ApiRequest, apiResponse: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(apiRequest,apiResponse))
            val result = JSONObject(String(apiResponse.body,SdkConstant.CLOUDAPI_ENCODING))
            if(apiResponse.code in 200..299){
                // A changed nickname is saved next; the listener is then notified by that request.
                if(changeGroupNickname.isNotEmpty()){
                    // The caller's own id comes from SharedPreferencesUtil and falls back to an
                    // empty string when that is null.
                    viewModel.updateNickName(SharedPreferencesUtil.getMyId()?:"",changeGroupNickname,listener)
                }else{
                    listener?.onSuccess(result.toString())
                }
            }else{
                listener?.onFail(result.optString("err_msg"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail(e.message)
        }

    }

}
