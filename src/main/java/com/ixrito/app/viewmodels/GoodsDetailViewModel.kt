/*
 * Holds the state of one good and its group, read from local repositories when the object is built
 * and refreshed from HttpApiClient_mtq_api calls whose callbacks post new LiveData values. The
 * good id is read once from SharedPreferencesUtil. Most request methods first take groupId from
 * the cached mGoods value and return early when it is null or empty, so a stored good or a
 * getGoods response must be in place before they send anything. goodStatus is refreshed by
 * getGoods and sets the status parameter of the goods and payment-table requests. Shopping car
 * rows and saved rush-number matrices are stored locally, and the rows are turned into the lineup
 * JSON strings sent by updateLineup and updateLineup2.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.Gson
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.CustomCharacterRepository
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodRepository
import com.ixrito.app.data.Group
import com.ixrito.app.data.GroupRepository
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.Pic
import com.ixrito.app.data.PrepareRushNumber
import com.ixrito.app.data.PrepareRushNumberRepository
import com.ixrito.app.data.PuppetList
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.ShoppingCar
import com.ixrito.app.data.ShoppingCarRepository
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodAction
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.data.enums.NotificationAction
import com.ixrito.app.data.enums.PayGoodAction
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.MatrixUtils
import com.ixrito.app.utilities.Utils

import org.json.JSONObject

import javax.inject.Inject

/**
 * Built by injection with five repositories. The property initializers below call the good, group
 * and shopping car repositories directly, so creating the object reads all three.
 */
class GoodsDetailViewModel @Inject constructor(
    private val groupRepository: GroupRepository,
    val goodRepository: GoodRepository,
    private val rushNumberRepository: PrepareRushNumberRepository,
    private val shoppingCarRepository: ShoppingCarRepository,
    private val customCharacterRepository: CustomCharacterRepository
) : ViewModel() {

    //init good_id
    private val goodId: String = SharedPreferencesUtil.getGoodId().orEmpty()

    //get & set good
    val mGoods: MutableLiveData<Good> = MutableLiveData<Good>().apply {
        // Set with value inside apply, so the good is already available to the initializers below.
        // goodStatus, mGoodsOfGroup and mShoppingCars all read mGoods.value, so they must stay
        // declared after this property.
        value = goodRepository.getGood(goodId)
    }

    //control good
    private var goodStatus = mGoods.value?.status

    /**
     * Stays null when the cached good or its groupId is missing, until getGoods posts a group.
     */
    val mGoodsOfGroup: MutableLiveData<Group> = MutableLiveData<Group>().apply {
        value = mGoods.value?.groupId?.let { groupRepository.getGroup(it) }
    }

    /**
     * Local clock minus server time in milliseconds, set on every parsed goods response. For
     * example, a local time of 15000 ms and a server ts of 12.5 s give 2500.
     */
    var diffTime = 0L

    //get shopping car
    val mShoppingCars: MutableLiveData<ArrayList<ShoppingCar>> =
        MutableLiveData<ArrayList<ShoppingCar>>().apply {
            // getShoppingCars can read mGoods.value here because mGoods is initialized above.
            value = getShoppingCars()
        }
    val mLineup = MutableLiveData<Lineup>()
    val mLineupCount = MutableLiveData<Lineup>()
    /**
     * getPaymentTable posts here after a 2xx response.
     */
    val mPaymentTable = MutableLiveData<PaymentTable>()
    /**
     * getPuppetList posts here, and checkIfPuppetExit reads the last posted value.
     */
    val puppetList = MutableLiveData<PuppetList>()

    /**
     * Incremented at the start of each getLineupData(msgId, ...) call, before the group id check.
     */
    var requestNum = 0

    fun getGoods() {
        // Only a closed status is sent. Any other status, including null, is sent as an empty
        // string.
        val status = if (goodStatus == GoodStatus.CLOSED.status) goodStatus else ""
        HttpApiClient_mtq_api.getInstance().get_goods(
            goodId,
            status,
            object : ApiCallback {
                // Transport failures are only printed. Nothing is posted, so the LiveData values
                // keep their previous contents.
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))

                        // The body bytes are decoded with the SDK's CLOUDAPI_ENCODING. Any JSON or
                        // Gson error in this block is caught at the end and printed.
                        val jsonObj = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // data must contain both a goods object and a groups object. getJSONObject
                        // throws when goods is missing, and that happens before any insert or post
                        // below.
                        val data = jsonObj.getJSONObject("data")
                        // Parsed with the snake-case Gson from Utils, using a TypeToken for Good.
                        val newGood = Utils.getSnakeGson()
                            .fromJson<Good>(
                                data.getJSONObject("goods").toString(),
                                GoodTypeToken().type
                            ).apply {
                                // ts is in seconds and may be fractional, so 12.5 becomes 12500
                                // ms. A missing ts gives NaN, and NaN.toLong() is 0.
                                val ts = (jsonObj.optDouble("ts") * 1000).toLong()
                                diffTime = System.currentTimeMillis() - ts
                                timestamp = ts
                                // Each extra is stamped with the same server timestamp as the
                                // good.
                                extras?.forEach {
                                    it.timestamp = ts
                                }
                            }
                        val group = Utils.getSnakeGson()
                            .fromJson<Group>(
                                data.getJSONObject("groups").toString(),
                                GroupTypeToken().type
                            )
                        // customWorks maps a work name to a map of lists, and only the
                        // "characters" list is read. Each entry gets the work name and the group
                        // id before it is stored, with one insertAll call per work.
                        group.customWorks?.forEach {
                            val customCharacters = arrayListOf<CustomCharacter>()
                            it.value["characters"]?.forEach { cc ->
                                cc.workname = it.key
                                cc.groupId = group.groupId
                                customCharacters.add(cc)
                            }
                            customCharacterRepository.insertAll(customCharacters)
                        }
                        // The good is stored locally before it is posted. goodStatus is updated
                        // here too, so later goods and payment-table requests send the new status.
                        goodRepository.insert(newGood)
                        goodStatus = newGood.status
                        // postValue applies the value later on the main thread, so mGoods.value
                        // read straight after this line can still hold the previous good.
                        mGoods.postValue(newGood)
                        mGoodsOfGroup.postValue(group)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * mGoodsOfGroup.value is dereferenced with !!, so a group must already be loaded before this
     * is called.
     */
    fun getMyGood(
        networkResultListener: NetworkResultWithDataListener? = null
    ) {
        HttpApiClient_mtq_api.getInstance().getMyGood(
            goodId,
            mGoodsOfGroup.value!!.groupId,
            MyGoodCallback(networkResultListener)
        )
    }

    /**
     * The group id is not taken from the cached good here, so this call goes out even when mGoods
     * has no group. The second argument to joinGroup is a fixed empty string.
     */
    fun join(
        auditsId: String,
        keys: String,
        action: String,
        listener: NetworkResultListener?
    ) {
        HttpApiClient_mtq_api.getInstance().joinGroup(
            auditsId,
            "",
            action,
            keys,
            JoinCallback(listener)
        )
    }

    /**
     * Uses the same endpoint as getLineup with the flag set to true, plus a position and an extra
     * id. A null groupId is sent as an empty string rather than stopping the call.
     */
    fun getFullLineup(
        networkResultListener: NetworkResultWithDataListener?,
        groupId: String? = mGoodsOfGroup.value?.groupId,
        position: String,
        extraId: String
    ) {

        HttpApiClient_mtq_api.getInstance().getLineup(
            goodId,
            groupId.orEmpty(),
            true,
            position,
            extraId,
            FullLineupCallback(networkResultListener)
        )
    }

    /**
     * Sends the flag as false with an empty position and extra id, and passes this view model to
     * LineupCallback together with the listener.
     */
    fun getLineup(
        networkResultListener: NetworkResultWithDataListener?,
        groupId: String? = mGoodsOfGroup.value?.groupId
    ) {

        HttpApiClient_mtq_api.getInstance().getLineup(
            goodId,
            groupId.orEmpty(),
            false,
            "",
            "",
            LineupCallback(networkResultListener, this)
        )
    }

    /**
     * A missing group is sent as an empty group id instead of stopping the call.
     */
    fun getRushLineup(
        lineUpId: String,
        networkResultListener: NetworkResultWithDataListener? = null
    ) {

        HttpApiClient_mtq_api.getInstance().getLineupRush(
            goodId,
            mGoodsOfGroup.value?.groupId.orEmpty(),
            lineUpId,
            RushLineupCallback(networkResultListener)
        )
    }

    /**
     * mGoodsOfGroup.value is dereferenced with !!, so a group must be loaded first. puppetId is
     * passed on as it is, including null.
     */
    fun getLineupCount(
        networkResultListener: NetworkResultWithDataListener? = null,
        puppetId: String? = null
    ) {

        HttpApiClient_mtq_api.getInstance().getLineupCount(
            goodId,
            mGoodsOfGroup.value!!.groupId,
            puppetId,
            LineupCountCallback(networkResultListener, this)
        )
    }

    /**
     * There are two paths. With no image path, the status is set at once with an empty image name.
     * Otherwise pre_upload runs first, and the path, this view model and the action go to
     * PreUploadStatusCallback. When the group id is missing, the call returns without telling the
     * listener.
     */
    fun updateGoodStatus(
        action: String,
        imgPath: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        if (imgPath.isEmpty()) {
            setGoodStatus(action, imgPath, networkResultListener)
        } else {
            HttpApiClient_mtq_api.getInstance().pre_upload(
                action,
                groupId,
                goodId,
                PreUploadStatusCallback(
                    networkResultListener,
                    imgPath,
                    this,
                    action
                )
            )
        }
    }

    /**
     * Uploads the picture through OKHttpUtils and hands the listener, this view model, the action
     * and the picture to UploadGoodStatusImageCallback.
     */
    internal fun uploadGoodStatusImage(
        pic: Pic,
        action: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        OKHttpUtils.uploadPic(
            pic,
            UploadGoodStatusImageCallback(
                networkResultListener,
                this,
                action,
                pic
            )
        )
    }

    /**
     * updateGoodStatus calls this directly when there is no image. The group id is read again from
     * the cached good at call time rather than passed in.
     */
    internal fun setGoodStatus(
        action: String,
        imageName: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val id = mGoods.value?.groupId
        if (id.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().setGoodStatus(
            id,
            goodId,
            action,
            imageName,
            SetGoodStatusCallback(
                networkResultListener
            )
        )
    }

    /**
     * The parsed table goes both to mPaymentTable and to the optional listener. payGoods calls
     * this after a 2xx pay reply, so its listener is told of success only once the reloaded table
     * arrives.
     */
    fun getPaymentTable(networkResultListener: NetworkResultListener? = null) {
        val status = if (goodStatus == GoodStatus.CLOSED.status) goodStatus else ""
        HttpApiClient_mtq_api.getInstance().get_paytable(goodId, status, object : ApiCallback {
            // Transport failures are only printed, and the listener is not called.
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    // Only a 2xx response is parsed. Any other code, or an exception while
                    // parsing, calls onFail.
                    if (response.code in 200..299) {
                        val jsonObj = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // The whole data object is parsed as the payment table, whereas getGoods
                        // reads nested keys inside data.
                        val data = jsonObj.getJSONObject("data")
                        val newPaymentTable = Utils.getSnakeGson()
                            .fromJson<PaymentTable>(
                                data.toString(),
                                PaymentTableTypeToken().type
                            )
                        mPaymentTable.postValue(newPaymentTable)
                        networkResultListener?.onSuccess(newPaymentTable)
                    } else {
                        networkResultListener?.onFail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }
            }
        })
    }

    /**
     * Sends the same request with the same status rule as getPaymentTable, but the reply goes to
     * PaymentTable2Callback, which also receives this view model.
     */
    fun getPaymentTable2(
        networkResultListener: NetworkResultWithDataListener? = null
    ) {
        val status = if (goodStatus == GoodStatus.CLOSED.status) goodStatus else ""
        HttpApiClient_mtq_api.getInstance().get_paytable(
            goodId,
            status,
            PaymentTable2Callback(networkResultListener, this)
        )
    }

    /**
     * admin and changeSequence are sent unchanged, together with the group id from the cached good
     * and this good's id.
     */
    fun moveLineup(
        admin: Boolean,
        changeSequence: String,
        networkResultListener: NetworkResultListener?
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().moveLineup(
            groupId,
            goodId,
            admin,
            changeSequence,
            MoveLineupCallback(networkResultListener)
        )
    }

    fun transLineup(
        admin: Boolean,
        trans: String,
        transExtra: String,
        networkResultListener: NetworkResultListener?
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().transLineup(
            groupId,
            goodId,
            admin,
            trans,
            transExtra,
            TransLineupCallback(networkResultListener)
        )
    }

    /**
     * Builds the lineup payload for one shopping car row as a two-item list. Index 0 holds the
     * main lineup JSON and index 1 the extra lineup JSON, and the slot not used is an empty
     * string. For example, type "A(套走)", number 2, otherType 0, with goodsId equal to subGoodsId,
     * gives [{"all":{"A":"taozou:2"}}, ""].
     */
    fun getLineupData(shoppingCar: ShoppingCar): ArrayList<String> {
        var type = shoppingCar.type
        // For a type ending in "(套走)", the suffix is removed, "all" is used as the character id,
        // and "taozou:" is put before the number.
        val isTaozou = type.endsWith("(套走)")
        val characterId = if (isTaozou) "all" else shoppingCar.characterId
        if (isTaozou) type = type.substringBefore("(套走)")
        // otherType 1 or 2 replaces the count with a fixed marker string. Any other value uses
        // number as text.
        var num = when (shoppingCar.otherType) {
            1 -> "aoyu:1"
            2 -> "baowei:1"
            else -> shoppingCar.number.toString()
        }
        num = if (isTaozou) "taozou:$num" else num
        // A row whose subGoodsId equals goodsId belongs to the main good and fills the first slot.
        if (shoppingCar.goodsId == shoppingCar.subGoodsId) {
            return arrayListOf(
                Gson().toJson(
                    hashMapOf(
                        characterId to hashMapOf(
                            type to num
                        )
                    )
                ).toString(), ""
            )
        }
        // A row for an extra is keyed by subGoodsId. Its inner map is turned into a JSON string
        // and stored as a string value, so key s1 maps to the text {"c1":{"A":"3"}} rather than to
        // a nested object.
        val newLineupData = hashMapOf(
            shoppingCar.subGoodsId to hashMapOf(
                characterId to hashMapOf(
                    type to num
                )
            )
        )
        val extraLineup = JSONObject()
        newLineupData.forEach {
            extraLineup.put(it.key, Gson().toJson(it.value))
        }
        return arrayListOf("", extraLineup.toString())
    }

    /**
     * Uses the same encoding as getLineupData, but over every stored row for the current good and
     * user. When there are no rows it returns two empty strings. Otherwise both slots are filled,
     * and a side with no rows is "{}".
     */
    fun genLineupData(): ArrayList<String> {
        val shoppingCar = getShoppingCars()
        if (shoppingCar.isEmpty()) return arrayListOf("", "")
        val newLineupData = hashMapOf<String, HashMap<String, String>>()
        val extraLineupData =
            hashMapOf<String, HashMap<String, HashMap<String, String>>>()
        shoppingCar.forEach {
            var type = it.type
            val isTaozou = type.endsWith("(套走)")
            val characterId = if (isTaozou) "all" else it.characterId
            if (isTaozou) type = type.substringBefore("(套走)")
            var num = when (it.otherType) {
                1 -> "aoyu:1"
                2 -> "baowei:1"
                else -> it.number.toString()
            }
            num = if (isTaozou) "taozou:$num" else num
            // Rows that share the same target, character id and type are joined with commas. For
            // example, two main-good rows for character c1, type A, with numbers 1 and 2 give
            // {"c1":{"A":"1,2"}}.
            if (it.goodsId == it.subGoodsId) {
                val characterData = newLineupData[characterId] ?: hashMapOf()
                val typeData = characterData[type]
                // isNullOrEmpty also treats a stored empty string as absent, so the slot is
                // replaced rather than getting a leading comma.
                if (typeData.isNullOrEmpty()) {
                    characterData[type] = num
                } else {
                    characterData[type] = "$typeData,$num"
                }
                // Written back because a map created by the ?: fallback is not yet in
                // newLineupData.
                newLineupData[characterId] = characterData
            } else {
                val lineupData = extraLineupData[it.subGoodsId] ?: hashMapOf()
                val characterData = lineupData[characterId] ?: hashMapOf()
                val typeData = characterData[type]
                if (typeData.isNullOrEmpty()) {
                    characterData[type] = num
                } else {
                    characterData[type] = "$typeData,$num"
                }
                lineupData[characterId] = characterData
                // As for the main lineup, maps created by the fallbacks are only kept once they
                // are stored here.
                extraLineupData[it.subGoodsId] = lineupData
            }
        }
        // Each extra's map becomes a JSON string value, the same format getLineupData produces for
        // a single row.
        val extraLineup = JSONObject()
        extraLineupData.forEach {
            extraLineup.put(it.key, Gson().toJson(it.value))
        }
        return arrayListOf(Gson().toJson(newLineupData).toString(), extraLineup.toString())
    }

    /**
     * Sends both strings as given, with a fixed empty argument and false. The strings are expected
     * in the pair format returned by genLineupData or getLineupData.
     */
    fun updateLineup2(
        lineupStr: String,
        extraLineupStr: String,
        networkResultListener: NetworkResultWithDataListener?
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().updateLineup2(
            groupId,
            goodId,
            "",
            false,
            lineupStr,
            extraLineupStr,
            UpdateLineup2Callback(networkResultListener)
        )
    }

    /**
     * lineUpId picks the slot. When it equals this good's id, lineupStr is the main lineup and the
     * extra is empty. Otherwise the main lineup is "{}" and the extra is {lineUpId: lineupStr},
     * where Gson stores lineupStr as a quoted, escaped string value.
     */
    fun updateLineup(
        lineUpId: String,
        lineupStr: String,
        puppetId: String?,
        networkResultListener: NetworkResultWithDataListener?
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().updateLineup(
            groupId,
            goodId,
            puppetId,
            false,
            if (lineUpId == goodId) {
                lineupStr
            } else {
                JSONObject().toString()
            },
            if (lineUpId == goodId) {
                ""
            } else {
                Gson().toJson(hashMapOf(lineUpId to lineupStr)).toString()
            },
            true,
            UpdateLineupCallback(networkResultListener)
        )
    }

    /**
     * Fetches lineup data for one message id. The callback receives the listener, this view model
     * and msgId.
     */
    fun getLineupData(msgId: String, networkResultListener: NetworkResultListener?) {
        requestNum++
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().getLineupData(
            goodId, groupId, msgId,
            LineupDataCallback(networkResultListener, this, msgId)
        )
    }

    /**
     * Sends the discount text unchanged, and the callback receives only the listener.
     */
    fun updateEstimatedDiscount(
        discount: String,
        networkResultListener: NetworkResultListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().updateEstimatedDiscount(
            discount, groupId, goodId,
            EstimatedDiscountCallback(networkResultListener)
        )
    }

    /**
     * Unlike updateEstimatedDiscount, the callback receives this view model as well as the
     * listener.
     */
    fun updateDiscount(
        discount: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().updateDiscount(
            discount, groupId, goodId,
            UpdateDiscountCallback(networkResultListener, this)
        )
    }

    /**
     * The fee is sent as text, and the callback receives this view model and the listener.
     */
    fun updateMailFee(
        mailFee: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().updateMailFee(
            mailFee, groupId, goodId,
            UpdateMailFeeCallback(networkResultListener, this)
        )
    }

    /**
     * The whole response object, not a data field, is parsed as PuppetList. A parse error calls
     * onFail, while a transport failure is only printed.
     */
    fun getPuppetList(networkResultListener: NetworkResultListener? = null) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().get_puppets(groupId, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val jsonObj = JSONObject(
                        String(
                            response.body,
                            SdkConstant.CLOUDAPI_ENCODING
                        )
                    )
                    val newPuppetList = Utils.getSnakeGson()
                        .fromJson<PuppetList>(
                            jsonObj.toString(),
                            PuppetListTypeToken().type
                        )
                    puppetList.postValue(newPuppetList)
                    networkResultListener?.onSuccess(newPuppetList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    networkResultListener?.onFail()
                }
            }
        })
    }

    /**
     * The name is not checked here. checkIfPuppetExit is a separate call that compares against the
     * last posted puppetList.
     */
    fun createNewPuppet(puppetName: String, networkResultListener: NetworkResultListener) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().create_new_puppet(
            groupId, puppetName,
            CreateNewPuppetCallback(networkResultListener)
        )
    }

    /**
     * Sends only the group id, keys and action. This good's id is not part of the request.
     */
    fun cancelLineup(
        keys: String,
        action: String,
        networkResultListener: NetworkResultListener?
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().cancelLineup(
            groupId, keys, action,
            CancelLineupCallback(networkResultListener)
        )
    }

    /**
     * Unlike most methods here, a missing group id is reported to the listener as onFail(null)
     * before returning.
     */
    fun controlGoods(
        action: GoodAction,
        imageName: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val id = mGoods.value?.groupId
        if (id.isNullOrEmpty()) {
            networkResultListener.onFail(null)
            return
        }
        HttpApiClient_mtq_api.getInstance().control_goods(
            id,
            goodId,
            action.action,
            imageName,
            ControlGoodsCallback(networkResultListener, this)
        )
    }

    /**
     * pre_upload receives the action's string value, and PreUploadCallback receives the image
     * path, this view model and the GoodAction itself. A missing group id is reported as
     * onFail(null).
     */
    fun preUpload(
        action: GoodAction,
        imgPath: String,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) {
            networkResultListener.onFail(null)
            return
        }
        HttpApiClient_mtq_api.getInstance().pre_upload(
            action.action,
            groupId,
            goodId,
            PreUploadCallback(networkResultListener, imgPath, this, action)
        )
    }

    /**
     * Uploads through OKHttpUtils. UploadCallback receives this view model, the action and the
     * picture along with the listener.
     */
    internal fun upload(
        action: GoodAction,
        pic: Pic,
        networkResultListener: NetworkResultWithDataListener
    ) {
        OKHttpUtils.uploadPic(pic, UploadCallback(networkResultListener, this, action, pic))
    }

    /**
     * payPercent and payNum are passed on without any range check.
     */
    fun payNotice(
        payType: String,
        reason: String,
        payPercent: Int,
        payNum: Float,
        networkResultListener: NetworkResultWithDataListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().payNotice(
            groupId,
            goodId,
            payType,
            reason,
            payPercent,
            payNum,
            PayNoticeCallback(networkResultListener)
        )
    }

    /**
     * action.notify is the value sent. extraId may be null and is passed on as it is.
     */
    fun notifications(
        action: NotificationAction,
        extraId: String?,
        networkResultListener: NetworkResultListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().notifications(
            action.notify,
            groupId, goodId, extraId,
            NotificationsCallback(networkResultListener)
        )
    }

    /**
     * reason is sent with the group and good ids, and DelGoodCallback receives only the listener.
     */
    fun delGood(reason: String, networkResultListener: NetworkResultWithDataListener) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().delGoods(
            groupId, goodId, reason,
            DelGoodCallback(networkResultListener)
        )
    }

    /**
     * Sends the good id before the group id, which is the reverse of most calls in this class.
     */
    fun getPayHistory(networkResultListener: NetworkResultWithDataListener) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        HttpApiClient_mtq_api.getInstance().getPayHistory(
            goodId, groupId,
            PayHistoryCallback(networkResultListener)
        )
    }

    /**
     * keys is a JSON object holding only user_id. A 2xx reply reloads the payment table with the
     * same listener, so onSuccess comes from getPaymentTable. A non-2xx reply calls onFail, and
     * exceptions or transport failures are only printed.
     */
    fun payGoods(action: PayGoodAction, userId: String, networkResultListener: NetworkResultListener) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        val keys = JSONObject()
        keys.put("user_id", userId)
        HttpApiClient_mtq_api.getInstance().payGoods(
            action.action,
            groupId,
            goodId,
            keys.toString(),
            object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        if (response.code in 200..299) {
                            getPaymentTable(networkResultListener)
                        } else {
                            networkResultListener.onFail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * pay_id is added only when it is not empty, while pay_type is always added. For example,
     * userId u1, an empty payId and payType t give an object with just user_id u1 and pay_type t.
     */
    fun payGoods2(action: PayGoodAction, userId: String, payId: String, payType: String, networkResultListener: NetworkResultWithDataListener) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return
        val keys = JSONObject()
        keys.put("user_id", userId)
        if (payId.isNotEmpty()) keys.put("pay_id", payId)
        keys.put("pay_type", payType)
        HttpApiClient_mtq_api.getInstance().payGoods(
            action.action,
            groupId,
            goodId,
            keys.toString(),
            PayGoods2Callback(networkResultListener, this)
        )
    }

    /**
     * Also returns when goodId is empty, a check the other group-scoped calls do not make.
     */
    fun getCSVUrl(networkResultListener: NetworkResultListener) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty() || goodId.isEmpty()) return
        HttpApiClient_mtq_api.getInstance()
            .get_paytable_csv(groupId, goodId,
                GetCsvUrlCallback(
                    networkResultListener
                )
            )
    }

    /**
     * The fee method text is sent unchanged with the group and good ids.
     */
    fun updateFeeMethod(
        mailFeeMethod: String,
        networkResultListener: NetworkResultListener
    ) {
        val groupId = mGoods.value?.groupId
        if (groupId.isNullOrEmpty()) return

        HttpApiClient_mtq_api.getInstance().updateMailFeeMethod(
            mailFeeMethod, groupId, goodId,
            UpdateFeeMethodCallback(networkResultListener)
        )
    }

    /**
     * Both ids must be non-null, and the cached good must have types and characters. The saved
     * matrix for that good and user is fitted to the good's current types as rows and characters
     * as columns.
     */
    fun getRushGoodsNumber(goodsId: String?, userId: String?): ArrayList<ArrayList<Int>> {
        return getRushGoodsNumberNow(
            rushNumberRepository.getRushNumber(goodsId!!, userId!!),
            mGoods.value!!.types!!,
            mGoods.value!!.characters!!
        )
    }

    /**
     * Returns an empty list when tokuten, its characters or its types are missing. A null extraId
     * or userId gives a fresh MatrixUtils.createIntMatrix of types.size by characters.size.
     * Otherwise the saved matrix is fitted to the tokuten's layout.
     */
    fun getRushGoodsNumber(extraId: String?, userId: String?, tokuten: Tokuten?): ArrayList<ArrayList<Int>> {
        if (tokuten == null) return arrayListOf()
        val characters = tokuten.characters ?: return arrayListOf()
        val types = tokuten.types ?: return arrayListOf()
        return when {
            extraId == null -> {
                MatrixUtils.createIntMatrix(types.size, characters.size)
            }
            userId == null -> {
                MatrixUtils.createIntMatrix(types.size, characters.size)
            }
            else -> {
                getRushGoodsNumberNow(
                    rushNumberRepository.getRushNumber(extraId, userId),
                    types,
                    characters
                )
            }
        }
    }

    /**
     * Stores the matrix together with the types and characters it was built for, so
     * getRushGoodsNumberNow can later tell whether the layout has changed.
     */
    fun insertRushGoodsNumber(rushNumber: ArrayList<ArrayList<Int>>, goodsId: String, userId: String, characters: ArrayList<String>, types: ArrayList<String>) {
        rushNumberRepository.insertRushNumber(PrepareRushNumber(goodsId, userId, rushNumber, characters, types))
    }

    fun deleteRushGoodsNumber(goodsId: String, userId: String) {
        rushNumberRepository.deleteRushNumber(goodsId, userId)
    }

    /**
     * Goes through insertOrUpdate, as updateShoppingCar does. Each change reloads the list from
     * the repository rather than editing it in memory.
     */
    fun addShoppingCar(shoppingCar: ShoppingCar) {
        shoppingCarRepository.insertOrUpdate(shoppingCar)
        mShoppingCars.postValue(getShoppingCars())
    }

    /**
     * Keyed by the cached good's goodId and the stored user id, each empty when missing. A null
     * repository result gives a new empty list.
     */
    fun getShoppingCars(): ArrayList<ShoppingCar> {
        val userId = SharedPreferencesUtil.getMyId().orEmpty()
        val goodsId = mGoods.value?.goodId.orEmpty()
        shoppingCarRepository.getShoppingCar(goodsId, userId)?.let {
            return it as ArrayList<ShoppingCar>
        }
        return ArrayList()
    }

    fun updateShoppingCar(shoppingCar: ShoppingCar) {
        shoppingCarRepository.insertOrUpdate(shoppingCar)
        mShoppingCars.postValue(getShoppingCars())
    }

    fun delShoppingCar(shoppingCar: ShoppingCar) {
        shoppingCarRepository.delete(shoppingCar)
        mShoppingCars.postValue(getShoppingCars())
    }

    /**
     * Deletes by goodsId and subGoodsId only, with no user id in the call, then reloads the list
     * for the current good and user.
     */
    fun delShoppingCar(goodsId: String, subGoodsId: String) {
        shoppingCarRepository.deleteShoppingCar(goodsId, subGoodsId)
        mShoppingCars.postValue(getShoppingCars())
    }

    /**
     * After the delete, the list is reloaded for the cached good and the stored user, which need
     * not match the ids passed in.
     */
    fun delAllShoppingCar(goodsId: String, userId: String) {
        shoppingCarRepository.deleteAllShoppingCar(goodsId, userId)
        mShoppingCars.postValue(getShoppingCars())
    }

    /**
     * Returns an empty string only when the good or its list is missing. index must be within the
     * list, because get throws otherwise.
     */
    fun getCharacter(index: Int): String {
        return mGoods.value?.characters?.get(index) ?: ""
    }

    /**
     * Follows the same rule as getCharacter, applied to the types list.
     */
    fun getType(index: Int): String {
        return mGoods.value?.types?.get(index) ?: ""
    }

    /**
     * Compares usernames exactly against the last posted puppet list. With no list or no puppets
     * it returns false.
     */
    fun checkIfPuppetExit(newPuppetName: String): Boolean {
        if (!puppetList.value?.puppets.isNullOrEmpty()) {
            puppetList.value!!.puppets!!.forEach {
                if (it.username == newPuppetName) return true
            }
        }

        return false
    }

    /**
     * A null record gives a fresh matrix sized types by chars. The layout check compares the
     * lists' toString forms, so order counts: [A, B] and [B, A] are treated as changed.
     */
    private fun getRushGoodsNumberNow(prepareRushNumber: PrepareRushNumber?, types: ArrayList<String>, chars: ArrayList<String>): ArrayList<ArrayList<Int>> {
        if (prepareRushNumber == null) return MatrixUtils.createIntMatrix(types.size, chars.size)
        return if (types.toString() == "${prepareRushNumber.types}" && chars.toString() == "${prepareRushNumber.characters}") {
            LogUtil.d("PrepareRushNumber has not been changed")
            prepareRushNumber.rushNumber!!
        } else {
            LogUtil.d("PrepareRushNumber has been changed!!")
            val typesSaved = prepareRushNumber.types
            val charsSaved = prepareRushNumber.characters
            // Without saved layout lists the cells can't be matched, so a fresh matrix is returned
            // instead.
            if (typesSaved.isNullOrEmpty() || charsSaved.isNullOrEmpty()) {
                MatrixUtils.createIntMatrix(types.size, chars.size)
            } else {
                // Carry saved numbers over to the current type/character layout
                val res = ArrayList<ArrayList<Int>>().apply {
                    // For example, with saved types [A, B], characters [x] and numbers [[1],[2]],
                    // and current types [B, C], row B copies 2 from saved row 1, and row C is not
                    // in the saved types so it gets 0. The result is [[2],[0]].
                    for (i in 0 until types.size) {
                        val ret = ArrayList<Int>().apply {
                            for (j in 0 until chars.size) {
                                val typeNow = types[i]
                                val charNow = chars[j]
                                val typeSavedIndex = typesSaved.indexOf(typeNow)
                                val charSavedIndex = charsSaved.indexOf(charNow)
                                if (typeSavedIndex == -1 || charSavedIndex == -1) {
                                    add(0)
                                } else {
                                    add(prepareRushNumber.rushNumber!![typeSavedIndex][charSavedIndex])
                                }
                            }
                        }
                        add(ret)
                    }
                }
                res
            }
        }
    }

    /**
     * Acts only when the cached good exists and its status is neither READY nor OPEN.
     * deleteRushNumberAll is then called for the good's id and for every extra that has a non-null
     * extraId.
     */
    fun checkIfRushFinished() {
        val goods = mGoods.value
        if (goods != null &&
            goods.status != GoodStatus.READY.status &&
            goods.status != GoodStatus.OPEN.status
        ) {
            rushNumberRepository.deleteRushNumberAll(goodsId = goods.goodId)
            goods.extras
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    it.forEach {
                        it.extraId?.let {
                            rushNumberRepository.deleteRushNumberAll(it)
                        }
                    }
                }
        }
    }
}
