/*
 * Backs a group detail screen: it holds the group, its goods, members, member detail and puppet
 * list as LiveData, seeded from local repositories with the group id saved in shared preferences.
 * Requests go through the cloud API client singleton, and callbacks post their results back into
 * the LiveData or hand them to caller listeners. The paging flow builds a GoodsDataSource whose
 * listener parses each response, stores group and goods locally, and on the first response takes
 * two deep copies of the group. Edits are made on groupChangedInfo, which editGroup sends and
 * updateGroup republishes. groupId is read once at construction, so a later saveGroupId does not
 * change this instance.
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
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.CustomCharacterRepository
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodRepository
import com.ixrito.app.data.GoodsDataSource
import com.ixrito.app.data.Group
import com.ixrito.app.data.GroupRepository
import com.ixrito.app.data.MemberDetail
import com.ixrito.app.data.Members
import com.ixrito.app.data.MotherDeleteApplicationKeys
import com.ixrito.app.data.PublicNotice
import com.ixrito.app.data.PuppetList
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.WorkFileRepository
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * Repositories come in through constructor injection; three are internal rather than private, so
 * other code in the same module can reach them.
 */
class GroupDetailViewModel @Inject constructor(
	internal val groupRepository : GroupRepository,
	private val workFileRepository : WorkFileRepository,
	internal val goodRepository : GoodRepository,
	internal val customCharacterRepository: CustomCharacterRepository
	) : ViewModel() {

    /**
     * A missing saved id becomes the empty string, and every request below sends this value unless
     * the method takes its own groupId parameter.
     */
    private val groupId: String = SharedPreferencesUtil.getGroupId() ?: ""
	/**
	 * Assigned only by the first paging response, as a deep copy; it is lateinit, so check
	 * isGroupInitialInfoInitialized before reading it.
	 */
	lateinit var groupInitialInfo: Group
	/**
	 * Deep-copied from the same response as groupInitialInfo, so the two start equal; editGroup
	 * sends a copy of it and updateGroup publishes it.
	 */
	lateinit var groupChangedInfo: Group

	val members = MutableLiveData<Members>()
	val memberDetail = MutableLiveData<MemberDetail>()
	val puppetList = MutableLiveData<PuppetList>()
    /**
     * Filled synchronously from the local repository so the screen has data before any network
     * reply; the paging listener replaces it later.
     */
    val group = MutableLiveData<Group>().apply {
		value = groupRepository.getGroup(groupId)
	}
    val goods = MutableLiveData<List<Good>>().apply {
		value = goodRepository.getGoodsOfGroup(groupId)
	}
	/**
	 * An absent group or role gives the empty string, which matches none of the role names checked
	 * below, so every permission check fails.
	 */
	fun getRole() = group.value?.role ?: ""

	fun isGroupChangedInfoInitialized() : Boolean {
		return ::groupChangedInfo.isInitialized
	}

	fun isGroupInitialInfoInitialized() : Boolean {
		return ::groupInitialInfo.isInitialized
	}

	fun saveGroupId(groupId : String) {
		SharedPreferencesUtil.saveGroupId(groupId)
	}

	/**
	 * Case-sensitive username scan; it returns false while the list is unloaded or its puppets are
	 * null or empty.
	 */
	fun checkIfPuppetExit(newPuppetName:String) : Boolean {
		puppetList.value?.let {
			it.puppets?.let {
				if (it.isNotEmpty()) {
					for (person in it) {
						if (person.username == newPuppetName) {
							return true
						}
					}
				}
			}
		}

		return false
	}

	/**
	 * On a parse error the listener gets onFail, but onFailure only prints the stack trace and
	 * leaves the listener uncalled.
	 */
	fun getPuppetList(networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.get_puppets(
			groupId, object : ApiCallback {
				override fun onFailure(request: ApiRequest, e: Exception) {
					e.printStackTrace()
				}

				override fun onResponse(request: ApiRequest, response: ApiResponse) {
					try {
						LogUtil.d(Utils.getResultString(request, response))
						val obj =
							JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
						// The anonymous TypeToken subclass keeps the generic type so snake-case
						// Gson can build a PuppetList.
						val type : Type = object: TypeToken<PuppetList>(){}.type
						val newPuppetList : PuppetList = Utils.getSnakeGson().fromJson(obj.toString(), type)

						puppetList.postValue(newPuppetList)
						networkResultListener?.onSuccess(newPuppetList)
					} catch (e : Exception) {
						e.printStackTrace()
						networkResultListener?.onFail()
					}
				}
			}
		)
	}

    fun createNewPuppet(puppetName: String, networkResultListener: NetworkResultListener) {
        val client = HttpApiClient_mtq_api.getInstance()
        client.create_new_puppet(
                groupId,
				puppetName,
				CreateNewPuppetCallback(networkResultListener)
        )
    }

	fun removePuppet(puppetId: String, networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.deletePuppet(
				groupId,
				puppetId,
				RemovePuppetCallback(networkResultListener)
		)
	}

	/**
	 * Unlike most methods here, this one sends the groupId argument, not the stored field.
	 */
	fun addAdmin(groupId: String, userId: String, networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.update_members(
			groupId, "admin", userId, AddAdminCallback(networkResultListener)
		)
	}

	/**
	 * The type string is passed through unchanged as the kind of deletion.
	 */
	fun removeUsers(userId: String, type: String, networkResultListener: NetworkResultWithDataListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.delete_members(
				groupId, type, userId, RemoveUsersCallback(networkResultListener)
		)
	}

	fun transLeader(keys: String, networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.transLeader(
			groupId, keys,
				TransLeaderCallback(networkResultListener)
		)
	}

	fun requestGoods(keys: String, callback: ApiCallback) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.requestGoods(groupId, keys, callback)
	}

	fun updateNickName(userId: String, nickName: String, networkResultListener: NetworkResultWithDataListener? = null) {
		// A user may always rename themself through modify_my_group_info; renaming someone else
		// needs the leader or admin role, and otherwise the listener gets onFail("not admin") and
		// no request is sent.
		if (userId != SharedPreferencesUtil.getMyId()) {
			when (getRole()) {
				"admin", "leader" -> {
					val client = HttpApiClient_mtq_api.getInstance()
					client.modify_users_group_info(
							groupId,
							userId,
							nickName,
							UpdateUserNickNameCallback(networkResultListener)
					)
				}
				else -> {
					networkResultListener?.onFail("not admin")
				}
			}
		} else {
			val client = HttpApiClient_mtq_api.getInstance()
			client.modify_my_group_info(
				groupId,
				nickName,
				UpdateMyNickNameCallback(networkResultListener)
			)
		}
	}

	/**
	 * The keys are serialized with snake-case Gson; an empty role falls into the "apply" branch.
	 */
	fun deleteMotherRank(keys: MotherDeleteApplicationKeys, networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()

		// leaders and admins delete directly, members only apply for deletion
		client.delete_mom_application(when (getRole()) {
			"leader", "admin" -> {
				"autoAccept"
			}
			else -> {
				"apply"
			}

		},
			groupId,
			Utils.getSnakeGson().toJson(keys),
			DeleteMotherRankCallback(networkResultListener)
		)
	}

	/**
	 * The result reaches the screen only through memberDetail; there is no listener, and both
	 * failure paths only print stack traces.
	 */
	fun getMemberDetails(id: String) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.get_my_group_info(groupId, id, "get_my_group_page", object : ApiCallback {
			override fun onFailure(request: ApiRequest, e: java.lang.Exception) {
				e.printStackTrace()
			}

			override fun onResponse(request: ApiRequest, response: ApiResponse) {
				try {
					LogUtil.d(Utils.getResultString(request, response))
					val obj = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))

					val type : Type = object: TypeToken<MemberDetail>(){}.type
					val member : MemberDetail = Utils.getSnakeGson().fromJson(obj.toString(), type)

					memberDetail.postValue(member)
				} catch (e : java.lang.Exception) {
					e.printStackTrace()
				}
			}
		})
	}

	fun getMembers(networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()

		// The callback receives this view model, so it can write the result into this instance.
		client.get_brief_user_list(
			groupId, "", "get_brief_user_list",
			GetMembersCallback(
				networkResultListener = networkResultListener,
				viewModel = this
			)
		)
	}

	/**
	 * Returns without calling the listener if no response has set groupChangedInfo yet. The
	 * request carries a deep copy with files set to null, so groupChangedInfo itself keeps its
	 * files.
	 */
	fun editGroup(changeGroupNickname: String, listener: NetworkResultWithDataListener?) {
		if (!isGroupChangedInfoInitialized()) {
			return
		}

		val type : Type = object : TypeToken<Group>(){}.type
		val groupToUpdate = Utils.deepCopy(groupChangedInfo, type) as Group
		groupToUpdate.files = null

		val client = HttpApiClient_mtq_api.getInstance()

		client.editGroup(
			groupToUpdate,
			EditGroupCallback(
				listener = listener,
				changeGroupNickname = changeGroupNickname,
				viewModel = this
			)
		)
	}

	fun followGroup(action: String, groupId: String, listener: NetworkResultListener?) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.followGroup(action, groupId, FollowGroupCallback(listener))
	}

	fun join(auditsId: String, keys: String, action: String, listener: NetworkResultListener?) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.joinGroup(
			auditsId,
			"",
			action,
			keys,
			JoinGroupCallback(listener)
		)
	}

	/**
	 * With a page size of 10, the next page is requested once the list is within 5 items of the
	 * end of what is loaded.
	 */
	private var pagerConfig = PagingConfig(
		pageSize = PAGE_SIZE,
		prefetchDistance = 5
	)

	/**
	 * A negative page token returns before any request, and neither listener is called.
	 */
	fun getPageGroup(goodStatus: String, pageToken: Double, listener: NetworkResultListener?, newDataListener: () -> Unit) {
		if (pageToken < 0) {
			return
		}

		val client = HttpApiClient_mtq_api.getInstance()

		client.get_my_group(
			groupId, goodStatus, PAGE_SIZE, pageToken,
			GetPageGroupCallback (
				listener = listener,
				pageToken = pageToken,
				newDataListener = newDataListener,
				viewModel = this
			)
		)
	}

	/**
	 * Asks for a single item from token 0.0 with an empty status, a small request that fetches the
	 * group itself.
	 */
	fun getGroup(networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()
		client.get_my_group(groupId, "", 1, 0.0,
			GetGroupCallback(
				networkResultListener = networkResultListener, viewModel = this
			)
		)
	}

	/**
	 * Each call builds a new Pager; cachedIn keeps the loaded pages in viewModelScope, so a new
	 * collector gets them without reloading until the view model is cleared.
	 */
	fun getPagingGroup(): Flow<PagingData<Good>> {
		val finalGroupId: String = groupId
		val model = this
		return Pager(pagerConfig, null, {
			GoodsDataSource(
				groupId = finalGroupId,
				pageSize = PAGE_SIZE,
				listener = GoodsDataSource.GoodsDataListener { obj ->
					val gson = Utils.getSnakeGson()
					// The group object sits under "data", and its goods array sits inside that
					// group.
					val groupJson = obj.getJSONObject("data")
					val typeGroup : Type = object : TypeToken<Group>(){}.type
					val newGroup : Group = gson.fromJson(groupJson.toString(), typeGroup)
					groupRepository.insert(newGroup)
					model.group.postValue(newGroup)

					val jsonArray = groupJson.getJSONArray("goods")
					val goodsGroupType : Type = object : TypeToken<List<Good>>(){}.type
					val goodsGroup : List<Good> = gson.fromJson(jsonArray.toString(), goodsGroupType)

					// The server time is scaled by 1000, so ts 1.5 gives 1500; a missing ts makes
					// optDouble return NaN, which toLong turns into 0.
					val updatedTimeStamps = (obj.optDouble("ts") * 1000).toLong()
					for (good in goodsGroup) {
						good.timestamp = updatedTimeStamps
						good.extras?.let {
							for (k in it) {
								k.timestamp = updatedTimeStamps
							}
						}
					}
					// The posted list holds the same Good instances that the loop below then
					// edits.
					model.goods.postValue(goodsGroup)

					// The snapshot is taken only on the first response, so later pages do not
					// overwrite edits held in groupChangedInfo.
					if (!model.isGroupInitialInfoInitialized()) {
						model.groupInitialInfo = Utils.deepCopy(newGroup, typeGroup) as Group
						model.groupChangedInfo = Utils.deepCopy(newGroup, typeGroup) as Group
					}

					// Each good gets its group's tags, name and id before insertAll, so stored
					// goods can be found by group.
					newGroup.let {
						for (good in goodsGroup) {
							good.tags = it.tags
							good.groupname = it.groupname
							good.groupId = it.groupId
						}
					}

					model.goodRepository.insertAll(goodsGroup)
				}
			)
		}).flow.cachedIn(viewModelScope)
	}

	/**
	 * The callback is passed as an anonymous subclass instance, not the class itself.
	 */
	fun uploadNoticeImage(groupId: String, fileExt: String, base64File: String, networkResultListener: NetworkResultListener) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.uploadImage("group",
			groupId,
			"public_info_image", fileExt, base64File,
			object: UploadNoticeImageCallback(networkResultListener) {}
		)
	}

	fun deleteGroupNoticeImage(groupId: String, networkResultListener: NetworkResultListener) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.deleteGroupsNoticeImage(groupId,
			object: DeleteGroupNoticeImageCallback(networkResultListener) {}
		)
	}

	fun setGroupAvatar(groupId: String, base64File: String, networkResultListener: NetworkResultListener) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.uploadAvatar("group", groupId, "jpg", base64File,
			SetGroupAvatarCallback(networkResultListener))
	}

	fun delGood(goodId:String, networkResultListener: NetworkResultWithDataListener) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.delGoods(groupId, goodId, "", DelGoodCallback(networkResultListener))
	}

	/**
	 * The client is asked for head image details first; the callback carries the image path, the
	 * group and this view model.
	 */
	fun uploadHeadImg(group: Group, imgPath : String, networkResultListener: NetworkResultListener? = null) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.getGroupHeadImage(
		UploadHeadImgCallback(networkResultListener, imgPath, viewModel = this, group = group))
	}

	/**
	 * The !! operators throw NullPointerException when url or path is null, before any upload
	 * starts.
	 */
	internal fun uploadImage(group: Group?, url:String?, filename:String?, path:String?,
	                networkResultListener: NetworkResultListener?) {
		OKHttpUtils.uploadPic(
			url!!, path!!, UploadImageCallback(networkResultListener, group, filename, this))
	}

	internal fun editHeadImage(group: Group?, networkResultListener: NetworkResultListener?) {
		val client = HttpApiClient_mtq_api.getInstance()

		client.editGroup(group,
		EditHeadImageCallback(networkResultListener, this))
	}

	/**
	 * A null notice or a null modifiedAt gives the empty string; otherwise the date is formatted
	 * as yyyy-MM-dd into the string resource.
	 */
	fun getNoticeUpdateTime(notice: PublicNotice?): String {
		if (notice != null) {
			if (notice.modifiedAt != null) {
				return String.format(
					MainApplication.appContext.getString(R.string.group_announcement_lastModified),
					Utils.getCSTDateTimeFromUTC(notice.modifiedAt, "yyyy-MM-dd")
				)
			}
		}
		return ""
	}

	/**
	 * True when nums is null or the four counts sum to zero or less: 0,0,0,0 gives true and
	 * 0,1,0,0 gives false; a null count throws.
	 */
	fun getNoMomSetting(nums: RankNums?): Boolean {
		if (nums == null) {
			return true
		} else {
			return !(nums.aoma!! + nums.qinma!! + nums.fenshi!! + nums.jianlou!! > 0)
		}
	}

	/**
	 * Any other role, including null, gives false.
	 */
	fun isGroupUsers() =
		when (group.value?.role) {
		"leader", "admin", "member" ->
			true
		else -> false
	}

	fun isLeader() = getRole() == "leader"

	/**
	 * A leader also counts as an admin.
	 */
	fun isAdmin() = getRole() == "admin" || isLeader()

	fun isMember() = getRole() == "member"
	fun getRankNums() = group.value?.rankNums

	/**
	 * postValue lets this run from any thread; it does nothing before the first paging response.
	 */
	fun updateGroup() {
		if (::groupChangedInfo.isInitialized) {
			group.postValue(groupChangedInfo)
		}
	}

	companion object {
		/**
		 * Used both by the pager config and by the page requests in getPageGroup.
		 */
		const val PAGE_SIZE = 10
	}
}
