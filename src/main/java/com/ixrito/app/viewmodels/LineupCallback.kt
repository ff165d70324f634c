/*
 * Handles the lineup request's reply. On a 200, the body's "data" object is parsed into a Lineup
 * and copied onto the view model's current good, which is saved through the repository. The lineup
 * is then tagged with that good's workname and posted to mLineup before the listener receives it.
 * A 201 passes the body's "msg" to onFail; any other status, transport failure or parse exception
 * sends onFail(null). The listener is optional, so the lineup is still stored and published when
 * it is null.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Lineup
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

class LineupCallback(private val networkResultListener: NetworkResultWithDataListener?, private val viewModel: GoodsDetailViewModel) : ApiCallback {
    override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
        e.printStackTrace()
        networkResultListener?.onFail(null)
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            when (response.code) {
                200 -> {
                    val responseBody = String(
                            response.body,
                            SdkConstant.CLOUDAPI_ENCODING
                    )
                    // getJSONObject throws if "data" is missing or is not an object, and the catch
                    // below turns that into onFail(null).
                    val dataJsonObj = JSONObject(responseBody).getJSONObject("data")
                    val lineup = Utils.getSnakeGson().fromJson<Lineup>(dataJsonObj.toString(), LineupTypeToken().type)
                    // If no good is loaded yet, the copy and insert are skipped and the workname
                    // set below ends up null.
                    val goodForUpdate = viewModel.mGoods.value
                    // Copy the lineup data onto the cached good and persist it
                    goodForUpdate?.apply {
                        this.characters = lineup.characters
                        this.types = lineup.types
                        this.set = lineup.set
                        this.finalPrices = lineup.finalPrices
                        this.originPrices = lineup.originPrices
                        viewModel.goodRepository.insert(this)
                    }
                    lineup.workname = viewModel.mGoods.value?.workname
                    // postValue can be called from any thread; observers receive the value later
                    // on the main thread.
                    viewModel.mLineup.postValue(lineup)
                    networkResultListener?.onSuccess(lineup)
                }
                // 201 carries an error message in "msg"
                201 -> {
                    val responseBody = String(
                            response.body,
                            SdkConstant.CLOUDAPI_ENCODING
                    )
                    val errJObj = JSONObject(responseBody)
                    networkResultListener?.onFail(errJObj.optString("msg", ""))
                }
                else -> {
                    networkResultListener?.onFail(null)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            networkResultListener?.onFail(null)
        }
    }
}
