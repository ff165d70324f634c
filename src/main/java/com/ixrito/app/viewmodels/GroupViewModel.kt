/*
 * Builds the flat list of rows that a group screen observes, mixing a cached local snapshot with
 * paged results from a remote group API. The init block seeds the rows from the repository.
 * getAllGroups then resets every page counter and fetches the first page of the three sections at
 * once, while each getMore call advances one section's counter and fetches its next page. Every
 * successful response updates the section lists and totals held in fields, rebuilds the rows
 * through calData and posts them with postValue, since responses arrive on callbacks; my and
 * followed groups are also written back to the repository.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.FixedGroup
import com.ixrito.app.data.Group
import com.ixrito.app.data.GroupRepository
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import java.lang.reflect.Type
import javax.inject.Inject
import org.json.JSONObject

class GroupViewModel @Inject constructor(private val groupRepository: GroupRepository) : ViewModel() {

    val groups: MutableLiveData<List<FixedGroup>> = MutableLiveData()
    /**
     * Section totals come from the response's total_nums object and drive the page math below.
     */
    private var myTotalNum = 0
    private var followTotalNum = 0
    private var recommendTotalNum = 0

    /**
     * Zero-based index of the last page requested per section. recommendPageNum is set to -1 when
     * no recommendation pages remain, so the next getMoreRecommendGroups call, which increments
     * first, requests page 0 again.
     */
    private var myPageNum = 0
    private var followPageNum = 0
    private var recommendPageNum = 0

    /**
     * Page count rounded up, e.g. 23 groups at MAX_COUNT 10 gives 3 pages.
     */
    private var myTotalPageNum = 0
    private var followTotalPageNum = 0

    private var myGroups: MutableList<Group> = ArrayList()
    private var followGroups: MutableList<Group> = ArrayList()
    /**
     * Replaced by each recommendation page rather than appended to, unlike the two mutable lists
     * above.
     */
    private var recommendGroups: List<Group> = ArrayList()

    init {
        //本地获取
        val list = ArrayList<FixedGroup>()
        // Same row layout as calData, but headers are always added, even when the cached lists are
        // empty.
        list.add(FixedGroup(1))
        groupRepository.getGroupsIn().forEach {
            list.add(FixedGroup(6, it))
        }
        // The boolean on rows 4 and 5 is the more-pages flag that calData computes; it starts
        // false because nothing has been paged yet.
        list.add(FixedGroup(4, false))
        list.add(FixedGroup(2))
        groupRepository.getGroupsFollow().forEach {
            list.add(FixedGroup(7, it, true))
        }
        list.add(FixedGroup(5, false))
        list.add(FixedGroup(3))
        // Set synchronously so observers see the cached rows before any network response.
        groups.value = list
    }

    fun saveGroupId(groupId: String) {
        SharedPreferencesUtil.saveGroupId(groupId)
    }

    fun getAllGroups() {
        // Counters go back to 0 because this request reloads the first page of every section and
        // replaces all three lists.
        myPageNum = 0
        followPageNum = 0
        recommendPageNum = 0
        val request = HttpApiClient_mtq_api.getInstance()
        val types = "groups,follows,recommendation"
        // One request for page 0 with up to MAX_COUNT items of each listed type.
        request.get_my_groups(0, MAX_COUNT, true, types, object : ApiCallback {
            override fun onResponse(apiRequest: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(apiRequest, response))
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    // A missing total_nums yields totals of 0; a missing key inside it throws and
                    // lands in the catch below.
                    val totalNums = data.optJSONObject("total_nums")
                    followTotalNum = totalNums?.getInt("follows") ?: 0
                    myTotalNum = totalNums?.getInt("groups") ?: 0
                    recommendTotalNum = totalNums?.getInt("recommendation") ?: 0

                    val myItems = data.getJSONArray("data")
                    val followItems = data.getJSONArray("follows")
                    val recommendItems = data.getJSONArray("recommendation")
                    myTotalPageNum = if (myTotalNum % MAX_COUNT == 0) {
                        myTotalNum / MAX_COUNT
                    } else {
                        myTotalNum / MAX_COUNT + 1
                    }
                    followTotalPageNum = if (followTotalNum % MAX_COUNT == 0) {
                        followTotalNum / MAX_COUNT
                    } else {
                        followTotalNum / MAX_COUNT + 1
                    }

                    val groupType: Type = object : TypeToken<List<Group>>() {}.type

                    myGroups = Utils.getSnakeGson().fromJson(myItems.toString(), groupType)
                    followGroups = Utils.getSnakeGson().fromJson(followItems.toString(), groupType)
                    recommendGroups = Utils.getSnakeGson().fromJson(recommendItems.toString(), groupType)
                    // If the first page already holds every recommendation (total of 10 or less),
                    // the counter is marked -1.
                    if (MAX_COUNT >= recommendTotalNum) {
                        //兼容没有更多groups的情况。
                        recommendPageNum = -1
                    }
                    groups.postValue(calData())
                    // The repository receives my and followed groups together as one list;
                    // recommendations are not stored.
                    groupRepository.updateGroups(myGroups + followGroups)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(apiRequest: ApiRequest, e: Exception) {
                e.printStackTrace()

            }
        })
    }

    fun getMoreMyGroups() {
        // The counter advances before the request, so it stays advanced even if the request fails.
        myPageNum += 1
        val request = HttpApiClient_mtq_api.getInstance()
        val types = "groups"
        request.get_my_groups(myPageNum, MAX_COUNT, true, types, object : ApiCallback {
            override fun onResponse(apiRequest: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(apiRequest, response))
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    val myItems = data.getJSONArray("data")
                    val myType: Type = object : TypeToken<List<Group>>() {}.type
                    val myGroupsItem: List<Group> = Utils.getSnakeGson().fromJson(myItems.toString(), myType)
                    // Appends to what earlier pages loaded; no check against myTotalPageNum is
                    // made here, so callers rely on the more flag from calData.
                    myGroups.addAll(myGroupsItem)
                    groups.postValue(calData())
                    groupRepository.updateGroups(myGroups + followGroups)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(apiRequest: ApiRequest, e: Exception) {
                e.printStackTrace()

            }
        })
    }

    fun getMoreFollowGroups() {
        // Same flow as getMoreMyGroups, but for the follows array.
        followPageNum += 1
        val request = HttpApiClient_mtq_api.getInstance()
        val types = "follows"
        request.get_my_groups(followPageNum, MAX_COUNT, true, types, object : ApiCallback {
            override fun onResponse(apiRequest: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(apiRequest, response))
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    val followItems = data.getJSONArray("follows")
                    val followType: Type = object : TypeToken<List<Group>>() {}.type
                    val followGroupsItem: List<Group> = Utils.getSnakeGson().fromJson(followItems.toString(), followType)
                    followGroups.addAll(followGroupsItem)
                    groups.postValue(calData())

                    groupRepository.updateGroups(myGroups + followGroups)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(apiRequest: ApiRequest, e: Exception) {
                e.printStackTrace()

            }
        })

    }

    fun getMoreRecommendGroups() {
        recommendPageNum += 1
        val request = HttpApiClient_mtq_api.getInstance()
        val types = "recommendation"
        request.get_my_groups(recommendPageNum, MAX_COUNT, true, types, object : ApiCallback {
            override fun onResponse(apiRequest: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(apiRequest, response))
                    val data = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    val recommendItems = data.getJSONArray("recommendation")
                    val totalNums = data.optJSONObject("total_nums")
                    // The recommendation total is refreshed on every page, since the end check
                    // below depends on it.
                    recommendTotalNum = totalNums?.getInt("recommendation") ?: 0

                    val recommendType: Type = object : TypeToken<List<Group>>() {}.type

                    recommendGroups = Utils.getSnakeGson().fromJson(recommendItems.toString(), recommendType)
                    // Example with a total of 25: page 1 gives 20, which is below 25, so paging
                    // continues; page 2 gives 30, which reaches 25, so the counter is marked -1.
                    if ((recommendPageNum + 1) * MAX_COUNT >= recommendTotalNum) {
                        //兼容没有更多groups的情况。
                        recommendPageNum = -1
                    }
                    // The repository is not updated here because recommendations are never cached.
                    groups.postValue(calData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(apiRequest: ApiRequest, e: Exception) {
                e.printStackTrace()

            }
        })

    }

    /**
     * A section's rows are added only when its list is non-empty, so empty sections disappear
     * entirely after the first response.
     */
    fun calData(): List<FixedGroup> {
        val list = ArrayList<FixedGroup>()
        if (myGroups.size > 0) {
            //是否有我的群
            list.add(FixedGroup(1))
            myGroups.forEach {
                list.add(FixedGroup(6, it))
            }
            // More pages remain until the last loaded index plus one equals the page count, e.g. 3
            // pages with myPageNum 2 gives false.
            val moreMyPage = myTotalPageNum != (myPageNum + 1)
            list.add(FixedGroup(4, moreMyPage))
        }
        if (followGroups.size > 0) {
            //是否有关注的群
            list.add(FixedGroup(2))
            followGroups.forEach {
                list.add(FixedGroup(7, it, true))
            }
            val moreFollowPage = followTotalPageNum != (followPageNum + 1)
            list.add(FixedGroup(5, moreFollowPage))
        }
        if (recommendGroups.size > 0) {
            //是否有推荐的群
            val afterSHow = recommendTotalNum > MAX_COUNT
            list.add(FixedGroup(3, afterSHow))
            recommendGroups.forEach {
                // Recommendation items use code 8 and false as the third argument, where followed
                // items use 7 and true.
                list.add(FixedGroup(8, it, false))
            }

        }

        return list
    }

    companion object {
        /**
         * Page size for every request and for all page arithmetic.
         */
        const val MAX_COUNT = 10
    }
}
