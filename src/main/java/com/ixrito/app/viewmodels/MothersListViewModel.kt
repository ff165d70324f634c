/*
 * Fetches, caches and edits the ranking data of a group's works, and turns it into sorted Role
 * lists for screens to show. The network methods call the HttpApiClient_mtq_api singleton with
 * Alibaba cloud API callbacks. Each result goes either into motherList or puppetList LiveData or
 * to a caller-supplied listener. The loadCharacter and loadShiliangCharacter variants read a
 * work's character JSON file from disk, merge in the custom characters for that work, sort them,
 * and attach rank data taken from the current motherList value. So getMotherList must have
 * delivered a value before those loaders produce ranks. checkIfRoleExit only sees roles from the
 * last single-argument loadCharacter call.
 */
package com.ixrito.app.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.CustomCharacterRepository
import com.ixrito.app.data.Moms
import com.ixrito.app.data.MotherApplicationKeys
import com.ixrito.app.data.MotherDeleteApplicationKeys
import com.ixrito.app.data.MotherList
import com.ixrito.app.data.MotherPuppetApplicationKeys
import com.ixrito.app.data.Player
import com.ixrito.app.data.PuppetList
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.WorkFileRepository
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import java.io.File
import javax.inject.Inject
import org.json.JSONObject

/**
 * ViewModel for one group. It holds the last fetched MotherList and PuppetList, and builds role
 * lists from the work files that WorkFileRepository locates.
 */
class MothersListViewModel @Inject constructor(
    private val workFileRepository: WorkFileRepository,
    private val characterRepository: CustomCharacterRepository,
) :
    ViewModel() {

    /**
     * Read once when the ViewModel is built; the !! makes construction throw if no group id is
     * stored. The apply and delete methods instead read SharedPreferencesUtil.getGroupId() again
     * on every call.
     */
    private val groupId = SharedPreferencesUtil.getGroupId()!!
    /**
     * Last list built by loadCharacter(workName) only; checkIfRoleExit searches it. It stays null
     * until that overload runs, and the customWork overload never updates it.
     */
    private var roleListQuickShot: ArrayList<Role>? = null

    /**
     * Posted by getMotherList. The loaders read its current value for customWorks, ranks,
     * shiliangRanks and userInfos.
     */
    val motherList = MutableLiveData<MotherList>()
    /**
     * Posted by getPuppetList and read by getAvailablePuppetList.
     */
    val puppetList = MutableLiveData<PuppetList>()

    /**
     * Requests the ranks of a work and parses the "data" object of the reply into a MotherList. A
     * network failure is only printed, so motherList keeps its old value and no caller is told.
     */
    fun getMotherList(workname: String, action: String = "") {
        HttpApiClient_mtq_api.getInstance().get_ranks(groupId, workname, action, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // Only the "data" member is parsed here; getPuppetList parses the whole body
                    // instead.
                    val dataJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).getJSONObject("data")
                    val typeToken = object : TypeToken<MotherList>() {}.type
                    val newList = (Utils.getSnakeGson().fromJson(dataJson.toString(), typeToken) as MotherList)

                    // Handle custom characters
                    val customWorks = newList.customWorks
                    // customWorks maps a work name to a map whose "characters" entry is a list of
                    // CustomCharacter. The destructured workname here is that map key and shadows
                    // the method's own argument.
                    customWorks?.forEach { (workname, characterMaps) ->
                        val characterArrayList = ArrayList<CustomCharacter>()

                        // Each character is tagged with its work and group before storage so it
                        // can be found by those keys later. A work with no "characters" entry
                        // still reaches insertAll with an empty list.
                        characterMaps["characters"]?.forEach { customCharacter ->
                            customCharacter.workname = workname
                            customCharacter.groupId = groupId
                            characterArrayList.add(customCharacter)
                        }

                        // The repository is updated before the LiveData is posted, one insert per
                        // work.
                        characterRepository.insertAll(characterArrayList)
                    }

                    // postValue delivers on the main thread later, so motherList.value is not
                    // guaranteed to hold newList right after this returns.
                    motherList.postValue(newList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Splits the roles into official and custom ids for the work and sends up to two independent
     * delete requests. The listener is called once per request sent: twice when both id strings
     * are non-empty, never when both are empty. For example, official ids 3 and 5 plus custom id
     * c1 give the strings "3,5" and "c1", and two callbacks follow in any order.
     */
    fun delRoles(roles: ArrayList<Role>, workname: String, networkResultWithDataListener: NetworkResultWithDataListener) {
        // The two id lists are joined with commas. An empty list gives an empty string, which
        // skips that request below.
        val officialIds = TextUtils.join(",", Utils.getOfficialIds(roles, workname)!!)
        val customIds = TextUtils.join(",", Utils.getCustomIds(roles, workname)!!)

        if (officialIds.isNotEmpty()) {
            HttpApiClient_mtq_api.getInstance().del_official_role(groupId, workname, officialIds, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    networkResultWithDataListener.onFail("fail")
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        // Only 2xx counts as success. Any other code must carry an "err_msg"
                        // string in a JSON body. If the body is not JSON or lacks that key, the
                        // exception is caught and the caller gets "Exception" instead.
                        if (response.code >= 200 && response.code < 300) {
                            networkResultWithDataListener.onSuccess(response)
                        } else {
                            val errorMsgJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                            val errorMsg = errorMsgJson.getString("err_msg")
                            networkResultWithDataListener.onFail(errorMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        networkResultWithDataListener.onFail("Exception")
                    }
                }

            })
        }
        if (customIds.isNotEmpty()) {
            HttpApiClient_mtq_api.getInstance().del_custom_role2(groupId, workname, customIds, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    networkResultWithDataListener.onFail("fail")
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        if (response.code >= 200 && response.code < 300) {
                            networkResultWithDataListener.onSuccess(response)
                        } else {
                            val errorMsgJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                            val errorMsg = errorMsgJson.getString("err_msg")
                            networkResultWithDataListener.onFail(errorMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        networkResultWithDataListener.onFail("Exception")
                    }
                }

            })
        }
    }

    /**
     * Sends an application built from keys. The listener gets onSuccess for any response that
     * arrives, whatever its HTTP code, and onFail only when the request fails or handling throws.
     */
    fun applyMotherRank(role: String, keys: MotherApplicationKeys, networkResultListener: NetworkResultListener? = null) {
        // A role of exactly "leader" or "admin" selects the "autoAccept" mode; any other string,
        // including a different case such as "Admin", selects "apply".
        val autoOrApply = if (role == "leader" || role == "admin") "autoAccept" else "apply"

        HttpApiClient_mtq_api.getInstance().send_mom_application(
            autoOrApply,
            SharedPreferencesUtil.getGroupId(),
            Gson().toJson(keys),
            object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        networkResultListener?.onSuccess(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        networkResultListener?.onFail()
                    }
                }
            }
        )
    }

    /**
     * Same flow as applyMotherRank but with no mode argument, and keys are again serialized with a
     * default Gson.
     */
    fun applyPuppetMotherRank(keys: MotherPuppetApplicationKeys, networkResultListener: NetworkResultListener? = null) {
        HttpApiClient_mtq_api.getInstance().send_puppet_mom_application(
            SharedPreferencesUtil.getGroupId(),
            Gson().toJson(keys),
            object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        networkResultListener?.onSuccess(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        networkResultListener?.onFail()
                    }
                }

            }
        )
    }

    /**
     * Uses the same leader/admin rule to choose the mode as applyMotherRank. Here the keys are
     * serialized with the snake-case Gson, so the JSON field names differ from the apply requests.
     */
    fun deleteMotherRank(role: String, keys: MotherDeleteApplicationKeys, networkResultListener: NetworkResultListener? = null) {
        val autoOrApply = if (role == "leader" || role == "admin") "autoAccept" else "apply"
        HttpApiClient_mtq_api.getInstance().delete_mom_application(
            autoOrApply,
            SharedPreferencesUtil.getGroupId(),
            Utils.getSnakeGson().toJson(keys),
            object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        networkResultListener?.onSuccess(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        networkResultListener?.onFail()
                    }
                }

            }
        )
    }

    /**
     * Fetches the group's puppets into puppetList and then notifies the listener. On a network
     * failure the listener is not called.
     */
    fun getPuppetList(networkResultListener: NetworkResultListener? = null) {
        HttpApiClient_mtq_api.getInstance().get_puppets(
            groupId, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(response))
                        val jsonObj = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                        val typeToken = object : TypeToken<PuppetList>() {}.type
                        val newList = (Utils.getSnakeGson().fromJson(jsonObj.toString(), typeToken) as PuppetList)

                        // Posted before the listener runs, but because postValue is asynchronous
                        // the listener can still see the old puppetList.value.
                        puppetList.postValue(newList)
                        networkResultListener?.onSuccess(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        networkResultListener?.onFail()
                    }
                }

            }
        )
    }

    /**
     * Asks the server to create a custom role in the work. The listener is not called on a network
     * failure, and any response that arrives counts as success.
     */
    fun createCustomRole(newRoleName: String, workname: String, networkResultListener: NetworkResultListener? = null) {
        HttpApiClient_mtq_api.getInstance().create_custom_role(groupId, workname, newRoleName, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    networkResultListener?.onSuccess(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }
            }
        })
    }

    /**
     * Builds the role list of a work from its local file plus the custom characters in motherList,
     * then attaches each role's shiliangRanks. A null or blank work name, or a work with no stored
     * file, gives an empty list. The file is read synchronously on the calling thread. A missing
     * file, non-JSON content or no "characters" array throws out of this method, because only the
     * Gson step is caught.
     */
    fun loadShiliangCharacter(workname: String?): ArrayList<Role> {
        if (workname.isNullOrBlank()) {
            return arrayListOf()
        }

        val fileLocation = workFileRepository.getWorkFile(workname)

        if (fileLocation.isNullOrBlank()) {
            return arrayListOf()
        }

        val jsonString = File(fileLocation).readText()
        val jsonObj = JSONObject(jsonString)
        val charsJson = jsonObj.getJSONArray("characters")
        val typeToken = object : TypeToken<ArrayList<Role>>() {}.type
        // A Gson failure turns into an empty list, so custom characters can still be added to it.
        val roleList = try {
            Utils.getSnakeGson().fromJson(charsJson.toString(), typeToken) as ArrayList<Role>
        } catch (e: Exception) {
            arrayListOf<Role>()
        }

        // Handle custom characters
        val customWorks = motherList.value?.customWorks
        val work = customWorks?.get(workname)
        // A copy of the custom list is iterated, so the source in motherList is not changed by
        // this loop.
        val customRoleList = work?.get("characters")?.let { ArrayList(it) }

        // Custom entries are applied in order. A "deleted" entry removes every role whose cid, as
        // a string, equals its id, which includes custom roles added earlier in this loop. Any
        // other entry appends a new Role with the default color. Example: file roles with cid 1, 2
        // and 3, plus entries {id "2", deleted} and {id "c9", name "X"}, give roles 1, 3 and X
        // before sorting.
        customRoleList?.forEach { customRole ->
            if (customRole.type == "deleted") {
                roleList.removeIf { deleteRole ->
                    deleteRole.cid.toString() == customRole.id
                }
            } else {
                val role = Role(
                    name = customRole.name,
                    colors = CommonConstants.DEFAULT_COLOR,
                    cid = customRole.id,
                    quanpin = customRole.quanpin,
                )
                roleList.add(role)
            }
        }

        // Sorting happens after the merge, so appended custom roles take their sorted place
        // instead of staying at the end.
        Utils.sortRole(roleList)

        // Get shiliang ranks
        roleList.forEach { role ->
            role.shiliangRanks = motherList.value?.shiliangRanks?.get(role.cid)
        }

        return roleList
    }

    /**
     * Same as the single-argument version, except that custom characters come from the customWork
     * argument instead of motherList. shiliangRanks are still read from motherList.value.
     */
    fun loadShiliangCharacter(workname: String?, customWork: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>?): ArrayList<Role> {
        if (workname.isNullOrBlank()) {
            return arrayListOf()
        }

        val fileLocation = workFileRepository.getWorkFile(workname)

        if (fileLocation.isNullOrBlank()) {
            return arrayListOf()
        }

        val jsonString = File(fileLocation).readText()
        val jsonObj = JSONObject(jsonString)
        val charsJson = jsonObj.getJSONArray("characters")
        val typeToken = object : TypeToken<ArrayList<Role>>() {}.type
        val roleList = try {
            Utils.getSnakeGson().fromJson(charsJson.toString(), typeToken) as ArrayList<Role>
        } catch (e: Exception) {
            arrayListOf<Role>()
        }

        // Handle custom characters
        val work = customWork?.get(workname)

        val customRoleList = work?.get("characters")?.let { ArrayList(it) }
        customRoleList?.forEach { customRole ->
            if (customRole.type == "deleted") {
                roleList.removeIf { deleteRole ->
                    deleteRole.cid.toString() == customRole.id
                }
            } else {
                val role = Role(
                    name = customRole.name,
                    colors = CommonConstants.DEFAULT_COLOR,
                    cid = customRole.id,
                    quanpin = customRole.quanpin,
                )
                roleList.add(role)
            }
        }

        Utils.sortRole(roleList)

        // Get shiliang ranks
        roleList.forEach { role ->
            role.shiliangRanks = motherList.value?.shiliangRanks?.get(role.cid)
        }

        return roleList
    }

    /**
     * Builds the work's merged and sorted role list as loadShiliangCharacter does, then attaches
     * each role's ranks and stores the result in roleListQuickShot. Empty and error cases are the
     * same: a blank name or missing file gives an empty list, while bad file content throws.
     */
    fun loadCharacter(workName: String?): ArrayList<Role> {
        if (workName.isNullOrBlank()) {
            return arrayListOf()
        }

        val fileLocation = workFileRepository.getWorkFile(workName)
        if (fileLocation.isNullOrBlank()) {
            return arrayListOf()
        }

        val jsonString = File(fileLocation).readText()
        val jsonObj = JSONObject(jsonString)
        val charsJson = jsonObj.getJSONArray("characters")
        val typeToken = object : TypeToken<ArrayList<Role>>() {}.type
        val roleList = try {
            Utils.getSnakeGson().fromJson(charsJson.toString(), typeToken) as ArrayList<Role>
        } catch (e: Exception) {
            arrayListOf()
        }

        // Handle custom characters
        val customWorks = motherList.value?.customWorks
        val work = customWorks?.get(workName)
        val customRoleList = work?.get("characters")?.let { ArrayList(it) }

        customRoleList?.forEach { customRole ->
            if (customRole.type == "deleted") {
                roleList.removeIf { deleteRole ->
                    deleteRole.cid.toString() == customRole.id
                }
            } else {
                val role = Role(
                    name = customRole.name,
                    colors = CommonConstants.DEFAULT_COLOR,
                    cid = customRole.id,
                    quanpin = customRole.quanpin,
                )
                roleList.add(role)
            }
        }

        Utils.sortRole(roleList)

        // For each role, the Moms entry keyed by cid is looked up. Its four member lists are
        // filled with avatar and role from userInfos keyed by userId, then copied onto the Role.
        roleList.forEach { role ->
            val ranks: Moms? = motherList.value?.ranks?.get(role.cid)
            // Refill avatar url and role inside roles
            ranks?.aoma?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            ranks?.qinma?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            ranks?.fenshi?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            ranks?.jianlou?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            // allMa is the first aoma member, or null when aoma is missing or empty. The other
            // three lists are shared by reference, not copied.
            role.allMa = if (ranks?.aoma.isNullOrEmpty()) null else ranks?.aoma!![0]
            role.qinMas = ranks?.qinma
            role.fenShis = ranks?.fenshi
            role.jianLous = ranks?.jianlou
        }

        // Only this overload refreshes the snapshot that checkIfRoleExit searches.
        roleListQuickShot = roleList

        return roleList
    }

    /**
     * Same as loadCharacter(workName), but custom characters come from the customWork argument.
     * Ranks and userInfos are still read from motherList.value, and roleListQuickShot is left
     * unchanged.
     */
    fun loadCharacter(workname: String?, customWork: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>?): ArrayList<Role> {
        if (workname.isNullOrBlank()) {
            return arrayListOf()
        }

        val fileLocation = workFileRepository.getWorkFile(workname)
        if (fileLocation.isNullOrBlank()) {
            return arrayListOf()
        }

        val jsonString = File(fileLocation).readText()
        val jsonObj = JSONObject(jsonString)
        val charsJson = jsonObj.getJSONArray("characters")
        val typeToken = object : TypeToken<ArrayList<Role>>() {}.type
        val roleList = try {
            Utils.getSnakeGson().fromJson(charsJson.toString(), typeToken) as ArrayList<Role>
        } catch (e: Exception) {
            arrayListOf()
        }

        // Handle custom characters
        val work = customWork?.get(workname)
        val customRoleList = work?.get("characters")?.let { ArrayList(it) }

        customRoleList?.forEach { customRole ->
            if (customRole.type == "deleted") {
                roleList.removeIf { deleteRole ->
                    deleteRole.cid.toString() == customRole.id
                }
            } else {
                val role = Role(
                    name = customRole.name,
                    colors = CommonConstants.DEFAULT_COLOR,
                    cid = customRole.id,
                    quanpin = customRole.quanpin,
                )
                roleList.add(role)
            }
        }

        Utils.sortRole(roleList)

        roleList.forEach { role ->
            val ranks: Moms? = motherList.value?.ranks?.get(role.cid)
            // Refill avatar url and role inside roles
            ranks?.aoma?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            ranks?.qinma?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            ranks?.fenshi?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            ranks?.jianlou?.forEach { member ->
                // Get avatar
                member.avatarUrl = motherList.value?.userInfos?.get(member.userId)?.avatarUrl

                // Get role
                member.role = motherList.value?.userInfos?.get(member.userId)?.role
            }
            role.allMa = if (ranks?.aoma.isNullOrEmpty()) null else ranks?.aoma!![0]
            role.qinMas = ranks?.qinma
            role.fenShis = ranks?.fenshi
            role.jianLous = ranks?.jianlou
        }

        return roleList
    }

    /**
     * Null until getMotherList has posted a value.
     */
    fun getRankNums() = motherList.value?.rankNums

    /**
     * Empty string until a MotherList is available or when it has no workname.
     */
    fun getWorkName() = motherList.value?.workname ?: ""

    /**
     * Returns the username of each puppet whose userId does not match any player in motherNow,
     * keeping puppet order. Example: puppets with userIds u1 and u2 and motherNow holding u2 give
     * only the username of u1. It returns an empty list when puppetList has no puppets, and every
     * puppet when motherNow is null or empty.
     */
    fun getAvailablePuppetList(motherNow: List<Player>?): ArrayList<String> {
        val res = arrayListOf<String>()

        if (!puppetList.value?.puppets.isNullOrEmpty()) {
            puppetList.value?.puppets?.forEach { puppet ->
                var alreadyHasMom = false
                if (!motherNow.isNullOrEmpty()) {
                    motherNow.forEach { mother ->
                        if (puppet.userId == mother.userId) {
                            alreadyHasMom = true
                            // return@forEach ends only this call of the inner lambda, so the
                            // remaining mothers are still compared, but the flag stays true once
                            // it is set.
                            return@forEach
                        }
                    }
                }
                if (!alreadyHasMom) {
                    // The username of each puppet kept here is asserted non-null.
                    res.add(puppet.username!!)
                }
            }
        }

        return res
    }

    /**
     * Returns true when some role in the last loadCharacter(workName) snapshot has exactly this
     * name. The match is case-sensitive with no trimming, and the result is false when that
     * overload has not run or produced no roles.
     */
    fun checkIfRoleExit(newRoleName: String): Boolean {
        var result = false

        if (!roleListQuickShot.isNullOrEmpty()) {
            for (role in roleListQuickShot!!) {
                if (role.name == newRoleName) {
                    result = true
                    break
                }
            }
        }

        return result
    }

}
