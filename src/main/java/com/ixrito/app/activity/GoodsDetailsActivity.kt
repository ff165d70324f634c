/*
 * Shows one group-buy goods item and its extras in a list, and lets group leaders move it through
 * its stages, dissolve it, and lets members join the group, set start alerts and claim quantities
 * in a rush dialog. Two view-model LiveData streams, the goods and its group, fill the activity
 * fields and the adapter. Adapter clicks come back through the listener methods. Rush-dialog
 * callbacks save per-puppet numbers, send a lineup update and then poll its result by message id.
 * Most network callbacks move UI work onto the main thread with runOnUiThread or a main-looper
 * Handler, and every busy state is closed by dismissing the shared progress dialog.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.ixrito.R
import com.ixrito.app.adapters.GoodsDetailAdapter
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.Lineup
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.SingleFiles
import com.ixrito.app.data.Tokuten
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.data.enums.GoodAction
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.data.enums.NotificationAction
import com.ixrito.app.data.enums.NotificationSetted
import com.ixrito.app.fragment.dialog.GoodsRushDialogFragment
import com.ixrito.app.listener.GoodsDetailClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.QQShareCallback
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.clearDrawable
import com.ixrito.app.tools.setTopImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.FullImageViewDialog
import com.ixrito.app.utilities.AliUtils
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.GoodsDissolveDialog
import com.ixrito.app.view.JoinGroupDialog
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.app.view.SingleBtnWithEditDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityGoodsDetailsBinding
import com.ixrito.databinding.DialogNextStageBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Acts both as the adapter's click listener and as the rush dialog's listener, so every user
 * action on a row or in the rush dialog lands in this class.
 */
@AndroidEntryPoint
class GoodsDetailsActivity : Hilt_GoodsDetailsActivity(), GoodsDetailClickListener,
    GoodsRushDialogFragment.GoodsRushDialogListener {

    private lateinit var binding: ActivityGoodsDetailsBinding

    companion object {
        const val MINIMUM_DIFF = 0.00000001
    }

    /**
     * Internal rather than private so that code outside the class in the same module can reach the
     * view model, such as the big-image download action built in onShowBigImage.
     */
    internal val goodsDetailViewModel: GoodsDetailViewModel by viewModels()

    private val groupDetailViewModel: GroupDetailViewModel by viewModels()

    private val goodsDetailAdapter: GoodsDetailAdapter = GoodsDetailAdapter()

    /**
     * Only assigned in onLineupRushClick's success callback. onLineupChangePuppet and
     * getLineupData write to it without checking, so they must run only after a rush dialog has
     * been created, which holds when they are reached through that dialog's callbacks.
     */
    internal lateinit var goodsRushDialogFragment: GoodsRushDialogFragment

    /**
     * Empty until the group observer runs. onJoinGroupClick and onOpenGroup pass whatever value it
     * holds at the moment of the click.
     */
    private var groupId: String = ""

    private var rankNums: RankNums? = null

    private var joinGroupStatus: String? = null

    /**
     * Set only after a successful join in this activity instance and never persisted, so a new
     * instance forgets it.
     */
    private var isApplyFollow = false

    private var mGood: Good? = null

    private var mGroup: Group? = null

    private var workname: String? = null

    /**
     * Extras in adapter order: extraData[i] is dataSet[i + 1], because row 0 is built from the
     * main goods in initData.
     */
    private var extraData: ArrayList<Tokuten>? = null

    /**
     * Set by the rank and rush click handlers before anything reads it. saveRushGoodsNumber,
     * onLineupUpdate and getLineupData throw if they run before any lineup click.
     */
    private lateinit var lineUpId: String

    /**
     * Index into extraData, or -1 for the main goods. It is derived as adapter position minus one:
     * for example, position 0 gives -1 and position 2 gives extras[1].
     */
    private var lineupRankPosition = -1

    private var lineupRushPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener is attached before the adapter is set on the RecyclerView, so the first
        // bound rows can already report clicks.
        goodsDetailAdapter.goodsDetailClickListener = this
        initData()

        binding.rcGoodsDetail.adapter = goodsDetailAdapter
        binding.rcGoodsDetail.smoothScrollToPosition(0)

        binding.goodsDetailBack.setOnClickListener { finish() }

        binding.share.setOnClickListener { share() }
    }

    /**
     * Runs on every resume, so the goods, group and puppet list are reloaded after returning from
     * the edit or group screens.
     */
    override fun onResume() {
        super.onResume()
        goodsDetailViewModel.getGoods()
        goodsDetailViewModel.getPuppetList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's countdowns so they no longer tick after the activity is gone, then
        // asks the view model whether a rush has finished.
        goodsDetailAdapter.clearCountDown()
        goodsDetailViewModel.checkIfRushFinished()
    }

    private fun share() {
        val mGoods = mGood
        val mGroup = mGroup
        if (mGoods != null && mGroup != null) {
            // Sharing needs the first picture; without it a toast is shown and no share dialog
            // opens.
            val img = mGoods.files?.pic0
            if (img.isNullOrEmpty()) {
                showToast("图片地址错误")
                return
            }
            val goodId = mGoods.goodId
            val groupId = mGoods.groupId
            val summary = mGoods.title
            // Page path carrying the goods and group ids, handed to both share targets.
            val path = "/pages/old_good_detail/old_good_detail?good_id=$goodId&group_id=$groupId"
            val imgUrl = "${mGroup.oss_domain}/$img"
            // Prefers a locally cached copy of the image. If the image manager has none, the
            // remote URL is shared instead.
            var imgPath = ImageManage.get(this).getImagePathFromUrl(imgUrl)
            if (imgPath == null) {
                imgPath = imgUrl
            }
            LayoutUtils.shareDialog(this, object : QQShareCallback {
                override fun qqShare() {
                    TencentEngine.shareToQQ(this@GoodsDetailsActivity, summary, imgPath!!, path)
                }

                override fun qqZoneShare() {
                    TencentEngine.shareToQQZone(this@GoodsDetailsActivity, summary, imgPath!!, path)
                }

            })
        }
    }

    private fun initData() {
        // Each goods emission rebuilds the whole list: row 0 is the main goods wrapped as a
        // Tokuten, followed by every extra, and the bottom buttons follow the goods status.
        goodsDetailViewModel.mGoods.observe(this) { it ->
            if (it == null) return@observe
            mGood = it
            workname = it.workname
            extraData = it.extras
            goodsDetailAdapter.mainTitle = it.title
            goodsDetailAdapter.diffTime = goodsDetailViewModel.diffTime
            goodsDetailAdapter.goodStatus = it.status
            goodsDetailAdapter.pic = it.files?.pic0 ?: ""
            goodsDetailAdapter.desc = it.description ?: ""
            goodsDetailAdapter.workname = it.workname

            // Copies the main goods into the same type as the extras so the adapter can treat row
            // 0 and the extra rows alike. The issuer label is picked from the official flag.
            val t = Tokuten(
                extraId = it.goodId,
                files = SingleFiles(it.files?.pic1),
                title = it.title0,
                characters = it.characters,
                issuer = if (it.official) {
                    "官方"
                } else {
                    "同人"
                },
                types = it.types,
                goodsStageStarts = it.goodsStageStarts,
                cancelLimit = it.cancelLimit,
                cancelLimitEnds = it.cancelLimitEnds,
                maProtection = it.maProtection,
                maProtectionTime = it.maProtectionTime,
                maProtectionExpire = it.maProtectionExpire,
                qinmaE1 = it.qinmaE1,
                qinmaE2 = it.qinmaE2,
                fenshiE1 = it.fenshiE1,
                fenshiE2 = it.fenshiE2,
                notificationSetted = it.notificationSetted,
                status = it.status,
                aomaForce = it.aomaForce,
                timestamp = it.timestamp
            )

            val dataSet = arrayListOf(t)
            it.extras?.let { extras ->
                for (e in extras) {
                    dataSet.add(e)
                }
            }
            goodsDetailAdapter.dataSet = dataSet
            goodsDetailAdapter.notifyDataSetChanged()
            val status = it.status
            // Picks the label of the notify button for the next stage. Received and closed goods
            // hide the button and turn the edit button into a disabled "ended" label. Any other
            // status only hides the notify button.
            when (status) {
                GoodStatus.OPEN.status -> {
                    binding.goodsDetailNotify.text = getString(R.string.goods_inform_collection)
                }
                GoodStatus.PAYING.status -> {
                    binding.goodsDetailNotify.text = getString(R.string.goods_inform_ordered)
                }
                GoodStatus.ORDERING.status -> {
                    binding.goodsDetailNotify.text = getString(R.string.goods_inform_received)
                }
                GoodStatus.REVEIVED.status, GoodStatus.CLOSED.status -> {
                    binding.goodsDetailNotify.visibility = View.GONE

                    clearDrawable(binding.goodsDetailEdit)
                    binding.goodsDetailEdit.text = "谷子已结束"
                    binding.goodsDetailEdit.isEnabled = false
                }
                else -> {
                    binding.goodsDetailNotify.visibility = View.GONE
                }
            }
            // Dissolving is offered only while isChange() is false, meaning the status is null,
            // PRE_POST, READY or OPEN.
            binding.goodsDetailDissolve.visibility = if (isChange()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Click listeners are set again on each emission. Each call replaces the previous
            // listener, so only one handler is attached.
            binding.goodsDetailEdit.setOnClickListener { editGoods() }
            binding.goodsDetailNotify.setOnClickListener { notifyMsg() }
            binding.goodsDetailDissolve.setOnClickListener { dissolve() }
        }

        // The group emission decides whether the management bar shows, since only leader or admin
        // roles see it. It also stores the join status, rank numbers and group id that later
        // clicks depend on.
        goodsDetailViewModel.mGoodsOfGroup.observe(this) { it ->
            if (it == null) return@observe
            // Assigned first so the avatar branch below reads the oss_domain of this same group.
            mGroup = it
            if (it.role == "leader" || it.role == "admin") {
                binding.goodsDetailBottom.visibility = View.VISIBLE
            } else {
                binding.goodsDetailBottom.visibility = View.GONE
            }
            rankNums = it.rankNums
            joinGroupStatus = it.joinGroupStatus
            groupId = it.groupId
            it.files?.let {
                it["avatar"]?.let {
                    // Absolute or empty avatar values are kept as they are. A relative value such
                    // as "a/b.png" becomes "<oss_domain>/a/b.png".
                    goodsDetailAdapter.avatar = (
                        if (it.startsWith("http") || it.isEmpty()) {
                            it
                        } else {
                            "${mGroup?.oss_domain}/$it"
                        }
                    )
                }
            }
            goodsDetailAdapter.groupname = it.groupname ?: ""
            goodsDetailAdapter.tags = it.tags
            goodsDetailAdapter.role = it.role ?: ""
            goodsDetailAdapter.notifyDataSetChanged()
            // Saves the group id to shared preferences as well, so it outlasts this activity.
            SharedPreferencesUtil.saveGroupId(it.groupId)
        }
    }

    /**
     * Dissolves the goods; asks for a reason when members have already lined up.
     */
    private fun dissolve() {
        // A lineup counts as used when at least one of its rows holds a non-empty entry. The main
        // goods and the extras are checked separately, and a missing list becomes -1, which fails
        // the > 0 test.
        val hasLineup = ((mGood?.lineup?.count { it.any { it.isNotEmpty() } } ?: -1) > 0) || ((mGood?.extras?.count {
            it.lineup?.count { it.any { it.isNotEmpty() } } != 0
        })
            ?: -1 > 0)
        if (!hasLineup) {
            DoubleBtnWithContentDialog(this)
                .setContent("散团后不可恢复，确定散团？").setBtn1Text(getString(R.string.cancel_button))
                .setBtn2Text(getString(R.string.confirm_button))
                .setBtn1ClickListener { dialog -> dialog.dismiss() }
                .setBtn2ClickListener {
                    // With no lineup entries the dissolve is sent with an empty reason after a
                    // plain confirmation.
                    doDissolve("")
                    it.dismiss()
                }
                .setTitle("温馨提示").show()
            return
        }
        // The dissolve dialog returns the typed reason, and the progress dialog is shown before
        // the request because doDissolve dismisses it in both outcomes.
        GoodsDissolveDialog(this) {
            processDialog.show()
            doDissolve(it)
        }.show()
    }

    private fun doDissolve(reason: String) {
        goodsDetailViewModel.delGood(reason, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    showToast("散团通知已发送")
                    processDialog.dismiss()
                    // On success the activity closes, because the goods no longer exist to be
                    // shown.
                    finish()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (data != null) {
                        // The failure payload is cast to String. A null payload skips the toast,
                        // and only the progress dialog closes.
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                }
            }
        })
    }

    private fun editGoods() {
        // Editing waits until both the goods and the group observers have delivered data. Before
        // that the click does nothing.
        if (workname.isNullOrEmpty() || rankNums == null) return
        val group = mGroup ?: return
        Intent(this, GoodsPublishActivity::class.java).also {
            it.putExtra("workname", workname)
            it.putExtra("group", group)
            it.putExtra("isEdit", true)
            startActivity(it)
        }
    }

    /**
     * One dialog serves three stage moves. OPEN sends the pay notice, PAYING uploads an order
     * proof image, and ORDERING uploads a receipt image. imgPath is shared by the picker and OK
     * closures of this dialog.
     */
    private fun notifyMsg() {
        val dialogBinding: DialogNextStageBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.dialog_next_stage, null, false
            )
        var imgPath: String? = null
        val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).show()
        when (mGood?.status) {
            GoodStatus.OPEN.status -> {
                dialogBinding.apply {
                    dialogStageTitle.text = getString(R.string.goods_inform_collection)
                    dialogStageContent.text = getString(R.string.goods_inform_collection_content)
                    dialogStageGroupImg.visibility = View.GONE
                }
            }
            GoodStatus.PAYING.status -> {
                dialogBinding.apply {
                    dialogStageTitle.text = getString(R.string.goods_inform_ordered)
                    dialogStageContent.text = getString(R.string.goods_inform_ordered_content)
                    dialogStageContent.setTextColor(
                        ContextCompat.getColor(
                            this@GoodsDetailsActivity,
                            R.color.main_red
                        )
                    )
                    dialogStageGroupImg.visibility = View.VISIBLE
                    setTopImage(
                        dialogStagePic, this@GoodsDetailsActivity,
                        getString(R.string.goods_inform_ordered_pic), R.drawable.ic_add_pic
                    )
                }
            }
            GoodStatus.ORDERING.status -> {
                dialogBinding.apply {
                    dialogStageTitle.text = getString(R.string.goods_inform_received)
                    dialogStageContent.text = getString(R.string.goods_inform_received_content)
                    dialogStageGroupImg.visibility = View.VISIBLE
                    setTopImage(
                        dialogStagePic, this@GoodsDetailsActivity,
                        getString(R.string.goods_inform_received_pic), R.drawable.ic_add_pic
                    )
                }
            }
        }
        dialogBinding.dialogStagePic.setOnClickListener {
            PhotoUtils.openAlbum(this, null, object : TakePhotoListener {
                override fun takeSuccess(uri: Uri) {
                    // The picked URI is turned into a file path. If no path can be resolved the
                    // pick is ignored and imgPath keeps its earlier value.
                    val path = URIPathHelper.getPath(this@GoodsDetailsActivity, uri) ?: return
                    imgPath = path
                    dialogBinding.dialogStagePic.setCompoundDrawablesWithIntrinsicBounds(
                        null, Drawable.createFromPath(path), null, null
                    )
                }

                override fun takeFailure(reason: String) = showToast("error: $reason")
            })
        }

        dialogBinding.dialogStageOk.setOnClickListener {
            showProcessDialog()
            when (mGood?.status) {
                GoodStatus.OPEN.status -> {
                    // Warn first if any extra has not started yet
                    var haveNotStart = false
                    // The current time in seconds is compared with each extra's start time. For
                    // example, now = 1000 and goodsStageStarts = 1500 marks that extra as not
                    // started yet.
                    extraData?.forEach {
                        if (it.goodsStageStarts != null) {
                            val dateNow = System.currentTimeMillis() / 1000
                            if (dateNow < it.goodsStageStarts!!) {
                                haveNotStart = true
                            }
                        }
                    }

                    // If any extra has not started, a confirmation is shown first. Cancelling it
                    // closes the progress dialog, and confirming continues to sendNotify.
                    if (haveNotStart) {
                        showExtraNotStartDialog(dialog)
                    } else {
                        sendNotify(dialog)
                    }
                }
                GoodStatus.PAYING.status -> {
                    goodsDetailViewModel.getPaymentTable(object : NetworkResultListener {
                        override fun onSuccess(data: Any?) {
                            runOnUiThread {
                                @Suppress("UNCHECKED_CAST")
                                val users = data as? List<String>
                                // Unpaid users take precedence: they are listed for confirmation
                                // before the image check. Only with an empty list is a missing
                                // image reported straight away.
                                if (!users.isNullOrEmpty()) {
                                    showUnpayUsersDialog(users, imgPath, dialog)
                                } else if (imgPath.isNullOrEmpty()) {
                                    processDialog.dismiss()
                                    showToast(getString(R.string.please_upload_image))
                                } else {
                                    preUpload(dialog, GoodAction.ORDERING, imgPath!!)
                                }
                            }
                        }

                        override fun onFail() {
                            runOnUiThread {
                                processDialog.dismiss()
                            }
                        }
                    })
                }
                GoodStatus.ORDERING.status -> {
                    // Moving to received needs a proof image. Without one the click stops here and
                    // the stage dialog stays open.
                    if (imgPath.isNullOrEmpty()) {
                        processDialog.dismiss()
                        showToast(getString(R.string.please_upload_image))
                        return@setOnClickListener
                    }
                    showProcessDialog()
                    preUpload(dialog, GoodAction.RECEIVED, imgPath!!)
                }
            }
        }

        dialogBinding.dialogStageCancel.setOnClickListener {
            dialog.dismiss()
        }
    }


    private fun showExtraNotStartDialog(nextStageDialog: AlertDialog) {
        DoubleBtnWithContentDialog(this).setContent(getString(R.string.has_extra_not_start))
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { dialog ->
                dialog.dismiss()
                processDialog.dismiss()
            }
            .setBtn2ClickListener { dialog ->
                dialog.dismiss()
                sendNotify(nextStageDialog)
            }.show()
    }

    private fun showNoLineupUserDialog() {
        SingleBtnWithContentDialog(this).setContent(getString(R.string.no_lineup_user))
            .setTitle("温馨提示")
            .setBtnText(getString(R.string.ok_button))
            .setBtnClickListener { dialog ->
                dialog.dismiss()
            }.show()
    }

    internal fun showUnpayUsersDialog(users: List<String>, imgPath: String?, nextStageDialog: AlertDialog) {
        // The user names are comma-joined into the message, so ["a", "b"] is inserted as "a,b".
        val msg = java.lang.String.format(
            getString(R.string.has_unpay_user),
            TextUtils.join(",", users)
        )
        DoubleBtnWithContentDialog(this).setContent(msg)
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { dialog ->
                dialog.dismiss()
                processDialog.dismiss()
            }
            .setBtn2ClickListener { dialog ->
                dialog.dismiss()
                // Confirming still needs an image. Missing one closes the progress dialog and
                // shows a toast; the stage dialog stays open.
                if (imgPath.isNullOrEmpty()) {
                    processDialog.dismiss()
                    showToast(getString(R.string.please_upload_image))
                    return@setBtn2ClickListener
                }
                showProcessDialog()
                preUpload(nextStageDialog, GoodAction.ORDERING, imgPath)
            }.show()
    }

    /**
     * Uploads the chosen image for the given stage action. Success or failure, the stage dialog
     * and the progress dialog both close, and only a failure shows a toast.
     */
    internal fun preUpload(dialog: Dialog, action: GoodAction, imgPath: String) {
        goodsDetailViewModel.preUpload(action, imgPath, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    dialog.dismiss()
                    processDialog.dismiss()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    dialog.dismiss()
                    processDialog.dismiss()
                    // A null failure payload becomes an empty string, so the formatted error
                    // message never shows "null".
                    val msg: String = if (data == null) {
                        ""
                    } else {
                        data as String
                    }
                    showToast(java.lang.String.format(getString(R.string.goods_inform_error), msg))
                }

            }
        })
    }

    private fun controlGoods(dialog: Dialog, action: GoodAction) {
        // Sends a stage change with an empty extra argument. Dialog handling matches preUpload.
        goodsDetailViewModel.controlGoods(action, "", object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    dialog.dismiss()
                    processDialog.dismiss()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    dialog.dismiss()
                    processDialog.dismiss()
                    val msg: String = if (data == null) {
                        ""
                    } else {
                        data as String
                    }
                    showToast(java.lang.String.format(getString(R.string.goods_inform_error), msg))
                }
            }
        })
    }

    private fun sendNotify(dialog: Dialog) {
        goodsDetailViewModel.getLineup(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                if (data == null) return
                val lineupData = data as Lineup
                // Only a lineup list that exists and is empty counts as having nobody lined up. A
                // null list is treated as having users, and the goods moves to PAYING.
                val lineupUser = !(lineupData.lineup != null && lineupData.lineup!!.size == 0)
                if (!lineupUser) {
                    runOnUiThread {
                        processDialog.dismiss()
                        showNoLineupUserDialog()
                    }
                } else {
                    // Called from the network callback; controlGoods moves its own UI work onto
                    // the main thread.
                    controlGoods(dialog, GoodAction.PAYING)
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (data != null) {
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                }
            }

        })
    }

    override fun onShowBigImage(fileName: String, path: String) {
        val view: FullImageViewDialog = FullImageViewDialog(this)
        view.showImage(path)
        // Download asks for write permission first, and the save runs only inside the permission
        // callback.
        view.download {
            PermissionUtils.writePermission(this) {
                GoodsDetailsOnShowBigImageAction(path, this, fileName).invoke()
            }
        }
    }

    override fun onJoinGroupClick() {
        // Both a pending request on the server and a request sent earlier in this activity only
        // show the "already applied" toast, so a second join dialog is not opened.
        if (joinGroupStatus == EventStatus.PENDING.key) {
            showToast("申请已发送成功，等待团长/管理处理中")
        } else {
            if (isApplyFollow) {
                showToast("申请已发送成功，等待团长/管理处理中")
            } else {
                showJoinDialog(groupId)
            }
        }
    }

    private fun showJoinDialog(groupId: String) {
        val myInfo = DBUtils.getMyInfo()
        val nickName: String? = SharedPreferencesUtil.getMyNickName()
        JoinGroupDialog(this).setData(
            nickName, myInfo?.qqCode, myInfo
                ?.phoneNumber ?: ""
        )
            .setListener(JoinGroupDialog.OnRequestJoinListener { dialog, note ->
                val keys = JSONObject()
                keys.put("username", myInfo?.username ?: "")
                keys.put("qq_code", myInfo?.qqCode ?: "")
                keys.put("phone_number", myInfo?.phoneNumber ?: "")
                keys.put("note", note.toString())
                showProcessDialog()
                // Groups that require verification get an application. All others use the
                // automatic-accept action.
                val action = if (mGroup?.dayeVerify == true) {
                    "apply"
                } else {
                    "autoAccept"
                }
                join(groupId, keys.toString(), action, dialog)
            })
            .show()
    }

    private fun join(groupID: String, keys: String, action: String, dialog: Dialog) {
        goodsDetailViewModel.join(groupID, keys, action, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // Marks the request as sent so a later join click shows the waiting toast
                    // instead of a new dialog.
                    isApplyFollow = true
                    showToast(getString(R.string.join_group_success))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast(getString(R.string.join_group_failed))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }

        })
    }

    override fun onOpenGroup(isFollow: Boolean) {
        Intent(this, GroupDetailActivity::class.java).also {
            it.putExtra("isFollow", isFollow)
            // The group id is saved through the group view model before the screen starts.
            groupDetailViewModel.saveGroupId(groupId)
            startActivity(it)
        }
    }

    override fun onSetNotifyClick(pos: Int, extraId: String, notifySet: Int) {
        val role = mGroup?.role
        // Only admins, leaders and members may set alerts. Anyone else, including a null role
        // while the group is loading, gets the "join first" toast.
        if (role != "admin" && role != "leader" && role != "member") {
            showToast("请先加入谷团～")
            return
        }
        val notificationAction =
            if (notifySet == NotificationSetted.OPEN.setted) {
                NotificationAction.SET_GOODS_START_ALERM
            } else if (notifySet == NotificationSetted.SET_ALERM.setted) {
                NotificationAction.CANCEL_GOODS_START_ALERM
            } else {
                NotificationAction.CANCEL_GOODS_START_ALERM
            }

        showProcessDialog()
        goodsDetailViewModel.notifications(
            notificationAction,
            extraId,
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    runOnUiThread {
                        // The local flag is toggled only after the server confirms. The refreshed
                        // row is pos + 1, one past the dataSet index that was changed.
                        goodsDetailAdapter.dataSet[pos].notificationSetted =
                            if (notifySet == NotificationSetted.OPEN.setted) {
                                NotificationSetted.SET_ALERM.setted
                            } else {
                                NotificationSetted.OPEN.setted
                            }
                        goodsDetailAdapter.notifyItemChanged(pos + 1)
                        processDialog.dismiss()
                    }
                }

                override fun onFail() {
                    runOnUiThread {
                        processDialog.dismiss()
                    }
                }

            }
        )
    }

    override fun onLineupRankClick(lineupID: String, pos: Int) {

        // An open lineup can be viewed without joining the group
        if (mGroup?.openLineup == true) {
            lineUpId = lineupID
            lineupRankPosition = pos - 1
            onLineupRankClick()
            return
        }
        val role = mGroup?.role
        if (role != "admin" && role != "leader" && role != "member") {
            showToast("请先加入谷团～")
            return
        }
        lineUpId = lineupID
        lineupRankPosition = pos - 1
        onLineupRankClick()
    }

    override fun onLineupRushClick(lineupID: String, pos: Int) {
        val role = mGroup?.role
        if (role != "admin" && role != "leader" && role != "member") {
            showToast("请先加入谷团～")
            return
        }
        lineUpId = lineupID
        lineupRushPosition = pos - 1
        onLineupRushClick()
    }

    private fun onLineupRankClick() {
        Intent(this, GoodsHybridActivity::class.java).also {
            it.putExtra("position", lineupRankPosition)
            it.putExtra("lineUpId", lineUpId)
            it.putExtra("groupId", mGroup?.groupId)
            it.putExtra("title", mGood?.title)
            startActivity(it)
        }
    }

    private fun onLineupRushClick() {
        // The status of the chosen row is required. For position -1 the main goods' status is
        // read, otherwise extraData[position]'s status. A null status means the data is still
        // loading, so the dialog is not opened.
        if ((if (lineupRushPosition == -1) mGood?.status else extraData?.get(lineupRushPosition)?.status) == null) {
            Toast.makeText(
                applicationContext,
                "初始化中请稍后",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            showProcessDialog()
            goodsDetailViewModel.getLineupCount(object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        // A new fragment is created for each opening, and it replaces the one held
                        // in goodsRushDialogFragment that later callbacks use.
                        goodsRushDialogFragment = GoodsRushDialogFragment()

                        goodsRushDialogFragment.diffTime = goodsDetailViewModel.diffTime
                        goodsRushDialogFragment.rushPosition = lineupRushPosition
                        goodsRushDialogFragment.data = data as Lineup
                        goodsRushDialogFragment.title = (
                            if (goodsDetailAdapter.dataSet.size > lineupRushPosition + 1) {
                                goodsDetailAdapter.dataSet[lineupRushPosition + 1].title
                            } else {
                                ""
                            }
                        )
                        goodsRushDialogFragment.puppetList = goodsDetailViewModel.puppetList.value
                        goodsRushDialogFragment.myGroupName = goodsDetailViewModel.mGoodsOfGroup.value!!.memberInfos!![SharedPreferencesUtil.getMyId()!!]?.groupNickname
                        goodsRushDialogFragment.myGroupRole = goodsDetailViewModel.mGoodsOfGroup.value!!.role
                        // Restores numbers saved earlier for this user: by lineUpId for the main
                        // goods, or by the extra's id together with the extra for an extra row.
                        goodsRushDialogFragment.prepareRushData = (
                            if (lineupRushPosition == -1) {
                                goodsDetailViewModel.getRushGoodsNumber(
                                    lineUpId,
                                    SharedPreferencesUtil.getMyId()
                                )
                            } else {
                                goodsDetailViewModel.getRushGoodsNumber(
                                    extraData?.get(lineupRushPosition)?.extraId,
                                    SharedPreferencesUtil.getMyId(),
                                    extraData?.get(lineupRushPosition)
                                )
                            }
                        )
                        // The result may arrive after the activity is torn down. Showing on a
                        // destroyed fragment manager is skipped.
                        if (!supportFragmentManager.isDestroyed) {
                            goodsRushDialogFragment.show(supportFragmentManager, "GoodsRushDialogFragment")
                        }
                    }

                }

                override fun onFail(data: Any?) {
                    runOnUiThread {
                        if (data != null) {
                            showToast(data as String)
                        }
                        processDialog.dismiss()
                    }
                }
            })
        }
    }

    override fun onGoodsRushClose(numberList: ArrayList<ArrayList<Int>>, puppetId: String) {
        // Closing the dialog keeps what the user typed, saved under the current puppet.
        saveRushGoodsNumber(numberList, puppetId)
    }

    override fun onCreatePuppetClick(numberList: ArrayList<ArrayList<Int>>, puppetId: String) {
        saveRushGoodsNumber(numberList, puppetId)
        showCreatePuppetDialog()
    }

    override fun onGoodsRushClick(numberList: ArrayList<ArrayList<Int>>, puppetId: String?) {
        showProcessDialog()
        // The grid is turned into lineup JSON and sent. The success callback then polls the result
        // by message id in getLineupData.
        onLineupUpdate(createLineUpString(numberList), puppetId)
        AliUtils.aliAnalyticsEvent("goods_rush")
    }

    override fun onRefreshClick(msgId: String, puppetId: String?) {
        // Re-queries the result of an earlier rush by its message id, such as after the "still
        // generating" error view.
        getLineupData(msgId, puppetId)
    }

    /**
     * Saves the numbers of the current puppet, then loads the lineup of the new one.
     */
    override fun onPuppetChanged(
        numberList: ArrayList<ArrayList<Int>>,
        nowPuppetId: String,
        newPuppetId: String?
    ) {
        saveRushGoodsNumber(numberList, nowPuppetId)
        onLineupChangePuppet(newPuppetId)
    }

    internal fun onLineupChangePuppet(puppetId: String?) {
        runOnUiThread {
            showProcessDialog()
        }
        // The puppet id is passed so the counts are loaded for that puppet.
        goodsDetailViewModel.getLineupCount(object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                }
                // Assigned inside the network callback without switching threads. Only the refresh
                // is posted to the main looper so the view update runs on the UI thread.
                goodsRushDialogFragment.data = data as Lineup
                goodsRushDialogFragment.prepareRushData = (
                    if (lineupRushPosition == -1) {
                        goodsDetailViewModel.getRushGoodsNumber(
                            lineUpId, puppetId ?: SharedPreferencesUtil.getMyId()
                        )
                    } else {
                        goodsDetailViewModel.getRushGoodsNumber(
                            lineUpId, puppetId, extraData?.get(lineupRushPosition)
                        )
                    }
                )
                Handler(Looper.getMainLooper()).post { goodsRushDialogFragment.refresh() }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (data != null) {
                        showToast(data as String)
                    }
                    processDialog.dismiss()
                }
            }

        }, puppetId)
    }

    private fun onLineupUpdate(
        lineupStr: String,
        puppetId: String? = null
    ) {
        goodsDetailViewModel.updateLineup(
            lineUpId,
            lineupStr,
            puppetId,
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    getLineupData(data as String, puppetId)
                }

                override fun onFail(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        if (data != null) {
                            val msg = data as String
                            // Messages starting with "4" or "5" open a fixed notice dialog. Any
                            // other message is shown as a toast.
                            if (!(msg.startsWith("4") || msg.startsWith("5"))) {
                                showToast(msg)
                            } else {
                                SingleBtnWithContentDialog(this@GoodsDetailsActivity)
                                    .setContent("排谷失败，请检查网络连接后重试。如果本情况多次出现请联系QQ：123456789")
                                    .setTitle("温馨提示").setBtnText("确定")
                                    .setBtnClickListener { dialog -> dialog.dismiss() }.show()
                            }
                        }
                    }
                }

            }
        )
    }

    private fun getLineupData(msgId: String, puppetId: String? = null) {
        goodsDetailViewModel.getLineupData(msgId, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                // The payload is read as an Int result code. 200 means the rush succeeded, 404
                // means the result is not ready, and any other code is treated as failure.
                when (data as Int) {
                    200 -> {
                        // On success the counts are reloaded, the saved draft numbers for this
                        // lineup are deleted, and prepareRushData is rebuilt from storage, which
                        // no longer holds them. Then the rush dialog closes.
                        onLineupChangePuppet(puppetId)
                        goodsDetailViewModel.deleteRushGoodsNumber(
                            lineUpId,
                            SharedPreferencesUtil.getMyId()!!
                        )
                        goodsRushDialogFragment.prepareRushData = (
                            if (lineupRushPosition == -1) {
                                goodsDetailViewModel.getRushGoodsNumber(
                                    lineUpId, SharedPreferencesUtil.getMyId()
                                )
                            } else {
                                goodsDetailViewModel.getRushGoodsNumber(
                                    lineUpId, SharedPreferencesUtil.getMyId(),
                                    extraData?.get(lineupRushPosition)
                                )
                            }
                        )
                        Handler(Looper.getMainLooper()).post {
                            processDialog.dismiss()
                            // Allows state loss so dismissing still works if the activity has
                            // already saved its state.
                            goodsRushDialogFragment.dismissAllowingStateLoss()
                            Toast.makeText(
                                this@GoodsDetailsActivity,
                                "抢谷已成功，列表已刷新",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    404 -> {
                        Handler(Looper.getMainLooper()).post {
                            processDialog.dismiss()
                            // The message id is passed to the error view so a refresh from it can
                            // query the same result again.
                            goodsRushDialogFragment.showErrorView(msgId, "抢谷结果生成中，请稍后确认")
                        }
                    }
                    else -> {
                        Handler(Looper.getMainLooper()).post {
                            processDialog.dismiss()
                            goodsRushDialogFragment.showErrorView(msgId, "抢谷失败")
                        }
                    }
                }
            }

            override fun onFail() {
                processDialog.dismiss()
            }
        })
    }


    /**
     * Builds the lineup JSON: character id -> (type -> count).
     */
    private fun createLineUpString(numberList: ArrayList<ArrayList<Int>>): String {
        // Rows are type indexes and columns are character indexes. Every row is read with the
        // first row's width. An empty grid never enters the loops and gives "{}".
        val firstOrNull = numberList.firstOrNull()
        val lineup: HashMap<String, HashMap<String, Int>> = hashMapOf()
        for (t in numberList.indices) {
            for (c in firstOrNull!!.indices) {
                val num = numberList[t][c]
                // Zero cells are skipped. For example, [[0, 2], [1, 0]] gives character 1 with
                // type 0 = 2 and character 0 with type 1 = 1.
                if (num != 0) {
                    // Names come from the view model for the main goods, or from the chosen
                    // extra's own character and type lists.
                    val character = if (lineupRushPosition == -1) {
                        goodsDetailViewModel.getCharacter(c)
                    } else {
                        extraData!![lineupRushPosition].characters!![c]
                    }
                    Utils.getCidFromChar(workname, character, mGroup?.groupId).apply {
                        val types = if (lineupRushPosition == -1) {
                            goodsDetailViewModel.getType(t)
                        } else {
                            extraData!![lineupRushPosition].types!![t]
                        }
                        // Counts for the same character id are merged into one inner map keyed by
                        // type. The outer key is the id returned for the character together with
                        // the workname and group id.
                        val value = lineup[this] ?: hashMapOf()
                        value[types] = num
                        lineup[this] = value
                    }
                }
            }
        }
        return Gson().toJson(lineup)
    }

    private fun showCreatePuppetDialog() {
        SingleBtnWithEditDialog(this)
            .setContent(getString(R.string.body_add_new_puppet))
            .setTitle(getString(R.string.title_add_new_puppet))
            .setBtnText(getString(R.string.confirm_button))
            .setBtnClickListener { dialog ->
                if (dialog !is SingleBtnWithEditDialog) {
                    return@setBtnClickListener
                }
                val text = dialog.getInputText()
                // The duplicate check runs only for non-empty text. Empty input goes straight to
                // updatePuppet.
                if (text.isNotEmpty() && goodsDetailViewModel.checkIfPuppetExit(text)) {
                    showToast(getString(R.string.error_add_new_puppet_repeat))
                    return@setBtnClickListener
                }
                updatePuppet(dialog, text)
            }.setCloseClickListener {
                it.dismiss()
            }.showClose(true).show()
    }

    private fun updatePuppet(dialog: SingleBtnWithEditDialog, text: String) {
        showProcessDialog()
        goodsDetailViewModel.createNewPuppet(
            text,
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        dialog.dismiss()
                    }
                }

                // On failure only the progress dialog closes; the input dialog stays open so the
                // name can be changed and sent again.
                override fun onFail() {
                    runOnUiThread {
                        processDialog.dismiss()
                    }
                }
            }
        )
    }

    private fun saveRushGoodsNumber(numberList: ArrayList<ArrayList<Int>>, puppetId: String) {
        var characterToSave: ArrayList<String>? = null
        var typeToSave: ArrayList<String>? = null
        // A lineup id equal to the goods id means the main goods. Otherwise the lists of
        // extraData[lineupRushPosition] are used, which needs that position to be valid.
        if (mGood != null && lineUpId == mGood!!.goodId) {
            characterToSave = mGood!!.characters
            typeToSave = mGood!!.types
        } else if (!extraData.isNullOrEmpty()) {
            characterToSave = extraData!![lineupRushPosition].characters
            typeToSave = extraData!![lineupRushPosition].types
        }

        // Nothing is stored unless both the character list and the type list are known, because
        // the numbers are saved together with those lists.
        if (characterToSave != null && typeToSave != null)
            goodsDetailViewModel.insertRushGoodsNumber(
                numberList,
                lineUpId,
                puppetId,
                characterToSave,
                typeToSave
            )
    }

    /**
     * True for any known status past OPEN, which hides the dissolve button. A null status returns
     * false.
     */
    private fun isChange(): Boolean {
        val status = mGood?.status
        return if (status != null
            && status != GoodStatus.PRE_POST.status
            && status != GoodStatus.READY.status
            && status != GoodStatus.OPEN.status
        ) {
            true
        } else {
            false
        }
    }

}
