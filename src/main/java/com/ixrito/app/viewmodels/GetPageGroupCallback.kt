/*
 * Handles one page of goods. It parses "data.goods", stamps each good and its extras with the
 * reply time, posts the page, gives the goods the loaded group's fields, stores them, and then
 * passes the next page token to onSuccess as a Double. pageToken is the token this page was
 * requested with. newDataListener runs before the page is posted, and only for pages after the
 * first.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Good
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Handles one page of goods and reports the token for the next page through onSuccess.
 */
class GetPageGroupCallback(
    private val listener: NetworkResultListener?,
    private val pageToken: Double,
    private val newDataListener: () -> Unit,
    private val viewModel: GroupDetailViewModel
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        // Transport errors report onFail with no detail, and the listener may be null.
        listener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            val resultJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
            val dataJson = resultJson.getJSONObject("data")
            val jsonGood = dataJson.getJSONArray("goods")
            val type_goods = GoodsGroupTypeToken().type
            // Any missing level of "data.goods" throws, and the catch reports onFail.
            val goods = Utils.getSnakeGson().fromJson<MutableList<Good>>(jsonGood.toString(), type_goods)

            // The seconds value in "ts" becomes milliseconds, e.g. 12.5 becomes 12500. A missing
            // "ts" becomes 0.
            val timestamp = (resultJson.optDouble("ts")*1000).toLong()
            goods.forEach { good ->
                good.timestamp = timestamp
                if (good.extras != null){
                    good.extras!!.forEach { it.timestamp = timestamp }
                }
            }

            // A token of 0.0 marks the first page, so newDataListener runs only for later pages.
            if (pageToken != 0.0) {
                newDataListener()
            }

            // The posted value is replaced by this page's list, not added to it.
            viewModel.goods.postValue(goods)

            // Goods are tagged with the current group's tags, name and id before they are stored.
            if (viewModel.group.value != null) {
                goods.forEach { good ->
                    good.tags = viewModel.group.value!!.tags
                    good.groupname = viewModel.group.value!!.groupname
                    good.groupId = viewModel.group.value!!.groupId
                }
            }
            viewModel.goodRepository.insertAll(goods)

            val pageKey = dataJson.optJSONObject("page_keys")
            // When "next_page_token" is absent, it defaults to "-1.0".
            val newTokenJson = if (pageKey != null) {
                pageKey.optString("next_page_token", "-1.0")
            } else "-1.0"
            // Falls back to -1.0 when the token is not a number
            val nextPageTag = if (newTokenJson.toFloatOrNull() != null) BigDecimal(newTokenJson) else -1.0
            listener?.onSuccess(nextPageTag.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onFail()
        }
    }
}
