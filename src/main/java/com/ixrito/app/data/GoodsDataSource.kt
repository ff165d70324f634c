/*
 * Paging 3 source that loads one group's goods from the HTTP API page by page, keyed by a Float
 * page token. load fetches on the IO dispatcher and hands the whole parsed JSON object to the
 * listener. It then maps data.goods into Good objects with snake-case Gson and reads the next
 * token from data.page_keys. Paging runs forward only, and a parse or listener exception becomes a
 * LoadResult.Error.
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
import org.json.JSONException
import org.json.JSONObject

class GoodsDataSource(
    private val groupId : String,
    private val pageSize : Int,
    private val listener : GoodsDataListener
): PagingSource<Float, Good>() {

    /**
     * With no refresh key, a refresh restarts from token 0 through the default in load.
     */
    override fun getRefreshKey(state: PagingState<Float, Good>): Float? = null

    /**
     * Lets consecutive pages carry the same key without Paging throwing.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Float>): LoadResult<Float, Good> {
        // The first load has a null key, so it requests token 0.
        val pageToken = params.key ?: 0F
        val result = getData(groupId, pageSize, pageToken)
        try{
            LogUtil.d(Utils.getResultString(result))
            val str = String(result.body, SdkConstant.CLOUDAPI_ENCODING)
            val obj = JSONObject(str)
            // The listener sees the full response before the goods are parsed, and a JSONException
            // it throws ends this load as an Error.
            listener.getData(obj)
            val data = obj.getJSONObject("data")
            val goodsObj = data.getJSONArray("goods")
            val type = object : TypeToken<List<Good>>() {}.type
            val goods : List<Good> = Utils.getSnakeGson().fromJson(goodsObj.toString(), type)
            val pageKeys = data.optJSONObject("page_keys")
            // A missing page_keys gives null and a missing token gives 0.0, and both end paging.
            // For example, a next_page_token of 12.0 becomes key 12F.
            val nextKey = pageKeys?.optDouble("next_page_token", 0.0)
            // The bit round-trip yields the same value as nextKey.toFloat().
            var key = if(nextKey == null || nextKey == 0.0){null}else{Float.fromBits(nextKey.toFloat().toBits())}
            // A repeated token means there is no further page
            if(key == pageToken){
                key = null
            }
            // prevKey is null, so pages are only appended, never prepended.
            return PagingSource.LoadResult.Page(goods, null, key)
        }catch (e : Exception)
        {
            e.printStackTrace()
            return PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * Runs the blocking SDK call on the IO dispatcher so that load does not block the calling
     * thread.
     */
    private suspend fun getData(
            groupId : String,
            pageSize: Int,
            pageToken: Float
    ) : ApiResponse{
        return withContext(Dispatchers.IO){
            HttpApiClient_mtq_api.getInstance().get_my_group(groupId, pageSize, pageToken)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface GoodsDataListener{
        @Throws(JSONException::class)
        fun getData(obj : JSONObject)
    }
}
