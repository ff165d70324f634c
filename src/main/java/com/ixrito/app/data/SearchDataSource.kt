/*
 * Loads keyword search results one page at a time for the Paging library. Each load sends the
 * keyword, page size, page number and filters through the HTTP client on the IO dispatcher. It
 * then decodes the response body into a SearchResult and hands its groups on as one page.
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

class SearchDataSource(private val keyword: String, private val pageSize: Int, private val filters: String)
    : PagingSource<Int, SearchResultGroup>() {
    /**
     * Lets the Paging library load the same page number twice without treating the repeat as an
     * error.
     */
    override val keyReuseSupported = true
    /**
     * Returning null makes a refresh start again from the Pager's initial key, or from page 0 when
     * that key is absent.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultGroup>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultGroup> {

        // A first load has no key, so numbering starts at 0.
        val page = params.key ?: 0
        val response = getData(keyword, pageSize, page, filters)
        return try {
            LogUtil.d(Utils.getResultString(response))
            val jsonObj = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))

            val groupType = object : TypeToken<SearchResult>() {}.type
            val searchResult: SearchResult = Utils.getSnakeGson().fromJson(jsonObj.toString(), groupType)

            // For example, page 2 with results gives next key 3, while an empty page 2 gives null
            // and paging stops.
            var next: Int? = page + 1
            var groups = searchResult.groups
            // An empty page has no next key, which ends the paging
            if (groups == null || groups.size == 0) {
                groups = ArrayList()
                next = null
            }

            // The previous key is always null, so the list only pages forward.
            LoadResult.Page(groups, null, next)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            // A decoding failure becomes an error result instead of being thrown out of load.
            LoadResult.Error(ex)
        }
    }

    private suspend fun getData(keyword: String, pageSize: Int, pageNum: Int, filters: String): ApiResponse {
        return withContext(Dispatchers.IO) {
            HttpApiClient_mtq_api.getInstance().search(keyword, pageSize, pageNum, filters)
        }
    }
}
