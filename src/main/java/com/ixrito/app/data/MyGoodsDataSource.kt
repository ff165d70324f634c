/*
 * Pages a remote list of cleared goods into Paging, using float page tokens as keys. Each load
 * sends the page size, token, sort order and keyword through getData on the IO dispatcher. It then
 * parses the "data" object into HistoryGoods and emits its clearedGoods with the server's
 * nextPageToken as the next key. Refresh restarts from the first page because getRefreshKey
 * returns null.
 */
package com.ixrito.app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MyGoodsDataSource (private val pageSize: Int, private val orderBy: String, private val keyword: String)
    : PagingSource<Float, GoodsGroupItem>() {
    override fun getRefreshKey(state: PagingState<Float, GoodsGroupItem>): Float ? {
        return null
    }

    /**
     * Lets Paging accept a next key that equals one already used, which it would otherwise reject.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Float>): LoadResult<Float, GoodsGroupItem> {
        // The first load has no key, so it asks for token 0.
        val nextPageNumber = params.key ?: 0f
        val response = MyGoodsDataSource@getData(pageSize, nextPageNumber, orderBy, keyword)
        return try {
            LogUtil.d(Utils.getResultString(response))

            // If the "data" key is missing, a JSONException is thrown and becomes
            // LoadResult.Error.
            val jsonObject =JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")
            val listType = object : TypeToken<HistoryGoods>() {}.type
            val snackData = Utils.getSnakeGson().fromJson<HistoryGoods>(jsonObject.toString(), listType)
            // A null token from the server also ends paging.
            var nowPageKey: Float? = snackData.nextPageToken
            // Same token as requested means there is no further page.
            if (nowPageKey == nextPageNumber) {
                nowPageKey = null
            }
            LoadResult.Page(
                data = snackData.clearedGoods?: arrayListOf(),
                prevKey = null, // Only paging forward.
                nextKey = nowPageKey
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    private suspend fun getData(pageSize: Int, pageToken: Float, orderBy:String,
                                keyword: String): ApiResponse {
        // The blocking client call runs on IO so it stays off the caller's thread.
        return withContext(Dispatchers.IO) {
            HttpApiClient_mtq_api.getInstance().getMyClearedGoods(pageSize,
                pageToken, orderBy, keyword)
        }
    }
}
