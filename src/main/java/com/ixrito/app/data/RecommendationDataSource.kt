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
import java.lang.reflect.Type

/**
 * Pagination data source for a recommendation list, where the data keys are PageKeyed by integer.
 */
class RecommendationDataSource(

    private val pageSize: Int

) : PagingSource<Int, RecommendationItem>() {


    override fun getRefreshKey(state: PagingState<Int, RecommendationItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts at the page holding the anchor: one past its previous key, or one
            // before its next key when it is the first page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    /**
     * Keys repeat across refreshes because pages are numbered from zero each time, so the same key
     * may be loaded again.
     */
    override val keyReuseSupported: Boolean
        get() = true

    /**
     *  The method returns an instance of PagingSource.LoadResult, which in the case of a success
     *  contains the data to present and any information necessary to query for more data, or in the
     *  case of an error contains the corresponding throwable.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecommendationItem> {

        val nextPageNumber = params.key ?: 0

        // The request runs outside the try block, so an exception thrown by the client is not
        // turned into a LoadResult.Error.
        val apiResponse = getData(pageSize,nextPageNumber)

        try {
            LogUtil.d(Utils.getResultString(apiResponse))

            val jsonObject = JSONObject(String(apiResponse.body, SdkConstant.CLOUDAPI_ENCODING))

            val recommendationType: Type =
                object : TypeToken<Recommendation>() {}.type
            val result: Recommendation =
                Utils.getSnakeGson().fromJson(jsonObject.toString(), recommendationType)

            result.data?.forEach {
                // Group avatars arrive in a separate map keyed by group id; an item whose group
                // has no entry gets a null avatar.
                it.avatarUrl = result.groupAvatars?.get(it.groupId)
            }

            // an empty or missing page marks the end of the list
            val nextPage : Int? = if (result.data.isNullOrEmpty()) {
                null
            } else {
                nextPageNumber.plus(1)
            }

            // Prepending is never requested, since the previous key is always null.
            return LoadResult.Page(result.data ?: arrayListOf(), null, nextPage)

        } catch (e: Exception) {
            // Parsing or decoding failures become an error result so the pager can retry instead
            // of crashing.
            e.printStackTrace()

            return LoadResult.Error(e)
        }
    }


    private suspend fun getData(pageSize: Int, pageNum: Int): ApiResponse {
        return withContext(Dispatchers.IO) {
            HttpApiClient_mtq_api.getInstance().getRecommendation(pageSize, pageNum)
        }
    }

}
