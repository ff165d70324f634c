/*
 * Pages group entries for the Paging library. load fetches a page on the IO dispatcher, parses the
 * body as JSON into MessageInGroup, and emits it keyed by a page counter starting at 0. An empty
 * or missing list ends paging, and parse failures become LoadResult.Error.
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

import java.lang.reflect.Type

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageInGroupDataSource(
    private val id: String,
    private val pageSize: Int
) :
    PagingSource<Int, MessageInGroupData>() {
    override val keyReuseSupported: Boolean
        get() = true

    /**
     * Returning null makes a refresh restart from key 0 rather than near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageInGroupData>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageInGroupData> {
        val currentPage = params.key ?: 0
        // The request runs before the try block, so a network exception here leaves load as a
        // thrown exception instead of becoming LoadResult.Error.
        val sampleResponse: ApiResponse = getData(this.id, this.pageSize, currentPage)
        return try {
            LogUtil.d(Utils.getResultString(sampleResponse))
            val json = JSONObject(String(sampleResponse.body, SdkConstant.CLOUDAPI_ENCODING))
            val type: Type = object : TypeToken<MessageInGroup>() {}.type
            val result: MessageInGroup =
                Utils.getSnakeGson().fromJson<MessageInGroup>(json.toString(), type)
            // For example, key 2 yields nextKey 3, while an empty or missing list yields an empty
            // page with nextKey null, which stops further appends.
            var nextPage: Int? = currentPage + 1
            var data = result.data
            if (data == null || data.isEmpty()) {
                data = ArrayList()
                nextPage = null
            }
            LoadResult.Page(data, prevKey = null, nextKey = nextPage)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LoadResult.Error(ex)
        }
    }

    private suspend fun getData(id: String, pageSize: Int, pageNum: Int): ApiResponse {
        return withContext(Dispatchers.IO) {
            HttpApiClient_mtq_api.getInstance().getMessageGroup(id, pageSize, pageNum)
        }
    }

}
