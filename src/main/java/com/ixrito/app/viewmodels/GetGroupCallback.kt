/*
 * Turns the group-detail reply into stored and published data in a fixed order. The group is
 * parsed from "data", its custom characters are saved per work, and the group is saved and posted
 * before onSuccess. The goods in "data.goods" are parsed after that, stamped with the reply time,
 * posted, given the group's fields and saved. Only the first load also keeps two deep copies of
 * the group on the view model.
 */
package com.ixrito.app.viewmodels

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import org.json.JSONObject

/**
 * Handles the group-detail response by storing the group's custom characters, the group and its
 * goods, and by publishing them to the view model.
 */
class GetGroupCallback(
    private val networkResultListener: NetworkResultListener?,
    private val viewModel: GroupDetailViewModel
) : ApiCallback {

    override fun onFailure(request: ApiRequest, e: Exception) {
        e.printStackTrace()
        // Transport errors come here; the listener may be null.
        networkResultListener?.onFail()
    }

    override fun onResponse(request: ApiRequest, response: ApiResponse) {
        try {
            LogUtil.d(Utils.getResultString(request, response))
            // The body is decoded with the SDK's own charset before being parsed as JSON.
            val resultJson = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
            // getJSONObject throws if "data" is missing, and the catch reports onFail.
            val dataJson = resultJson.getJSONObject("data")
            // The TypeToken subclass keeps the generic type, so Gson can build a Group.
            val type = GroupTypeToken().type
            val group: Group = Utils.getSnakeGson().fromJson(dataJson.toString(), type)

            // Each character is tagged with its work name and group id, so the stored rows can be
            // traced back to this group.
            group.customWorks?.forEach { (work, custom) ->
                val customCharacters = mutableListOf<CustomCharacter>()
                // map is used only for its side effects: each character is changed in place and
                // added to the list.
                custom["characters"]?.map {
                    it.workname = work
                    it.groupId = group.groupId
                    customCharacters.add(it)
                }
                // One batch insert is made per work; a work without a "characters" entry inserts
                // an empty list.
                viewModel.customCharacterRepository.insertAll(customCharacters)
            }

            viewModel.groupRepository.insert(group)
            // postValue is used because this callback may run off the main thread.
            viewModel.group.postValue(group)

            // onSuccess comes before the goods are parsed, so a failure on "goods" afterwards
            // still reaches onFail after onSuccess.
            networkResultListener?.onSuccess(group)

            // A missing "goods" array throws here, after the group has already been stored and
            // posted.
            val jsonGoods2 = dataJson.getJSONArray("goods")
            val goodsType = GoodsGroupTypeToken().type
            val group2 = Utils.getSnakeGson().fromJson<MutableList<Good>>(jsonGoods2.toString(), goodsType)

            // "ts" is in seconds and is turned into milliseconds, e.g. 1700000000.5 becomes
            // 1700000000500. A missing "ts" gives NaN, and NaN.toLong() is 0.
            val timestamp = (resultJson.optDouble("ts") * 1000).toLong()
            group2.forEach { good ->
                good.timestamp = timestamp
                if (good.extras != null) {
                    // Extras carry the same fetch time as their parent good.
                    good.extras!!.forEach { it.timestamp = timestamp }
                }
            }
            // The list posted here is the same one that is given group fields and stored below.
            viewModel.goods.postValue(group2)
            // The baseline is captured only on the first load. It uses two separate deep copies,
            // so editing the changed copy leaves the initial copy untouched.
            if (!viewModel.isGroupInitialInfoInitialized()) {
                viewModel.groupInitialInfo = Utils.deepCopy(group, type)
                viewModel.groupChangedInfo = Utils.deepCopy(group, type)
            }

            // Goods take the tags, name and id of the group just loaded, so they can be looked
            // up by group when stored.
            if (group != null) {
                group2.forEach { good ->
                    good.tags = group.tags
                    good.groupname = group.groupname
                    good.groupId = group.groupId
                }
            }
            // The goods are saved in one batch after they get the group's fields, so the stored
            // rows carry its id.
            viewModel.goodRepository.insertAll(group2)


        } catch (e: Exception) {
            e.printStackTrace()
            networkResultListener?.onFail()
        }
    }
}
