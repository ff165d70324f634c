/*
 * Supplies an info screen with recommendations, banners and a fixed set of category labels.
 * Recommendations come two ways: a Paging 3 flow cached in viewModelScope, and manual paging
 * through getInfo. getBanner and getInfo call the shared API client, parse the "data" JSON array
 * from the response body with the snake-case Gson, and publish it with postValue, which can be
 * called from any thread. getInfo and refreshPageGroup share pageNum and isInsertData, so call
 * refreshPageGroup before reloading from the first page, then call getInfo again for each
 * following page.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.LiveData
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
import com.ixrito.app.data.Banner
import com.ixrito.app.data.RecommendationDataSource
import com.ixrito.app.data.RecommendationItem
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class InfoViewModel : ViewModel() {
    /**
     * With prefetchDistance 5, the next load starts when the list is within 5 items of its loaded
     * end. With placeholders off, the count covers only loaded items.
     */
    private val pagerConfig
            = PagingConfig(pageSize= PAGE_SIZE,
                            prefetchDistance = 5,
                            enablePlaceholders = false
    )

    val recommendations = MutableLiveData<ArrayList<RecommendationItem>>()
    val banners = MutableLiveData<ArrayList<Banner>>()

    private val _classifications = MutableLiveData<ArrayList<String>>().apply {
        value = arrayListOf("明日方舟", "FGO", "冰菓", "偶像梦幻祭")
    }

    val classifications: LiveData<ArrayList<String>> = _classifications

    /**
     * This is the zero-based page index sent by getInfo. It only advances after a non-empty page,
     * so an empty response makes the next call ask for the same index again.
     */
    var pageNum = 0
    // True once a page after the first has been loaded
    var isInsertData = false

    fun refreshPageGroup()
    {
        pageNum = 0
        isInsertData = false
    }

    /**
     * Each call builds a new Pager, so calling this again starts a separate stream rather than
     * reusing the cached one.
     */
    fun getRecommendation(): Flow<PagingData<RecommendationItem>> {
            return Pager(pagerConfig) {
                RecommendationDataSource(20)
            }.flow.cachedIn(viewModelScope)
        }

    fun getBanner(){
        val mtqApiClient = HttpApiClient_mtq_api.getInstance()
        mtqApiClient.getBanner(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }
            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))

                    // If "data" is missing or not an array, this throws, the catch swallows it,
                    // and banners keeps its old value.
                    val re = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONArray("data")

                    val listType = object : TypeToken<ArrayList<Banner>>() {}.type
                    val list = Utils.getSnakeGson().fromJson<ArrayList<Banner>>(re.toString(), listType)

                    banners.postValue(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getInfo(type: String, listener: NetworkResultListener?){

        val mtqApiClient = HttpApiClient_mtq_api.getInstance()

        mtqApiClient.getRecommendation(PAGE_SIZE, pageNum, type, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                // The listener hears only about failures. Success shows up through
                // recommendations.
                listener?.onFail()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))

                    val re = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONArray("data")

                    val listType = object : TypeToken<ArrayList<RecommendationItem>>() {}.type
                    var list = Utils.getSnakeGson().fromJson<ArrayList<RecommendationItem>>(re.toString(), listType)
                    if(list.isEmpty())
                        list = ArrayList<RecommendationItem>()
                    // Only this page's items are posted. Earlier pages are not accumulated here.
                    recommendations.postValue(list)

                    // pageNum is checked before it is incremented. A first call at 0 leaves
                    // isInsertData false and moves to 1, and the next successful call sets it
                    // true.
                    if (pageNum != 0)
                        isInsertData = true
                    if(list.isNotEmpty())
                        pageNum++
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onFail()
                }
            }
        })
    }

    companion object {
        /**
         * The same size is used for the pager and for each getInfo request.
         */
        const val PAGE_SIZE = 20
    }
}
