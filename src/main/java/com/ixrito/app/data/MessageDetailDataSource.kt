/*
 * Serves message detail records to Paging in forward-only pages keyed by a float token that starts
 * at 0. Each load fetches a page on the IO dispatcher, parses the body with snake-case Gson into
 * MessageDetail, keeps only supported events and passes the response token on as the next key.
 */
package com.ixrito.app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.enums.EventNames
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MessageDetailDataSource(
        private val id:String,
        private val senderId:String,
        private val puppetId:String,
        private val isAdmin:Boolean,
        private val pageSize: Int,
) : PagingSource<Float, MessageDetailData>() {

    /**
     * Allows the same key to be loaded again, which Paging would otherwise reject as an error.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Float>): LoadResult<Float, MessageDetailData> {

        // A null key means a first load or refresh, which starts at token 0.
        val nextPage = params.key ?: 0f

        // Admins query the audit message type, and everyone else queries the plain message type.
        val messageType = if (isAdmin) "audit" else "message"

        val response = getData(id, senderId, puppetId, messageType, pageSize, nextPage)

        return try {

            LogUtil.d(Utils.getResultString(response))
            val jsonObject = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
            val type = object : TypeToken<MessageDetail>() {}.type
            val result = Utils.getSnakeGson().fromJson<MessageDetail>(jsonObject.toString(), type)
            val list = result.data ?: mutableListOf()

            val items = mutableListOf<MessageDetailData>()
            for (item in list){
                val event = item.eventname
                // Items with a null or unsupported event name are dropped, so a page can be
                // shorter than pageSize, or even empty, while still having a next key.
                if (event != null && EventNames.isSupport(event)) {
                    items.add(item)
                }
            }


            var newNextPage = result.nextPageToken

            // A token equal to the current one means there are no further pages
            if (newNextPage != null && newNextPage == nextPage) {
                newNextPage = null
            }

            // prevKey stays null because pages are only appended forward.
            LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = newNextPage
            )

        } catch (ex: Exception) {
            ex.printStackTrace()
            LoadResult.Error(ex)
        }

    }

    /**
     * Returning null makes every refresh reload from token 0 instead of from the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Float, MessageDetailData>): Float? {
        return null
    }

    private suspend fun getData(id: String, senderId: String, puppetId: String, messageType: String, pageSize: Int, pageToken: Float): ApiResponse {
        return withContext(Dispatchers.IO) {
            // puppetId comes before senderId here, which is the reverse of this method's own
            // parameter order.
            HttpApiClient_mtq_api.getInstance().getMessageDetail(id, puppetId, senderId, messageType, pageSize, pageToken)
        }
    }

}
