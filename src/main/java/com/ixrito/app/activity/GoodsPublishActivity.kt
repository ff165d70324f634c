/*
 * Lets the user publish a new goods listing, or edit an existing one, as a main entry plus
 * numbered items, each held as a Tokuten row in a RecyclerView. The adapter calls back through
 * GoodsPublishListener to add, delete and submit items, and submitGoods pulls the assembled Good
 * from the adapter, validates it and turns character names into ids. Submission then runs as a
 * chain: preUploadPic gets a good id, server file names and upload URLs, uploadAllPic sends each
 * local image, and publish creates or edits the listing once every upload has succeeded. A
 * progress dialog stays up across the chain, and each failure path dismisses it on the UI thread.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.ixrito.R
import com.ixrito.app.adapters.GoodsPublishAdapter
import com.ixrito.app.data.Good
import com.ixrito.app.data.GoodPic
import com.ixrito.app.data.Group
import com.ixrito.app.data.Pic
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.listener.GoodsPublishListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.network.api.OKHttpUtils
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.ActivityGoodsPublishBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

@AndroidEntryPoint
class GoodsPublishActivity : Hilt_GoodsPublishActivity(), GoodsPublishListener {

    private lateinit var binding: ActivityGoodsPublishBinding
    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    /**
     * Rows shown by the adapter. Item 1 is always at index 0, and any extra items follow it in
     * order.
     */
    private var dataSet = arrayListOf<Tokuten>()

    private lateinit var workname: String
    /**
     * Set by the edit-mode observer to the loaded Good.
     */
    private var mGood: Good? = null
    /**
     * Read from the "isEdit" extra. It picks the title, the messages, the analytics event and
     * whether publish creates or edits.
     */
    private var isEditMode: Boolean = false
    private var qinmaNum = 0
    private var fenshiNum = 0
    /**
     * Names of the work's custom characters, taken from the group's customWorks entry under
     * "characters".
     */
    private var customChar = arrayListOf<String>()
    /**
     * Built in preUploadPic from the returned good_id and image lists, then read by uploadAllPic.
     */
    private var goodPic: GoodPic? = null

    private val goodsPublishAdapter = GoodsPublishAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.change.text = "切换新版"
        val group: Group
        // API 33 and above use the typed getSerializableExtra overload, and older versions cast
        // the result instead. If there is no group extra, onCreate returns before the listeners
        // and the adapter are set up.
        if (Build.VERSION.SDK_INT >= 33) {
            group = intent?.getSerializableExtra("group", Group::class.java) ?: return
        } else {
            val groupTmp = intent?.getSerializableExtra("group") as? Group ?: return
            group = groupTmp
        }
        isEditMode = intent?.getBooleanExtra("isEdit", false)?: false
        workname = intent?.getStringExtra("workname").toString()

        qinmaNum = group.rankNums?.qinma?:0
        fenshiNum = group.rankNums?.fenshi?:0
        // Maps the custom characters of this work to their names. A null or empty result becomes
        // an empty ArrayList, so the adapter always gets a list.
        customChar = group.customWorks?.get(workname)?.get("characters")?.map { it.name }
            .run {
                if (this.isNullOrEmpty()) { arrayListOf() } else { arrayListOf(*this.toTypedArray() ) }
            }
        // The switch to the new publish screen is hidden while editing, since it would drop the
        // loaded goods.
        binding.change.visibility = if (isEditMode) View.GONE else View.VISIBLE

        binding.goodsPublishBack.setOnClickListener {
            finishPublish(true)
        }
        binding.change.setOnClickListener {
            change(group)
        }
        // In new mode the list starts with one blank item whose types list is preset, stamped with
        // the current time. In edit mode the rows arrive later through updateEditModeData.
        if (isEditMode) {
            binding.goodsPublishTitle.text = "编辑谷子"
            updateEditModeData()
        } else {
            binding.goodsPublishTitle.text = "发布新谷"
            dataSet.add(
                Tokuten(
                description = "",
                types = arrayListOf("吧唧"),
                timestamp = System.currentTimeMillis()))
        }

        // The adapter gets its listener, mode, characters, context, workname and rows before it is
        // attached to the RecyclerView.
        goodsPublishAdapter.listener = this
        goodsPublishAdapter.isEditMode = isEditMode
        goodsPublishAdapter.customChar = customChar
        goodsPublishAdapter.context = this
        goodsPublishAdapter.workname = workname
        goodsPublishAdapter.dataSet = dataSet
        // Clearing the item animator stops change animations when rows are added, removed or
        // refreshed.
        binding.goodsPublishRv.itemAnimator = null
        binding.goodsPublishRv.adapter = goodsPublishAdapter

        // resultDialog is assigned here and shown later by publish when the server accepts the
        // goods.
        resultDialog = LayoutUtils.setResultDialog(this, R.drawable.ic_check_36dp, getString(if (isEditMode) R.string.dialog_good_edit_ok else R.string.dialog_good_pulish_ok))

    }

    /**
     * Asks for confirmation first. On confirm it opens GoodsPublish2Activity with the same group
     * and workname and finishes this screen, so anything entered here is dropped.
     */
    private fun change(group: Group) {
        DoubleBtnWithContentDialog(this).setContent("切换新版后，您的谷子将会被清空，是否继续？")
            .setBtn1Text("取消").setBtn2Text("切换").setBtn1ClickListener {
                it.dismiss()
            }.setBtn2ClickListener {
                it.dismiss()
                openPublish2(group)
                finish()
            }.setTitle("温馨提示").show()
    }

    private fun openPublish2(group: Group) {
        val intent = Intent(applicationContext, GoodsPublish2Activity::class.java)
        intent.putExtra("group", group)
        intent.putExtra("workname", workname)
        startActivity(intent)
    }

    /**
     * Starts the load on the view model and rebuilds the rows each time mGoods emits a non-null
     * Good.
     */
    private fun updateEditModeData() {
        goodsDetailViewModel.getGoods()
        goodsDetailViewModel.mGoods.observe(this) { goods ->
            goods?: return@observe
            mGood = goods
            // The main title, description and pic0 image belong to the whole listing and go to
            // adapter fields, not to a row.
            goodsPublishAdapter.goodMainTitle = goods.title
            goodsPublishAdapter.goodMainDesc = goods.description?:""
            goodsPublishAdapter.goodMainImage = goods.files?.pic0

            // Item 1 is rebuilt from the Good's top-level fields: title0 is its title, pic1 is its
            // image and the official flag chooses the issuer label.
            val data = Tokuten(
                extraId = goods.goodId,
                title = goods.title0,
                files = SingleFiles(goods.files?.pic1),
                types = goods.types,
                characters = goods.characters,
                issuer = if (goods.official) "官方" else "同人",
                goodsStageStarts = goods.goodsStageStarts,
                itemForbids = goods.itemForbids,
                originPrices = goods.originPrices,
                status = goods.status,
                set = goods.set,
                cancelLimit = goods.cancelLimit,
                cancelLimitEnds = goods.cancelLimitEnds,
                maProtection = goods.maProtection,
                maProtectionTime = goods.maProtectionTime,
                qinmaE1 = goods.qinmaE1,
                qinmaE2 = goods.qinmaE2,
                fenshiE1 = goods.fenshiE1,
                fenshiE2 = goods.fenshiE2,
                timestamp = goods.timestamp,
                aomaForce = goods.aomaForce)

            // Clearing first keeps a second emission from adding duplicate rows. Item 1 goes in
            // first and the extras follow in their stored order.
            dataSet.clear()
            dataSet.add(data)
            goods.extras?.forEach {
                dataSet.add(it)
            }

            goodsPublishAdapter.goodStatus = goods.status
            goodsPublishAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Adds a new item that takes on the given item's issuer, types, characters, schedule and
     * protection settings. The description is blank, and the title, image, prices and forbid flags
     * are not carried over.
     */
    override fun addGoods(data: Tokuten) {

        val newData = Tokuten(
            description = "",
            issuer = data.issuer,
            types = data.types,
            characters = data.characters,
            goodsStageStarts = data.goodsStageStarts,
            set = data.set,
            cancelLimit = data.cancelLimit,
            cancelLimitEnds = data.cancelLimitEnds,
            maProtection = data.maProtection,
            maProtectionTime = data.maProtectionTime,
            qinmaE1 = data.qinmaE1,
            qinmaE2 = data.qinmaE2,
            fenshiE1 = data.fenshiE1,
            fenshiE2 = data.fenshiE2,
            aomaForce = data.aomaForce)

        goodsPublishAdapter.addData(newData)
    }

    override fun delGoods(pos: Int) {
        goodsPublishAdapter.delData(pos)
    }

    override fun setRoleType(data: Tokuten, pos: Int) {
    }

    /**
     * Checks run in order and stop at the first failure with a toast. First the listing (title,
     * description, pic0), then item 1 (title0, pic1, types, characters), then the extras.
     */
    override fun submitGoods() {
        val good = goodsPublishAdapter.getGood()
        LogUtil.e("data: $good")
        if (good.title?.isNotEmpty() == true
            && good.description?.isNotEmpty() == true
            && good.files?.pic0?.isNotEmpty() == true
        ) {
            if (good.title0?.isNotEmpty() == true
                && good.files?.pic1?.isNotEmpty() == true
                && good.types?.isNotEmpty() == true
                && good.characters?.isNotEmpty() == true
            ) {
                // The end time is only checked when cancelLimit is true and both times are set.
                // For example, ends 100 and starts 200 is rejected.
                if (good.cancelLimitEnds != null &&
                    good.goodsStageStarts != null &&
                    good.cancelLimit == true &&
                    good.cancelLimitEnds!! < good.goodsStageStarts!!
                ) {
                    showToast("谷子1撤排时间不能早于开排时间")
                    return
                }
                // Extra at index 0 is shown to the user as item 2, hence index + 2.
                good.extras?.forEachIndexed { index, it ->
                    if (it.title?.isNotEmpty() != true
                        || it.files?.pic0?.isNotEmpty() != true
                        || it.types?.isNotEmpty() != true
                        || it.characters?.isNotEmpty() != true
                    ) {
                        showToast("请完善谷子${index + 2}信息")
                        return
                    }
                }
                good.extras?.forEachIndexed { index, it ->
                    if (it.cancelLimitEnds != null &&
                        it.goodsStageStarts != null &&
                        it.cancelLimitEnds!! < it.goodsStageStarts!! &&
                        it.cancelLimit == true
                    ) {
                        showToast("谷子${index + 2}撤排时间不能早于开排时间")
                        return
                    }
                }
                // A missing price does not block submission. It only switches to a confirmation
                // dialog further down.
                var havePrice = true
                // originPrices and itemForbids line up by row i and column j. A price of 0f counts
                // as missing only if that row of itemForbids exists and the matching flag is not
                // 1. For example, prices [10f, 0f] with forbids [0, 1] passes, while forbids [0,
                // 0] clears havePrice. The break only leaves the inner loop.
                good.originPrices?.forEachIndexed { i, prices ->
                    val itemForbids = good.itemForbids?.let {
                        if (it.size > i) {
                            it[i]
                        } else {
                            null
                        }
                    }
                    for (j in prices.indices) {
                        if (prices[j] == 0f && itemForbids != null && itemForbids[j] != 1) {
                            havePrice = false
                            break
                        }
                    }
                }
                // Applies the same zero-price test to each extra using that extra's own
                // itemForbids.
                good.extras?.let {
                    for (extra in it) {
                        val itemForbids = extra.itemForbids
                        extra.originPrices?.forEachIndexed { i, prices ->
                            val itemForbidsTmp = itemForbids?.let {
                                if (it.size > i) {
                                    it[i]
                                } else {
                                    null
                                }
                            }
                            for (j in prices.indices) {
                                if (prices[j] == 0f && itemForbidsTmp != null && itemForbidsTmp[j] != 1) {
                                    havePrice = false
                                    break
                                }
                            }
                        }
                    }
                }
                // Character names are swapped for ids using the workname and the stored group id.
                // A null or empty result becomes an empty ArrayList. This runs before the price
                // dialog, so the Good that dialog receives already holds ids.
                good.characters = good.characters?.map {
                    Utils.getCidFromChar(good.workname, it, SharedPreferencesUtil.getGroupId())
                }.run {
                    if (this.isNullOrEmpty()) {
                        arrayListOf<String>()
                    } else {
                        arrayListOf(*this.toTypedArray()) as ArrayList<String>
                    }
                }
                good.extras?.forEach { it ->
                    it.characters = it.characters?.map {
                        Utils.getCidFromChar(good.workname, it, SharedPreferencesUtil.getGroupId())
                    }.run {
                        if (this.isNullOrEmpty()) {
                            arrayListOf<String>()
                        } else {
                            arrayListOf(*this.toTypedArray()) as ArrayList<String>
                        }
                    }
                }
                if (!havePrice) {
                    showPriceNoticeDialog(good)
                } else {
                    showProcessDialog()
                    preUploadPic("", good)
                }
            } else {
                showToast("请完善谷子1信息")
            }
        } else {
            showToast("请完善新谷信息")
        }
    }

    /**
     * Confirming here starts the same upload chain as a fully priced submission. Cancelling only
     * closes the dialog.
     */
    private fun showPriceNoticeDialog(good: Good) {
        val tips = if (isEditMode){"确定修改"}else{"继续发布"}
        DoubleBtnWithContentDialog(this).setContent("还有角色价格未填写，是否$tips？").setTitle("温馨提示").setBtn1Text(getString(R.string.cancel_button)).setBtn2Text(tips).setBtn1ClickListener {
            it.dismiss()
        }.setBtn2ClickListener {
            showProcessDialog()
            preUploadPic("", good)
            it.dismiss()
        }.show()
    }

    /**
     * Both callers pass an empty goodsId. With no extras, extra stays an empty string.
     */
    private fun preUploadPic(goodsId: String, good: Good) {
        // comma-separated indexes of the extra goods, e.g. "0,1,2"
        val extraCount = good.extras?.size ?: 0
        var extra = ""
        for (num in 0 until extraCount) {
            extra += if (num != extraCount - 1) {
                "$num,"
            } else {
                "$num"
            }
        }

        // The callback runs off the UI thread, so each UI change inside it is posted with
        // runOnUiThread.
        HttpApiClient_mtq_api.getInstance().pre_upload(extra, goodsId, object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    showToast("发布失败！")
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                LogUtil.d(Utils.getResultString(response))
                // Any code below 300 is parsed as success. The body is decoded with the SDK's
                // CLOUDAPI_ENCODING charset.
                if (response.code < 300) {
                    val json = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    val duplicateGoodsId = json.getString("good_id")
                    goodPic = GoodPic(duplicateGoodsId)
                    val filenames = json.getJSONObject("filenames")
                    val upload_urls = json.getJSONObject("upload_urls")
                    val extrasName: JSONObject = filenames.getJSONObject("extras")
                    val extrasUrl: JSONObject = upload_urls.getJSONObject("extras")
                    val headPic = arrayListOf<Pic>()
                    val extraPic = arrayListOf<Pic>()
                    // A path starting with "/" is a local file that needs uploading. Its name
                    // becomes the server's file name plus the local extension: server name "abc"
                    // and local "x.jpg" give "abc.jpg". Any other value is kept, with everything
                    // from the first "?" dropped, so "a.jpg?x=1" becomes "a.jpg".
                    val picPath0 = good.files?.pic0
                    if (picPath0 != null && picPath0.startsWith("/")) {
                        val picName0 =
                            filenames.getString("pic0") + "." + File(picPath0).extension
                        good.files?.pic0 = picName0
                        val picUrl0 = upload_urls.getString("pic0")
                        val pic0 = Pic(0, picName0, picUrl0, picPath0)
                        headPic.add(pic0)
                        goodPic?.headPic = headPic
                    } else {
                        good.files?.pic0 = good.files?.pic0?.substringBefore("?")?:""
                    }
                    val picPath1 = good.files?.pic1
                    // pic1 follows the same rule as pic0 and shares the headPic list. headPic is
                    // reassigned here too, so it is still set when only pic1 is local.
                    if (picPath1 != null && picPath1.startsWith("/")) {
                        val picName1 =
                            filenames.getString("pic1") + "." + File(picPath1).extension
                        good.files?.pic1 = picName1
                        val picUrl1 = upload_urls.getString("pic1")
                        val pic1 = Pic(1, picName1, picUrl1, picPath1)
                        headPic.add(pic1)
                        goodPic?.headPic = headPic
                    } else {
                        good.files?.pic1 = good.files?.pic1?.substringBefore("?")?:""
                    }
                    // Keys of the extras object are index strings into good.extras. Names sit
                    // under each key's "pic0", and URLs are strings directly under the key. Local
                    // extra paths are not renamed here; uploadAllPic renames them after each
                    // upload succeeds.
                    extrasName.keys().forEach { key ->
                        val path = good.extras?.get(key.toInt())?.files?.pic0
                        if (path != null && path.startsWith("/")) {
                            val name =
                                extrasName.getJSONObject(key).getString("pic0") + "." + File(path).extension
                            val url = extrasUrl.getString(key)
                            val pic = Pic(key.toInt(), name, url, path)
                            extraPic.add(pic)
                        } else {
                            good.extras?.get(key.toInt())?.files?.pic0 = good.extras?.get(key.toInt())?.files?.pic0?.substringBefore("?")?:""
                        }
                    }
                    goodPic?.extraPic = extraPic

                    // If nothing needs uploading, publish runs right away. Otherwise uploadAllPic
                    // is given the count to wait for.
                    val picNums = headPic.size + extraPic.size
                    if (picNums == 0) {
                        publish(good)
                    } else {
                        uploadAllPic(picNums, good)
                    }
                } else {
                    // A failure while parsing the error detail falls back to the generic toast
                    // instead of throwing from the callback.
                    val detail = try { Utils.getErrorResultDetail(response) } catch (e: Exception) { null }
                    runOnUiThread {
                        if (detail != null && !detail.errMsg.isNullOrEmpty()) {
                            showErrorDialog(detail.errMsg!!)
                        } else {
                            showToast("发布失败！")
                        }
                        processDialog.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Starts every upload at once and counts the successes in picNum. Only the callback that
     * brings picNum up to picNums calls publish. If one upload fails, its dialog is dismissed and
     * the count never reaches picNums, so publish does not run.
     */
    private fun uploadAllPic(picNums: Int, good: Good) {
        var picNum = 0
        // tips changes the failure message between an update and a publish retry.
        val tips = if (isEditMode) { "更新" } else { "发布" }
        goodPic?.headPic?.forEach {
            if (it.picPath != null) {
                OKHttpUtils.uploadPic(it, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        LogUtil.e("onFailure: $Unit")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次${tips}")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        // Closing the body first does not affect isSuccessful, which reads only
                        // the status code.
                        response.close()
                        if (!response.isSuccessful) {
                            runOnUiThread {
                                showToast("图片上传失败，请尝试再次${tips}")
                                processDialog.dismiss()
                            }
                            return
                        }
                        picNum++
                        if (picNum == picNums) {
                            publish(good)
                        }
                    }
                })
            }
        }
        goodPic?.extraPic?.forEach {
            if (it.picPath != null) {
                OKHttpUtils.uploadPic(it, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        LogUtil.e("onFailure: $Unit")
                        runOnUiThread {
                            showToast("图片上传失败，请尝试再次${tips}")
                            processDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        LogUtil.e("onResponse: $response")
                        response.close()
                        if (!response.isSuccessful) {
                            runOnUiThread {
                                showToast("图片上传失败，请尝试再次${tips}")
                                processDialog.dismiss()
                            }
                            return
                        }
                        // After an extra image uploads, each extra whose pic0 still equals the
                        // local path is switched to the server file name. If two extras share a
                        // path, both are renamed.
                        picNum++
                        good.extras?.forEach { extra ->
                            if (it.picPath == extra.files?.pic0) {
                                extra.files?.pic0 = it.picName
                            }
                        }
                        if (picNum == picNums) {
                            publish(good)
                        }
                    }
                })
            }
        }
    }

    /**
     * Sends the finished Good through createOrEditGoods, with isEditMode choosing between create
     * and edit.
     */
    private fun publish(good: Good) {
        HttpApiClient_mtq_api.getInstance()
            .createOrEditGoods(isEditMode, good, object : ApiCallback {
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
                        // On 2xx the result dialog is shown from the main looper and an analytics
                        // event is logged. After 1000 ms a Timer closes the dialog and finishes
                        // the screen.
                        if (response.code in 200..299) {
                            Handler(Looper.getMainLooper()).post {
                                processDialog.dismiss()
                                resultDialog.show()
                            }
                            AliUtils.aliAnalyticsEvent(if (isEditMode) { "goods_edit" } else { "goods_publish" })
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    resultDialog.dismiss()
                                    finishPublish()
                                }
                            }, 1000)
                        } else {
                            // Prefers the server's errMsg in an error dialog and falls back to a
                            // generic toast. The progress dialog is dismissed either way.
                            val detail = Utils.getErrorResultDetail(response)
                            runOnUiThread {
                                if (detail != null && !detail.errMsg.isNullOrEmpty()) {
                                    showErrorDialog(detail.errMsg!!)
                                } else {
                                    showToast("出了一些问题请稍后重试")
                                }
                                processDialog.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            processDialog.dismiss()
                        }
                    }

                }
            })
    }

    /**
     * The message warns that edits will be lost in edit mode and asks to confirm leaving in new
     * mode. Only the confirm button finishes the activity.
     */
    private fun showExitNoticeDialog() {
        val tips = if (isEditMode) { "退出后修改将不会被保存" } else { "确定退出新谷发布?" }
        DoubleBtnWithContentDialog(this).setContent(tips).setTitle("温馨提示").setBtn1Text(getString(R.string.cancel_button)).setBtn2Text("确定").setBtn1ClickListener {
            it.dismiss()
        }.setBtn2ClickListener {
            it.dismiss()
            finish()
        }.show()
    }
    /**
     * User exits pass true and go through the confirmation dialog. The success path in publish
     * passes nothing and finishes directly.
     */
    fun finishPublish(showTips: Boolean = false) {
        if (showTips) {
            showExitNoticeDialog()
        } else {
            finish()
        }
    }

    /**
     * Back is consumed by returning true, so the system does not close the screen before the
     * dialog is answered.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finishPublish(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    lateinit var resultDialog: Dialog
}
