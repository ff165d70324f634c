/*
 * Backs the message screens with two paged flows and two network calls. Both flows share one
 * paging config and are cached in the ViewModel's scope. getMessages parses the reply into a
 * Message and flattens its admin and normal groups into one list of FixedMessage rows, with titles
 * when both exist. It posts that list to the messages LiveData and then tells the optional
 * listener. requestEvent sends an event with a status key and reports the outcome to its listener,
 * tagged with the event name and that key.
 */
package com.ixrito.app.viewmodels

import android.app.Activity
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
import com.ixrito.R
import com.ixrito.app.data.FixedMessage
import com.ixrito.app.data.Message
import com.ixrito.app.data.MessageDetailData
import com.ixrito.app.data.MessageDetailDataSource
import com.ixrito.app.data.MessageInGroupData
import com.ixrito.app.data.MessageInGroupDataSource
import com.ixrito.app.data.MessageRepository
import com.ixrito.app.data.MessageTitle
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithTypeListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

@HiltViewModel
class MessageViewModel @Inject constructor(
    private val messageRepository: MessageRepository
) : ViewModel() {
    /**
     * Used both by the paging config and by each data source, so the sources are given the same
     * page size the Pager is set up with.
     */
    val PAGE_SIZE = 20

    val messages: MutableLiveData<ArrayList<FixedMessage>> = MutableLiveData()
    private var pagerConfig = PagingConfig(pageSize =
        PAGE_SIZE, prefetchDistance = 5)

    /**
     * Every call builds a new Pager, so callers should keep the returned flow. cachedIn keeps
     * loaded pages for new collectors while viewModelScope lives, and the factory lambda makes a
     * fresh source each time paging asks for one.
     */
    fun getMessageDetail(id: String, senderId: String, puppetId: String, isAdmin: Boolean): Flow<PagingData<MessageDetailData>> {
        return Pager(
            pagerConfig,
            pagingSourceFactory = { MessageDetailDataSource(id, senderId, puppetId, isAdmin, PAGE_SIZE) }

        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Same pattern as getMessageDetail, over a single id.
     */
    fun getMessageGroup(id: String): Flow<PagingData<MessageInGroupData>> {
        return Pager(
            pagerConfig,
            pagingSourceFactory = { MessageInGroupDataSource(id, PAGE_SIZE) }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * On any failure the messages LiveData keeps its last value and only the listener, if given,
     * is told.
     */
    fun getMessages(activity: Activity, networkResultListener: NetworkResultListener? = null) {
        HttpApiClient_mtq_api.getInstance().getMessages(object : ApiCallback {
            override fun onFailure(
                request: ApiRequest, e: Exception
            ) {
                e.printStackTrace()
                networkResultListener?.onFail()
            }

            override fun onResponse(
                request: ApiRequest,
                response: ApiResponse
            ) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))

                    // A body that is not JSON throws here and is reported as a failure by the
                    // catch below.
                    val res = JSONObject(
                        String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                    )

                    val messageType = object : TypeToken<Message>() {}.type

                    val message: Message =
                        Utils.getSnakeGson().fromJson(res.toString(), messageType)

                    // Rows use 1 with a MessageTitle and 2 with a group; the boolean sets admin
                    // rows apart from normal ones. With 2 admin and 3 normal groups this builds
                    // title, 2 rows, title, 3 rows, which is 7 items. With no admin groups it
                    // builds just the 3 normal rows.
                    val data = ArrayList<FixedMessage>()
                    // Section titles are only shown when both admin and normal groups exist
                    if (message.adminGroups.isNotEmpty() && message.normalGroups.isNotEmpty()) {
                        data.add(
                            FixedMessage(
                                1,
                                true,
                                null,
                                MessageTitle(activity.getString(R.string.divider_my_group_messages))
                            )
                        )
                    }

                    message.adminGroups.forEach {
                        data.add(FixedMessage(2, true, it, null))
                    }

                    // Uses the same condition as the first title, so both titles appear or neither
                    // does.
                    if (message.adminGroups.isNotEmpty() && message.normalGroups.isNotEmpty()) {
                        data.add(
                            FixedMessage(
                                1,
                                false,
                                null,
                                MessageTitle(activity.getString(R.string.divider_others_messages))
                            )
                        )
                    }

                    message.normalGroups.forEach {
                        data.add(FixedMessage(2, false, it, null))
                    }

                    // postValue lets the list be published from any thread. The listener gets the
                    // same list right after.
                    messages.postValue(data)
                    networkResultListener?.onSuccess(data)

                } catch (e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }
            }
        })
    }

    /**
     * Note that the client takes eventName first, in a different argument order than this method.
     */
    fun requestEvent(groupId: String, auditsId: String, eventName: String, status: EventStatus, keys: String, listener: NetworkResultWithTypeListener?) {
        HttpApiClient_mtq_api.getInstance().requestEvent(eventName, groupId, auditsId, status.key, keys, object : ApiCallback {
            override fun onFailure(
                request: ApiRequest, e: Exception
            ) {
                e.printStackTrace()
                listener?.onFail(eventName, status.key, e.message)
            }

            override fun onResponse(
                request: ApiRequest,
                response: ApiResponse
            ) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))

                    // The body is parsed even for error codes. If an error body is not JSON, the
                    // catch reports the exception message instead of the status code.
                    val res = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))

                    // Any 2xx code counts as success and passes the raw JSON text on. Other codes
                    // pass the code as a string.
                    if (response.code in 200..299) {
                        listener?.onSuccess(eventName, status.key, res.toString())
                    } else {
                        listener?.onFail(eventName, status.key, response.code.toString())
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onFail(eventName, status.key, e.message)
                }
            }
        })
    }
}
