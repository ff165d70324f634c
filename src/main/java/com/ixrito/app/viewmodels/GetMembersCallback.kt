/*
 * Parses the member reply into one Members object with separate admin and member lists, posts it
 * to the view model and passes it to the listener. A non-2xx status and any exception while
 * decoding or parsing end in onFail, and transport errors arrive through onFailure.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Members
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * Handles the member-list response and marks each member with an admin flag.
 */
class GetMembersCallback(
    private val networkResultListener: NetworkResultListener?,
    private val viewModel: GroupDetailViewModel
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // Any status outside 2xx is reported as a failure without reading the body.
            if (response.code in 200..299){
                val resultJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                // A 2xx reply without a "data" object throws here and ends in onFail.
                val dataJson = resultJson.getJSONObject("data")
                var type = MembersTypeToken().type
                // Either list may be absent; the safe calls below then skip it.
                val member: Members = Utils.getSnakeGson().fromJson(dataJson.toString(), type)
                // The admin flag depends only on which list a member arrives in: admins get true
                // and regular members get false.
                member.admins?.forEach{it.isAdmin = true}
                member.members?.forEach{it.isAdmin = false}

                // postValue is used because this callback may run off the main thread.
                viewModel.members.postValue(member)
                // postValue only queues the value, so observers may get it after the listener has
                // run.
                networkResultListener?.onSuccess(member)
            } else {
                networkResultListener?.onFail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
