/*
 * Runs a screen that publishes a new goods listing or edits an existing one, where the listing is
 * one main entry plus extra entries held in a RecyclerView adapter. On creation it reads a Good
 * and a Group from the intent. A non-empty good id switches on edit mode and seeds the adapter
 * from that Good; otherwise one blank Tokuten starts the list. A save runs adapter.getGood(), then
 * validation, an optional missing-price prompt, a pre_upload request for file names and upload
 * URLs, uploads of local images, createOrEditGoods and finally doNext. isSubmitGood, set just
 * before submit, picks doNext's branch, and goodId carries the server id across later saves.
 */
package com.ixrito.app.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.adapters.GoodsPublish2Adapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.GoodPic
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.Pic
import com.ixrito.app.data.RoleTypeData
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GoodsPublishListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.databinding.ActivityGoodsPublishBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

@AndroidEntryPoint
class GoodsPublish2Activity : Hilt_GoodsPublish2Activity(), GoodsPublishListener {
    private lateinit var binding: ActivityGoodsPublishBinding

    /**
     * The Good passed in by the caller; its goodId decides edit mode and its fields seed the
     * adapter in updateEditModeData.
     */
    private var mGood: Good? = null
    private var mGroup: Group? = null

    /**
     * Set by addGoods (false) or submitGoods (true) right before submit and read only in doNext,
     * after the asynchronous publish chain finishes, to choose between opening a preview and
     * appending a new entry.
     */
    private var isSubmitGood = false
    private val goodsPublishAdapter = GoodsPublish2Adapter()

    /**
     * The group's main work name first, then each extra work name; stays empty when no group was
     * passed.
     */
    private var worknames: ArrayList<String> = ArrayList()

    /**
     * Filled in the pre_upload response with the server good id and the head and extra Pic lists
     * that uploadAllPic walks.
     */
    private var goodPic: GoodPic? = null

    /**
     * The same list object is handed to the adapter in onCreate, so clearing or adding here
     * changes what the adapter shows once it is notified.
     */
    private val dataSet = ArrayList<Tokuten>()

    //是否为编辑模式
    private var isEditMode = false
    /**
     * Starts from the incoming Good and is replaced by the id the server returns after a publish,
     * so a later save from this screen sends that id; it also picks titles, dialog wording and the
     * upload toast text.
     */
    private var goodId: String? = null

    /**
     * Receives the result of GoodsRoleTypeSetActivity launched by setRoleType; only result code
     * 303 is applied, with a missing pos falling back to 0 and missing data to an empty list,
     * replacing that row's role-type data.
     */
    private val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 303) {
            val pos = result.data?.getIntExtra("pos", 0) ?: 0
            // API 33 and up use the typed getSerializableExtra; older versions use the untyped
            // call, and the as? cast turns a mismatched extra into null.
            val data = (if (Build.VERSION.SDK_INT >= 33) result.data?.getSerializableExtra(
                "data", java.util.ArrayList::class.java
            ) else result.data?.getSerializableExtra("data")) as? ArrayList<RoleTypeData>
            goodsPublishAdapter.updateItem(pos, data ?: ArrayList())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.change.text = "切换旧版"
        // Resets the stored custom-character set to empty each time this screen is created.
        SharedPreferencesUtil.saveCustomChar(HashSet())
        // Same API 33 split as the launcher; a missing or wrong-typed extra leaves mGood null,
        // which means create mode.
        mGood =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                "good",
                Good::class.java
            ) else intent.getSerializableExtra(
                "good"
            ) as? Good
        goodId = mGood?.goodId
        // Both a null id and an empty id count as creating a new good.
        isEditMode = !goodId.isNullOrEmpty()
        mGroup =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                "group",
                Group::class.java
            ) else intent.getSerializableExtra(
                "group"
            ) as? Group
        val workname = intent.getStringExtra("workname").toString()
        // Example: a group with main work A and extra works B and C yields [A, B, C]; with no
        // group the list stays empty.
        worknames = ArrayList<String>().apply {
            mGroup?.tags?.workname?.let { add(it) }
            addAll(mGroup?.tags?.extraWorks?.map { it.workname } ?: ArrayList())
        }
        // Switching to the older screen is offered only when creating.
        binding.change.visibility = if (isEditMode) View.GONE else View.VISIBLE
        binding.goodsPublishBack.setOnClickListener { finishPublish() }
        binding.change.setOnClickListener { change(workname) }
        if (goodId.isNullOrEmpty()) {
            binding.goodsPublishTitle.text = "发布新谷"
            // Create mode starts with a single mostly-null Tokuten; the current time goes in the
            // position that updateEditModeData fills from good.timestamp.
            dataSet.add(
                Tokuten(
                    null, null, null, "", null, null,
                    null, null, null, null, null, null, null, null,
                    false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, false, null, System.currentTimeMillis(),
                    null, null, null, null, null, null, null, null, null
                )
            )
        } else {
            binding.goodsPublishTitle.text = "编辑谷子"
            // Edit mode replaces dataSet with entries built from mGood before the adapter is
            // attached below.
            updateEditModeData()
        }
        // The adapter is fully configured before it is set on the RecyclerView, so its first bind
        // already sees these values.
        goodsPublishAdapter.listener = this
        goodsPublishAdapter.context = this
        goodsPublishAdapter.goodMainWork = mGood?.workname ?: ""
        goodsPublishAdapter.worknames = worknames
        // With no group type on the group, the first entry of CommonConstants.GROUP_TYPES is used.
        goodsPublishAdapter.groupType = mGroup?.tags?.groupType ?: CommonConstants.GROUP_TYPES[0]
        goodsPublishAdapter.dataSet = dataSet
        // Removing the item animator makes row updates redraw without change animations.
        binding.goodsPublishRv.itemAnimator = null
        binding.goodsPublishRv.adapter = goodsPublishAdapter
    }

    /**
     * Asks for confirmation; on confirm it opens the older publish screen with the same work name
     * and group and finishes this one, dropping the entries entered here.
     */
    private fun change(workname: String) {
        DoubleBtnWithContentDialog(this)
            .setContent("切换旧版后，您的谷子将会被清空，是否继续？")
            .setBtn1Text("取消")
            .setBtn2Text("切换")
            .setBtn1ClickListener { dialog -> dialog.dismiss() }
            .setBtn2ClickListener { dialog ->
                dialog.dismiss()
                openPublish(workname)
                finish()
            }
            .setTitle("温馨提示")
            .show()
    }

    private fun openPublish(workname: String) {
        // Without a group nothing is opened, yet change() still finishes this screen afterwards.
        if (mGroup == null) return
        val intent = Intent(applicationContext, GoodsPublishActivity::class.java)
        intent.putExtra("workname", workname)
        intent.putExtra("group", mGroup)
        startActivity(intent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateEditModeData() {
        val good = mGood ?: return
        goodsPublishAdapter.goodMainTitle = good.title
        goodsPublishAdapter.goodMainDesc = good.description ?: ""
        // The main image prefers pic0, then pic1, then an empty string; example: pic0 empty and
        // pic1 "x.jpg" gives "x.jpg".
        val mainImage = when {
            !good.files?.pic0.isNullOrEmpty() -> good.files?.pic0
            !good.files?.pic1.isNullOrEmpty() -> good.files?.pic1
            else -> ""
        }
        goodsPublishAdapter.goodMainImage = mainImage ?: ""
        // Arguments are positional: the files carry only pic1, the official flag becomes the label
        // "官方" or "同人", and prices, forbids, limits and force flags are copied from the good.
        val data = Tokuten(
            good.goodId,
            SingleFiles(good.files?.pic1),
            good.title0,
            null,
            if (good.official) "官方" else "同人",
            good.types,
            good.characters,
            null,
            null,
            good.goodsStageStarts,
            null,
            good.status,
            good.set,
            null,
            false,
            good.cancelLimit,
            good.cancelLimitEnds,
            good.maProtection,
            good.maProtectionTime,
            null,
            good.qinmaE1,
            good.qinmaE2,
            good.fenshiE1,
            good.fenshiE2,
            null,
            null,
            good.originPrices,
            null,
            null,
            good.itemForbids,
            null,
            null,
            null,
            null,
            null,
            good.aomaForce,
            good.shiliangForce,
            good.timestamp,
            good.allowTaozouT,
            null,
            null,
            null,
            null,
            good.buyingLimitAll,
            good.buyingLimitT,
            good.buyingLimitC,
            good.adjustPriceModes,
            good.averagePrices,
            null,
        )
        // Clearing first keeps the main entry at index 0 and the extras at 1..n, which matches the
        // "谷子N" numbering used during validation.
        dataSet.clear()
        dataSet.add(data)
        good.extras?.let { dataSet.addAll(it) }
        goodsPublishAdapter.goodStatus = good.status
        // A full refresh is needed because both the list contents and the header fields changed.
        goodsPublishAdapter.notifyDataSetChanged()
    }

    /**
     * Saves the current entries through the normal submit path; with isSubmitGood false, a
     * successful publish ends in doNext appending a fresh entry.
     */
    override fun addGoods(data: Tokuten) {
        isSubmitGood = false
        submit()
    }

    override fun delGoods(pos: Int) {
        goodsPublishAdapter.delData(pos)
    }


    /**
     * Opens the role-type editor with this entry, its status, the main work name, the group's
     * custom works (an empty map when there is no group) and the row position, so mLauncher can
     * write the result back to the same row.
     */
    override fun setRoleType(data: Tokuten, pos: Int) {
        val customChar = mGroup?.customWorks ?: HashMap()
        val intent = Intent(this, GoodsRoleTypeSetActivity::class.java)
        intent.putExtra("data", data)
        intent.putExtra("status", data.status)
        intent.putExtra("workname", goodsPublishAdapter.goodMainWork)
        // The cast makes putExtra take its Serializable overload.
        intent.putExtra("custom_char", customChar as java.io.Serializable)
        intent.putExtra("pos", pos)
        mLauncher.launch(intent)
    }

    override fun submitGoods() {
        // A true flag makes doNext open the preview after publish and leave this screen.
        isSubmitGood = true
        submit()
    }

    /**
     * Builds a Good from the adapter, fills defaults, validates the main entry and then each
     * extra, checks for missing prices, and then starts the upload chain.
     */
    private fun submit() {
        val good = goodsPublishAdapter.getGood()
        // A null id becomes an empty string, so the server request carries no existing good id.
        good.goodId = goodId ?: ""
        LogUtil.e("data: $good")
        // A null or zero stage start, and below a null or zero cancel-limit end, are both replaced
        // by the fixed value 9999999999L; each extra gets the same treatment.
        if (good.goodsStageStarts == null || good.goodsStageStarts == 0L) {
            good.goodsStageStarts = 9999999999L
        }
        if (good.cancelLimitEnds == null || good.cancelLimitEnds == 0L) {
            good.cancelLimitEnds = 9999999999L
        }
        if (good.title.isNullOrEmpty()) {
            showToast("请完善新谷信息")
            return
        } else {
            // The main entry requires title0, pic1, types and characters; the first failure stops
            // the whole submit with a toast.
            if (good.title0.isNullOrEmpty()
                || (good.files?.pic1.isNullOrEmpty())
                || good.types.isNullOrEmpty()
                || good.characters.isNullOrEmpty()
            ) {
                showToast("请完善谷子1信息")
                return
            }
            // Checked only when the total limit is above zero, against the larger of the first
            // type limit and the first character limit; example: total 5, type [3], character [8]
            // gives 5 < 8 and is rejected, while total 0 or null skips the check.
            good.buyingLimitAll?.takeIf { it > 0 }?.let { buyingLimitAll ->
                val buyingLimitT = good.buyingLimitT?.firstOrNull() ?: 0
                val buyingLimitC = good.buyingLimitC?.firstOrNull() ?: 0
                if (buyingLimitAll < buyingLimitT.coerceAtLeast(buyingLimitC)) {
                    showToast("谷子1总数限购需大于类型限购或角色限购")
                    return
                }
            }
        }
        // Extras require pic0 rather than pic1; the shown number is index + 2 because the main
        // entry is 谷子1, so extras[0] appears as 谷子2.
        good.extras?.forEachIndexed { index, it ->
            if (it.goodsStageStarts == null || it.goodsStageStarts == 0L) {
                it.goodsStageStarts = 9999999999L
            }
            if (it.cancelLimitEnds == null || it.cancelLimitEnds == 0L) {
                it.cancelLimitEnds = 9999999999L
            }
            if (it.title.isNullOrEmpty()
                || (it.files?.pic0.isNullOrEmpty())
                || it.types.isNullOrEmpty()
                || it.characters.isNullOrEmpty()
            ) {
                showToast("请完善谷子${index + 2}信息")
                // forEachIndexed is inline, so this return leaves submit itself and no later extra
                // is checked.
                return
            }
            it.buyingLimitAll?.takeIf { limit -> limit > 0 }?.let { buyingLimitAll ->
                val buyingLimitT = it.buyingLimitT?.firstOrNull() ?: 0
                val buyingLimitC = it.buyingLimitC?.firstOrNull() ?: 0
                if (buyingLimitAll < buyingLimitT.coerceAtLeast(buyingLimitC)) {
                    showToast("谷子${index + 2}总数限购需大于类型限购或角色限购")
                    return
                }
            }
        }
        // A price counts as missing when it is 0 and the forbid flag at the same row and column is
        // 0; example: prices [[0f, 5f]] with forbids [[0, 1]] marks the first cell missing, while
        // a row with no forbid data is never flagged.
        var havePrice = true
        good.originPrices?.forEachIndexed { i, array ->
            val avoidItems = good.itemForbids?.getOrNull(i)
            // return@row stops scanning the current price row at its first missing cell; havePrice
            // stays false for the rest of the check.
            run row@{
                array.forEachIndexed { j, price ->
                    if (price == 0f && avoidItems?.get(j) == 0) {
                        havePrice = false
                        return@row
                    }
                }
            }
        }
        if (havePrice) {
            good.extras?.let {
                // Extras are scanned only when the main entry passed; continue@loop moves on to
                // the next extra after the first missing cell in the current one.
                loop@ for (tokuten in it) {
                    val niConf = tokuten.itemForbids
                    tokuten.originPrices?.forEachIndexed { i, array ->
                        val avoidItems = niConf?.getOrNull(i)
                        array.forEachIndexed { j, price ->
                            if (price == 0f && avoidItems?.get(j) == 0) {
                                havePrice = false
                                continue@loop
                            }
                        }
                    }
                }
            }
        }
        // Missing prices do not block saving; the user confirms in a dialog, which then runs the
        // same upload chain.
        if (!havePrice) {
            showPriceNoticeDialog(good)
            return
        }

        // The progress dialog stays up across the asynchronous chain, and each failure path and
        // the final success dismiss it.
        processDialog.show()
        preUploadPic(good)
    }

    private fun showPriceNoticeDialog(good: Good) {
        // The confirm button says "确定修改" when editing and "继续发布" when creating.
        val action = if (!goodId.isNullOrEmpty()) "确定修改" else "继续发布"
        DoubleBtnWithContentDialog(this)
            .setContent("还有角色价格未填写，是否$action？")
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(action)
            .setBtn1ClickListener { dialog -> dialog.dismiss() }
            .setBtn2ClickListener { dialog ->
                processDialog.show()
                preUploadPic(good)
                dialog.dismiss()
            }
            .show()
    }


    /**
     * Sends the extra indices and good id to pre_upload and, from the response, renames the main
     * images and queues every local image for upload, then calls uploadAllPic or, with nothing to
     * upload, publish directly.
     */
    private fun preUploadPic(good: Good) {
        var extras = ""
        // Example: three extras give the string "0,1,2"; no extras give an empty string.
        val size = good.extras?.size ?: 0
        for (i in 0 until size) {
            if (i != size - 1) extras += "$i," else extras += "$i"
        }
        val id = good.goodId

        HttpApiClient_mtq_api.getInstance()
            .pre_upload(extras, id, object : ApiCallback {
                // Callbacks run off the UI thread, so every toast and dialog change goes through
                // runOnUiThread.
                override fun onFailure(req: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        showToast("发布失败！")
                        processDialog.dismiss()
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    LogUtil.d(Utils.getResultString(request, response))
                    // Any status of 300 or above is an error; a server message is shown in the
                    // error dialog, and if the body cannot be parsed into a message a generic
                    // toast is shown.
                    if (response.code >= 300) {
                        //请求出错
                        val errorResultDetail = try { Utils.getErrorResultDetail(response) } catch (e: Exception) { null }
                        runOnUiThread {
                            if (!errorResultDetail?.errMsg.isNullOrEmpty()) {
                                showErrorDialog(errorResultDetail?.errMsg ?: "")
                            } else {
                                showToast("发布失败！")
                            }
                            processDialog.dismiss()
                        }
                        return
                    }

                    // The body is decoded with the SDK encoding and must hold good_id, filenames
                    // and upload_urls, the last two each with an extras object keyed by extra
                    // index.
                    val result = JSONObject(
                        String(
                            response.body,
                            SdkConstant.CLOUDAPI_ENCODING
                        )
                    )
                    val tempGoodPic = GoodPic(result.optString("good_id", ""))
                    // Stored on the field so uploadAllPic can walk the Pic lists built below.
                    goodPic = tempGoodPic
                    val filenames = result.getJSONObject("filenames")
                    val uploadUrls = result.getJSONObject("upload_urls")
                    val extraFileNames = filenames.getJSONObject("extras")
                    val extraUploadUrls = uploadUrls.getJSONObject("extras")
                    val headPics = ArrayList<Pic>()
                    val extraPics = ArrayList<Pic>()
                    val pic0 = good.files?.pic0
                    val pic1 = good.files?.pic1
                    good.files?.apply {
                        // A value starting with "/" is a local file: it is renamed to the server
                        // name plus the file's extension and queued as Pic(index, name, upload
                        // URL, local path); example: "/sdcard/a.jpg" with server name "n1" becomes
                        // "n1.jpg".
                        if (pic0?.startsWith("/") == true) {
                            val mainName = "${filenames.getString("pic0")}." + File(pic0).extension
                            this.pic0 = mainName
                            headPics.add(
                                Pic(
                                    0,
                                    mainName,
                                    uploadUrls.getString("pic0"),
                                    pic0
                                )
                            )
                            tempGoodPic.headPic = headPics
                        } else {
                            // An existing remote name keeps only the part before "?", so
                            // "n1.jpg?t=1" becomes "n1.jpg".
                            this.pic0 = this.pic0?.substringBefore("?") ?: ""
                        }
                        if (pic1?.startsWith("/") == true) {
                            val name1 = "${filenames.getString("pic1")}." + File(pic1).extension
                            this.pic1 = name1
                            headPics.add(
                                Pic(
                                    1,
                                    name1,
                                    uploadUrls.getString("pic1"),
                                    pic1
                                )
                            )
                            tempGoodPic.headPic = headPics
                        } else {
                            this.pic1 = this.pic1?.substringBefore("?") ?: ""
                        }
                    }
                    // Keys are extra indices as text; local extra images are queued here but their
                    // pic0 keeps the local path until uploadAllPic replaces it after that upload
                    // succeeds.
                    extraFileNames.keys().forEach { key ->
                        val pic0 = good.extras?.get(key.toInt())?.files?.pic0
                        if (pic0?.startsWith("/") == true) {
                            extraPics.add(
                                Pic(
                                    key.toInt(),
                                    "${extraFileNames.getJSONObject(key).getString("pic0")}." + File(
                                        pic0
                                    ).extension,
                                    extraUploadUrls.getString(key),
                                    pic0
                                )
                            )
                        } else {
                            good.extras?.get(key.toInt())?.files?.apply {
                                this.pic0 = this.pic0?.substringBefore("?") ?: ""
                            }
                        }
                    }
                    tempGoodPic.extraPic = extraPics
                    // Only local images are counted, so an edit that keeps all remote images goes
                    // straight to publish.
                    val allPic = headPics.size + extraPics.size
                    if (allPic != 0) {
                        uploadAllPic(allPic, good)
                    } else {
                        publish(good)
                    }
                }
            })
    }

    //上传图片
    private fun uploadAllPic(allPic: Int, good: Good) {
        // Counts successful uploads across both lists; publish runs only when the count reaches
        // allPic, so one failed upload leaves the count short and publish is never called.
        var uploadIndex = 0
        val action = if (goodId.isNullOrEmpty()) "发布" else "更新"
        goodPic?.headPic?.forEach {
            it.picPath?.let { _ ->
                OKHttpUtils.uploadPic(it, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogUtil.e("onFailure: ${e.printStackTrace()}")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次$action")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        // The status code is still readable after closing, so the body is released
                        // before the success check.
                        response.close()
                        if (!response.isSuccessful) {
                            runOnUiThread {
                                showToast("图片上传失败，请尝试再次$action")
                                processDialog.dismiss()
                            }
                            return
                        }
                        // After a successful upload, the local image is decoded and saved in the
                        // image cache under its server name plus "_".
                        runOnUiThread {
                            val bitmap = BitmapFactory.decodeFile(it.picPath)
                            val manage = ImageManage.get(this@GoodsPublish2Activity)
                            manage.saveToDiskWithFileName(
                                it.picName + "_",
                                bitmap
                            )
                        }
                        // The count is raised on the HTTP callback thread, and whichever callback
                        // reaches allPic calls publish.
                        uploadIndex++
                        if (uploadIndex == allPic) {
                            publish(good)
                        }
                    }
                })
            }
        }
        goodPic?.extraPic?.forEach {
            it.picPath?.let { _ ->
                OKHttpUtils.uploadPic(it, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        LogUtil.e("onFailure: ${e.printStackTrace()}")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次$action")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        response.close()
                        if (!response.isSuccessful) {
                            runOnUiThread {
                                showToast("图片上传失败，请尝试再次$action")
                                processDialog.dismiss()
                            }
                            return
                        }
                        // Each extra whose pic0 still equals this local path is switched to the
                        // uploaded server name, so the published Good points at the uploaded
                        // files.
                        uploadIndex++
                        good.extras?.forEach { tokuten ->
                            if (it.picPath == tokuten.files?.pic0) {
                                tokuten.files?.pic0 = it.picName
                                runOnUiThread {
                                    val bitmap = BitmapFactory.decodeFile(it.picPath)
                                    val manage = ImageManage.get(this@GoodsPublish2Activity)
                                    manage.saveToDiskWithFileName(
                                        it.picName + "_",
                                        bitmap
                                    )
                                }
                            }
                        }
                        if (uploadIndex == allPic) {
                            publish(good)
                        }
                    }
                })
            }
        }
    }

    /**
     * Sends the prepared Good to createOrEditGoods; a non-2xx status shows the server message or a
     * generic toast, while success adopts any returned id and hands control to doNext on the main
     * thread.
     */
    private fun publish(good: Good) {
        HttpApiClient_mtq_api.getInstance()
            .createOrEditGoods(good, object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        showToast("请稍后重试")
                        processDialog.dismiss()
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(response))
                        if (response.code !in 200..299) {
                            val errorResultDetail = Utils.getErrorResultDetail(response)
                            runOnUiThread {
                                if (!errorResultDetail?.errMsg.isNullOrEmpty()) {
                                    showErrorDialog(errorResultDetail?.errMsg ?: "")
                                } else {
                                    showToast("出了一些问题请稍后重试")
                                }
                                processDialog.dismiss()
                            }
                            return
                        }
                        // Records an analytics event whose name is chosen by whether goodId is
                        // empty.
                        AliUtils.aliAnalyticsEvent(if (goodId.isNullOrEmpty()) "goods_edit" else "goods_publish")
                        val result = JSONObject(
                            String(
                                response.body,
                                SdkConstant.CLOUDAPI_ENCODING
                            )
                        )
                        // Posting to the main looper keeps goodId, stored preferences and adapter
                        // changes on the UI thread.
                        Handler(Looper.getMainLooper()).post {
                            processDialog.dismiss()
                            if (!result.optString("good_id")
                                    .isNullOrEmpty()
                            ) {
                                // The returned id is kept, persisted and written into the good, so
                                // the next save from this screen refers to the same good.
                                goodId = result.optString("good_id")
                                SharedPreferencesUtil.saveGoodId(goodId)
                                good.goodId = goodId ?: ""
                            }
                            doNext(good)
                        }
                    } catch (e: Exception) {
                        // Any exception in parsing or handling the response only dismisses the
                        // progress dialog.
                        e.printStackTrace()
                        runOnUiThread {
                            processDialog.dismiss()
                        }
                    }
                }
            })
    }

    /**
     * After a successful publish, either opens the details screen in preview mode or adds a new
     * entry for the next item.
     */
    private fun doNext(good: Good) {
        if (isSubmitGood) {
            // Edit mode reports result 303 to the caller before leaving.
            if (isEditMode) setResult(303, Intent())
            val intent = Intent(this@GoodsPublish2Activity, GoodsDetails2Activity::class.java)
            SharedPreferencesUtil.saveGoodId(good.goodId)
            // The good passed to the preview is marked PRE_POST before being sent along with the
            // group.
            good.status = GoodStatus.PRE_POST.status
            intent.putExtra("good", good)
            intent.putExtra("group", mGroup)
            intent.putExtra("preview", true)
            startActivity(intent)
            finish()
        } else {
            val prices = ArrayList<ArrayList<Float>>()
            good.characters?.forEach {
                val array = ArrayList<Float>()
                good.types?.forEach { _ -> array.add(0f) }
                prices.add(array)
            }
            // The new entry copies the shared settings of the saved good (set, protection, qinma
            // and fenshi values, force flags, timestamp, buying limits) and starts in PRE_POST
            // status, with all item-specific fields null.
            goodsPublishAdapter.addData(
                Tokuten(
                    null, null, null, "", null,
                    null, null, null, good.notificationSetted, null, null, GoodStatus.PRE_POST.status,
                    good.set, null, false, null, null, good.maProtection,
                    good.maProtectionTime, good.maProtectionExpire,
                    good.qinmaE1, good.qinmaE2, good.fenshiE1, good.fenshiE2,
                    null, null, null, null, null, null, null, null, null,
                    null, null, good.aomaForce, good.shiliangForce, good.timestamp,
                    null, null, null, null, null,
                    good.buyingLimitAll, good.buyingLimitT, good.buyingLimitC, null, null, null
                )
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key opens the exit confirmation instead of closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPublish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun finishPublish() {
        showExitNoticeDialog()
    }

    private fun showExitNoticeDialog() {
        // Example: an adapter itemCount of 5 gives 3 in the edit-mode message.
        val goodsNumber = goodsPublishAdapter.itemCount - 2
        val dialog = DoubleBtnWithContentDialog(this)
            .setContent(
                if (goodId.isNullOrEmpty()) "确定退出新谷发布?"
                else "退出后将无法保存谷子${goodsNumber}的内容，如后续需要使用此次编辑内容，建议发布预览。"
            )
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text("确定")
            .setBtn1ClickListener { dialog -> dialog.dismiss() }
            .setBtn2ClickListener { dialog ->
                dialog.dismiss()
                // Finishing here sets no result and saves nothing that has not already been
                // published.
                finish()
            }
        dialog.show()
    }
}
