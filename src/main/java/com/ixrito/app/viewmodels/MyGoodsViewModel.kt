/*
 * Backs the goods screens: a paged flow of history groups, plus two callback-based API calls whose
 * results reach the UI through LiveData. The history pager builds each MyGoodsDataSource with the
 * current orderBy and keyword, so changing those fields only takes effect when a new source is
 * created. The network callbacks publish with postValue, which may be called off the main thread.
 * Failed or unparsable responses are only printed, so observers keep their previous values.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.FixedToSendGoods
import com.ixrito.app.data.GoodsGroupItem
import com.ixrito.app.data.MyGoodsDataSource
import com.ixrito.app.data.ToSendGoods
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class MyGoodsViewModel : ViewModel() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * 默认排序方式
     */
    var orderBy = "closed_at"

    /**
     * 默认关键字
     */
    var keyword: String = ""

    /**
     * Counts posted from the network callbacks below; neither has an initial value until a
     * response arrives.
     */
    val toSendGoodsCount = MutableLiveData<Int>()
    val historyGoodsCount = MutableLiveData<Int>()

    val toSendGoods = MutableLiveData<ArrayList<FixedToSendGoods>>()

    /**
     * With pageSize 10 and prefetchDistance 5, the next page is requested once scrolling gets
     * within 5 items of the loaded end; no placeholders means the list size equals the items
     * actually loaded.
     */
    private var pagerConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = 5,
        enablePlaceholders = false
    )

    /**
     * Each call makes a new Pager and cache in viewModelScope; the factory lambda reads orderBy
     * and keyword whenever it builds a source, for example after invalidation.
     */
    fun getHistoryGoods(): Flow<PagingData<GoodsGroupItem>> {
        return Pager(
            config = pagerConfig,
            pagingSourceFactory = { MyGoodsDataSource(PAGE_SIZE, orderBy, keyword) }
        )
            .flow
            .cachedIn(viewModelScope)
    }

    /**
     * Flattens the grouped response into list rows: type 1 for the group header, type 2 for each
     * item, type 3 for the group footer. For example, groups holding 3 and 1 goods give 5 + 3 = 8
     * rows.
     */
    fun getToSendGoods_2() {
        val api = HttpApiClient_mtq_api.getInstance()
        api.getMyCloseGoods(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))

                    // A body without a "data" object throws here and is caught below, so neither
                    // LiveData is updated.
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")
                    val t = object : TypeToken<ToSendGoods>() {}.type

                    val goods = Utils.getSnakeGson().fromJson<ToSendGoods>(data.toString(), t)
                    // Posts the number of groups, not items: 2 in the example above; a null group
                    // list posts 0.
                    toSendGoodsCount.postValue(goods.closedGoods?.size ?: 0)

                    val toSend = arrayListOf<FixedToSendGoods>()

                    goods.closedGoods?.forEach { group ->
                        // 首条数据
                        toSend.add(FixedToSendGoods(1, group, true))

                        // 组内数据
                        group.goods?.forEach {
                            toSend.add(FixedToSendGoods(2, it, true))
                        }

                        // 一组末尾添加一条数据
                        toSend.add(FixedToSendGoods(3, group))
                    }

                    toSendGoods.postValue(toSend)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 最新的已清零数据数量
     */
    fun getLastedHistoryGoodsCount() {
        val api = HttpApiClient_mtq_api.getInstance()
        // Only "total" is read from the reply, so the page arguments do not affect the posted
        // count; a failure leaves historyGoodsCount unchanged.
        api.getMyClearedGoods(10, 0f, orderBy, "", object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                // ignore
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(response))

                    val result = String(response.body, SdkConstant.CLOUDAPI_ENCODING)

                    val data = JSONObject(result).getJSONObject("data")

                    // Falls back to 0 when "total" is missing.
                    historyGoodsCount.postValue(data.optInt("total", 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Pure delegation: the caller's callback receives the response, and this view model's state is
     * not touched.
     */
    fun requestGoods(groupId: String, keys: String, callback: ApiCallback) {
        HttpApiClient_mtq_api.getInstance().requestGoods(groupId, keys, callback)
    }
}
