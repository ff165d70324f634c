/*
 * Lets a group's settings be edited locally and then saved in one request. The view model holds
 * two copies of the group: groupInitialInfo as loaded and groupChangedInfo as edited. Each editor
 * writes into the changed copy, compares it with the initial copy to add or drop its type code in
 * mChangedList, and calls updateGroup. The editors are child screens reached through result
 * launchers, bottom sheets and selection dialogs. Saving checks works and cities, uploads a new
 * avatar first if one was picked, and then sends the edit. Closing the group is a separate delete
 * call that finishes the screen when it succeeds.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.activity.viewModels
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants.Companion.APPETITE_LIST
import com.ixrito.app.constants.CommonConstants.Companion.GROUP_TYPES
import com.ixrito.app.data.ExtraWorksItem
import com.ixrito.app.data.Moms
import com.ixrito.app.data.PublicNotice
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.WorkFile
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnDialog
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.LocationDialog
import com.ixrito.app.view.SingleBtnWithWarnContentDialog
import com.ixrito.app.view.WorkNameDialog
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityEditGroupInfoBinding
import com.ixrito.databinding.DialogChooseBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

/**
 * The generated Hilt base class lets the view model obtained through viewModels() receive injected
 * dependencies.
 */
@AndroidEntryPoint
class EditGroupInfoActivity : Hilt_EditGroupInfoActivity() {

    /**
     * Type codes have three roles: the "type" extra sent to and returned from the change-info
     * screen, the selector for showBottomSheetDialog and takePhoto, and the entries in
     * mChangedList that mark rows differing from the loaded group.
     */
    companion object {
        const val TYPE_PHOTO = 1
        const val TYPE_SHILIANG = 2
        const val TYPE_TYPE = 3
        const val TYPE_CHANGE_NAME = 4 // 修改团队名称
        const val TYPE_CHANGE_NOTE = 5 // 修改通知
        const val TYPE_CHANGE_QQ = 6 // 修改QQ群号
        const val TYPE_CHANGE_NICKNAME = 7 // 修改昵称
        const val TYPE_DAYE = 8 // 大爷设置
        const val TYPE_MA = 9 // 妈位设置
        const val TYPE_CHANGE_CITY = 10 // 修改团队地址
        const val TYPE_ALBUM = 11 // 相册
        const val TYPE_CAMERA = 12 // 照片
        const val TYPE_MANAGE = 13 // 团队管理
        const val TYPE_CHANGE_WORK = 14 // 修改作品名称

        const val RESULT_CLOSE_OK = 2
    }

    private lateinit var binding: ActivityEditGroupInfoBinding
    private val groupDetailViewModel: GroupDetailViewModel by viewModels()
    /**
     * File path of a newly picked avatar. When it is non-empty, saveGroupInfo uploads it before
     * sending the other edits.
     */
    private var imgPath: String? = null
    /**
     * Read once when the activity is constructed. It is the key into memberInfos for the current
     * user's group nickname.
     */
    private var myId = SharedPreferencesUtil.getMyId()
    /**
     * Type codes of edits that currently differ from the loaded group, kept free of duplicates by
     * updateChangedList. Whether it is empty drives hasChanged, the exit warning and the row
     * colours.
     */
    private val mChangedList: MutableList<Int> = ArrayList()

    /**
     * Handles results from the change-info screen. It does nothing unless the result code is 303
     * and both group copies exist, because the branches below read groupInitialInfo and write
     * groupChangedInfo.
     */
    private val mLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode != 303 || !groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@registerForActivityResult

        // A missing type becomes -1. That matches no branch, but updateGroup still runs below.
        val type: Int = it.data?.getIntExtra("type", -1) ?: -1
        val text = it.data?.getStringExtra("text") ?: ""
        val imgPath = it.data?.getStringExtra("image_path")
        when(type) {
            TYPE_CHANGE_NAME -> {
                updateChangedList(TYPE_CHANGE_NAME, text != groupDetailViewModel.groupInitialInfo.groupname)
                groupDetailViewModel.groupChangedInfo.groupname = text
            }
            TYPE_CHANGE_NOTE -> {
                // The note counts as changed if its text differs, if a new image path came back,
                // or if the loaded group already has a notice image. So a group that already has a
                // notice image is marked as changed after every return from this editor.
                val changed = text != groupDetailViewModel.groupInitialInfo.publicNotice?.message
                        || !imgPath.isNullOrEmpty()
                        || !groupDetailViewModel.group.value?.files?.get("public_info_image").isNullOrEmpty()
                updateChangedList(TYPE_CHANGE_NOTE, changed)
                // The timestamp is milliseconds divided by 1000 as a Float, giving seconds; for
                // example, 1500 ms becomes 1.5.
                groupDetailViewModel.groupChangedInfo.publicNotice =
                    PublicNotice(
                        text,
                        System.currentTimeMillis().toFloat() / 1000
                    )
                // Replaces the whole files map with the single notice-image entry, which is an
                // empty string when no image came back.
                groupDetailViewModel.groupChangedInfo.files = hashMapOf(
                    Pair("public_info_image", imgPath ?: "")
                )
            }
            TYPE_CHANGE_QQ -> {
                updateChangedList(TYPE_CHANGE_QQ, text != groupDetailViewModel.groupInitialInfo.qqGroupNumber)
                groupDetailViewModel.groupChangedInfo.qqGroupNumber = text
            }
            TYPE_CHANGE_NICKNAME -> {
                updateChangedList(TYPE_CHANGE_NICKNAME, text != (groupDetailViewModel.groupInitialInfo.memberInfos?.get(myId)?.groupNickname ?: ""))
                // The nickname is stored only if memberInfos already has an entry for myId;
                // otherwise the safe-call chain drops the value.
                groupDetailViewModel.groupChangedInfo.memberInfos?.get(myId)?.groupNickname = text
            }
        }
        // Every accepted result ends here. Row colours and hasChanged are refreshed only inside
        // the group observer in onCreate.
        groupDetailViewModel.updateGroup()
    }

    /**
     * Handles the management screen's result, code 313. The two notice flags are nullable Booleans
     * (null when no data came back), and they are compared and stored in that form.
     */
    private val mManageLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode != 313 || !groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@registerForActivityResult

        val rank = it.data?.getBooleanExtra("send_admin_cancel_rank_notice", false)
        val lineUp = it.data?.getBooleanExtra("send_admin_cancel_lineup_notice", false)
        val group = groupDetailViewModel.groupChangedInfo
        val initial = groupDetailViewModel.groupInitialInfo
        updateChangedList(TYPE_MANAGE, initial.sendAdminCancelLineupNotice != lineUp || initial.sendAdminCancelRankNotice != rank)
        group.sendAdminCancelLineupNotice = lineUp
        group.sendAdminCancelRankNotice = rank
        groupDetailViewModel.updateGroup()
    }

    private val mDayeLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode != 313 || !groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@registerForActivityResult

        val open = it.data?.getBooleanExtra("daye_verify", false)
        val openPrices = it.data?.getBooleanExtra("open_prices_lineup", false)
        val aojian = it.data?.getBooleanExtra("aojian_together", false)
        val openRanks = it.data?.getBooleanExtra("open_ranks", false)
        val group = groupDetailViewModel.groupChangedInfo
        val initial = groupDetailViewModel.groupInitialInfo
        // For dayeVerify, openPrices and openLineup, a null initial value counts as unchanged.
        // aojianTogether and openRanks use plain inequality, so null against false counts as a
        // change.
        updateChangedList(TYPE_DAYE, !(initial.dayeVerify == null || initial.dayeVerify == open) ||
                !(initial.openPrices == null || initial.openPrices == openPrices) || !(initial.openLineup == null ||
                initial.openLineup == openPrices) || initial.aojianTogether != aojian ||
                    initial.openRanks != openRanks)
        group.dayeVerify = open
        group.openPrices = openPrices
        group.openLineup = openPrices
        group.aojianTogether = aojian
        group.openRanks = openRanks
        groupDetailViewModel.updateGroup()
    }

    /**
     * Shared by the rank editor and the appetite editor. Result 323 carries a RankNums and result
     * 324 an Int. Any other code stores nothing but still re-runs the comparison and updateGroup.
     */
    private val mMaLauncher = registerForActivityResult(StartActivityForResult()) {
        if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@registerForActivityResult

        if (it.resultCode == 323) {
            it.data?.getSerializableExtra("rank")?.let { item ->
                groupDetailViewModel.groupChangedInfo.rankNums = item as RankNums
            }
        } else if (it.resultCode == 324) {
            val shiliang = it.data?.getIntExtra("shiliang", 0) ?: 0
            groupDetailViewModel.groupChangedInfo.shiliang = shiliang
        }
        // One flag covers both editors. Any of the four rank counts or shiliang differing from the
        // initial group keeps TYPE_MA set, even after the other field is put back.
        val changed = groupDetailViewModel.groupChangedInfo.rankNums?.aoma != groupDetailViewModel.groupInitialInfo.rankNums?.aoma
            || groupDetailViewModel.groupChangedInfo.rankNums?.qinma != groupDetailViewModel.groupInitialInfo.rankNums?.qinma
            || groupDetailViewModel.groupChangedInfo.rankNums?.fenshi != groupDetailViewModel.groupInitialInfo.rankNums?.fenshi
            || groupDetailViewModel.groupChangedInfo.rankNums?.jianlou != groupDetailViewModel.groupInitialInfo.rankNums?.jianlou
            || groupDetailViewModel.groupChangedInfo.shiliang != groupDetailViewModel.groupInitialInfo.shiliang
        updateChangedList(TYPE_MA, changed)
        groupDetailViewModel.updateGroup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds parallel avatar and name lists, admins first and then members. Each avatar URL is
        // oss_domain and avatarUrl joined by a slash. A null nickname becomes "" so both lists
        // stay the same length.
        groupDetailViewModel.members.observe(this) { it ->
            if (it == null) return@observe
            val admins = it.admins ?: ArrayList()
            val members = it.members ?: ArrayList()
            val images = ArrayList<String>()
            val names = ArrayList<String>()
            for (item in admins) {
                images.add("${it.oss_domain}/${item.avatarUrl}")
                names.add(item.nickname ?: "")
            }
            for (item in members) {
                images.add("${it.oss_domain}/${item.avatarUrl}")
                names.add(item.nickname ?: "")
            }
            // The count is admins plus members; for example, 2 admins and 5 members show 7.
            binding.editGroupMember.setText("查看${admins.size + members.size}名团员")
            binding.editGroupMember.setData(images, names)
            binding.editGroupMember.setOnClickListener { startMembers() }
        }

        // The fetch is requested before observing. LiveData hands its latest value to a new
        // observer, so a fast first result is not lost.
        groupDetailViewModel.getGroup()
        groupDetailViewModel.group.observe(this) {
            if (it == null) return@observe
            val group = it

            binding.groupName = it.groupname
            binding.role = it.role
            // The save state is recomputed on every group emission, which follows each editor's
            // updateGroup call.
            binding.hasChanged = mChangedList.size > 0

            val gNickname = it.memberInfos?.get(myId)?.groupNickname ?: ""
            val avatar = Utils.getOSSUrl(it.files?.get("avatar"))
            if (!avatar.isNullOrEmpty()) {
                binding.editGroupAvatar.setAvatar(avatar)
            }
            // An empty notice time shows the not-set string instead.
            val noticeUpdateTime = groupDetailViewModel.getNoticeUpdateTime(it.publicNotice)
            binding.editGroupNote.setText(noticeUpdateTime.ifEmpty { getString(R.string.attribute_not_set) })
            binding.editGroupQq.setText(it.qqGroupNumber ?: "")
            // Only leaders see the management row.
            binding.editGroupManage.visibility = if (Utils.isLeader(it.role)) View.VISIBLE else View.GONE
            binding.editGroupNickname.setText(gNickname)
            // Works and cities are joined with the ideographic enumeration comma. An empty list
            // shows a prompt instead.
            val worksList = if (getWorks().isEmpty()) "请选择" else TextUtils.join("、", getWorks())
            binding.editGroupTag.setText(worksList)
            binding.editGroupShiliang.setText(it.tags?.appetite ?: "")
            binding.editGroupType.setText(it.tags?.groupType ?: "")
            val citiesList = if (getCities().isEmpty()) "请选择" else TextUtils.join("、", getCities())
            binding.editGroupAddress.setText(citiesList)

            // The group type decides the rank row. GROUP_TYPES[1] opens the shiliang editor,
            // GROUP_TYPES[2] hides the row, and any other type, including null, opens the rank
            // editor.
            if (it.tags?.groupType == GROUP_TYPES[1]) {
                binding.editGroupMa.setLeftText("食量设置")
                // The listener captures this emission's group, and every new emission sets the
                // listener again with fresh values.
                binding.editGroupMa.setOnClickListener { startShiliang(group.shiliang ?: 0) }
            } else if (it.tags?.groupType == GROUP_TYPES[2]) {
                binding.editGroupMa.visibility = View.GONE
            } else {
                binding.editGroupMa.setLeftText("妈位设置")
                binding.editGroupMa.setOnClickListener { startMa(group.ranks, group.rankNums) }
            }
            updateTextColor()
        }

        // The toolbar back button follows the same rule as the hardware back key in onKeyDown.
        binding.editGroupBack.setOnClickListener {
            finishEdit(mChangedList.size > 0)
        }

        // Tapping the avatar goes straight to the album and skips the TYPE_PHOTO bottom sheet.
        binding.editGroupAvatar.setOnClickListener {
            takePhoto(TYPE_ALBUM)
        }

        binding.editGroupName.setOnClickListener {
            changInfo(TYPE_CHANGE_NAME)
        }

        binding.editGroupNote.setOnClickListener {
            changInfo(TYPE_CHANGE_NOTE)
        }

        binding.editGroupQq.setOnClickListener {
            changInfo(TYPE_CHANGE_QQ)
        }

        binding.editGroupNickname.setOnClickListener {
            changInfo(TYPE_CHANGE_NICKNAME)
        }

        binding.editGroupShiliang.setOnClickListener {
            showBottomSheetDialog(TYPE_SHILIANG)
        }

        binding.editGroupAddress.setOnClickListener {
            showLocationSelectDialog()
        }

        binding.editGroupTag.setOnClickListener {
            showWorkSelectDialog()
        }

        binding.editGroupDaye.setOnClickListener {
            startDaye()
        }

        binding.editGroupManage.setOnClickListener {
            startManage()
        }

        binding.editGroupClose.setOnClickListener {
            showCloseConfirmDialog()
        }

        binding.editGroupSave.setOnClickListener {
            saveGroupInfo()
        }
    }

    /**
     * Members are fetched again on every resume, so returning from MembersActivity or any child
     * screen refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        groupDetailViewModel.getMembers()
    }

    private fun startMembers() {
        val intent = Intent(this, MembersActivity::class.java)
        startActivity(intent)
    }

    /**
     * ranks is added only when it is non-null, cast to Serializable for the extra. The result
     * comes back through mMaLauncher.
     */
    private fun startMa(ranks: Map<String, Moms>?, rankNums: RankNums?) {
        val intent = Intent(this, MaSettingActivity::class.java)
        intent.putExtra("type", "ma")
        intent.putExtra("ma", rankNums)
        ranks?.let { intent.putExtra("ranks", it as Serializable) }
        mMaLauncher.launch(intent)
    }

    /**
     * Uses the same launcher as startMa. The "type" extra and the result code tell the two apart.
     */
    private fun startShiliang(shiliang: Int) {
        val intent = Intent(this, MaSettingActivity::class.java)
        intent.putExtra("type", "shiliang")
        intent.putExtra("shiliang", shiliang)
        mMaLauncher.launch(intent)
    }

    /**
     * Seeds the settings screen from group.value, not from groupChangedInfo. Each value is null
     * when no group is loaded.
     */
    private fun startDaye() {
        val intent = Intent(this, DayeSettingActivity::class.java)
        intent.putExtra("daye_verify", groupDetailViewModel.group.value?.dayeVerify)
        intent.putExtra("open_prices", groupDetailViewModel.group.value?.openPrices)
        intent.putExtra("open_lineup", groupDetailViewModel.group.value?.openLineup)
        intent.putExtra("aojian_together", groupDetailViewModel.group.value?.aojianTogether)
        intent.putExtra("open_ranks", groupDetailViewModel.group.value?.openRanks)
        mDayeLauncher.launch(intent)
    }

    /**
     * Sends the two current notice flags from group.value. The answer is read by mManageLauncher.
     */
    private fun startManage() {
        val intent = Intent(this, GroupManageActivity::class.java)
        intent.putExtra("send_admin_cancel_rank_notice", groupDetailViewModel.group.value?.sendAdminCancelRankNotice)
        intent.putExtra("send_admin_cancel_lineup_notice", groupDetailViewModel.group.value?.sendAdminCancelLineupNotice)
        mManageLauncher.launch(intent)
    }

    /**
     * Sends the type and the field's current value. The child returns the same type extra, which
     * mLauncher uses to pick the field. The note also sends the existing image URL.
     */
    private fun changInfo(type: Int) {
        val intent = Intent(this, ChangeInfoActivity::class.java)
        intent.putExtra("type", type)
        when(type) {
            TYPE_CHANGE_NAME -> {
                intent.putExtra("text", groupDetailViewModel.group.value?.groupname)
            }
            TYPE_CHANGE_NOTE -> {
                intent.putExtra("text", groupDetailViewModel.group.value?.publicNotice?.message)
                intent.putExtra("image_url", groupDetailViewModel.group.value?.files?.get("public_info_image"))
            }
            TYPE_CHANGE_QQ -> {
                intent.putExtra("text", groupDetailViewModel.group.value?.qqGroupNumber)
            }
            TYPE_CHANGE_NICKNAME -> {
                intent.putExtra("text", groupDetailViewModel.group.value?.memberInfos?.get(myId)?.groupNickname ?: "")
            }
        }
        mLauncher.launch(intent)
    }

    /**
     * Puts the main Chinese work name first, followed by the extra works' Chinese names; with no
     * main name, only the extras are returned. Main A with extras [B, C] gives [A, B, C]. An empty
     * main name with extras [B] gives [B]. No tags gives an empty list, which saveGroupInfo
     * rejects.
     */
    private fun getWorks(): ArrayList<String> {
        val work = groupDetailViewModel.group.value?.tags?.worknameCn
        val extraWorks = groupDetailViewModel.group.value?.tags?.extraWorks?.map { it.worknameCn }
        return ArrayList(if (work.isNullOrEmpty()) extraWorks?.toMutableList() ?: mutableListOf()
        else extraWorks?.let {
            mutableListOf(work).run {
                addAll(it)
                this
            }
        } ?: mutableListOf(work))
    }

    /**
     * Builds the dialog's preselected items, each with 0 as the third argument. Extras are added
     * only when both main names are non-null, so extras without a main work are not preselected.
     */
    private fun getWorkFiles(): ArrayList<WorkFile> {
        val work = groupDetailViewModel.group.value?.tags?.workname
        val workCn = groupDetailViewModel.group.value?.tags?.worknameCn
        val extraWorks = groupDetailViewModel.group.value?.tags?.extraWorks
        val workFiles = ArrayList<WorkFile>()
        if (work != null && workCn != null) {
            workFiles.add(WorkFile(work, workCn, 0))
            extraWorks?.map {
                workFiles.add(WorkFile(it.workname, it.worknameCn, 0))
            }
        }
        return workFiles
    }

    private fun showWorkSelectDialog() {
        // The dialog returns an ordered selection. The first item becomes the main work and the
        // rest become extra works; for example, [X, Y, Z] gives X with extras [Y, Z]. An empty
        // selection clears the main work to empty strings.
        val dialog = WorkNameDialog(this, getWorkFiles()) {
            val work = if (it.size > 0) it[0].fileId else ""
            val workCn = if (it.size > 0) it[0].workNameCn else ""
            val extraWorks = if (it.size > 1) ArrayList(it.subList(1, it.size).map { file -> ExtraWorksItem(file.fileId, file.workNameCn ?: "") }) else ArrayList()
            if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@WorkNameDialog
            groupDetailViewModel.groupChangedInfo.tags?.workname = work
            groupDetailViewModel.groupChangedInfo.tags?.worknameCn = workCn
            groupDetailViewModel.groupChangedInfo.tags?.extraWorks = extraWorks
            // List inequality compares elements with equals, so whether picking the same works
            // again counts as unchanged depends on ExtraWorksItem's equals.
            val isChanged = groupDetailViewModel.groupChangedInfo.tags?.workname != groupDetailViewModel.groupInitialInfo.tags?.workname
                || groupDetailViewModel.groupChangedInfo.tags?.worknameCn != groupDetailViewModel.groupInitialInfo.tags?.worknameCn
                || groupDetailViewModel.groupChangedInfo.tags?.extraWorks != groupDetailViewModel.groupInitialInfo.tags?.extraWorks
            updateChangedList(TYPE_CHANGE_WORK, isChanged)
            groupDetailViewModel.updateGroup()
        }
        dialog.show()
    }

    /**
     * Same ordering as getWorks: the main city first, then the extra cities. It is empty only when
     * both are missing.
     */
    private fun getCities(): ArrayList<String> {
        val city = groupDetailViewModel.group.value?.tags?.city
        val extraCities = groupDetailViewModel.group.value?.tags?.extraCities
        return ArrayList(if (city.isNullOrEmpty()) extraCities?.toMutableList() ?: mutableListOf()
        else extraCities?.let {
            mutableListOf(city).run {
                addAll(it)
                this
            }
        } ?: mutableListOf(city))
    }

    private fun showLocationSelectDialog() {
        // Splits the selection the same way as the work dialog: the first city is the main one and
        // the rest are extras.
        val dialog = LocationDialog(this, getCities(), this as FragmentActivity) {
            val city = if (it.size > 0) it[0] else ""
            val extraCities = if (it.size > 1) ArrayList(it.subList(1, it.size)) else ArrayList()
            if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@LocationDialog
            groupDetailViewModel.groupChangedInfo.tags?.city = city
            groupDetailViewModel.groupChangedInfo.tags?.extraCities = extraCities
            val isChanged = groupDetailViewModel.groupChangedInfo.tags?.city != groupDetailViewModel.groupInitialInfo.tags?.city
                || groupDetailViewModel.groupChangedInfo.tags?.extraCities != groupDetailViewModel.groupInitialInfo.tags?.extraCities
            updateChangedList(TYPE_CHANGE_CITY, isChanged)
            groupDetailViewModel.updateGroup()
        }
        dialog.show()
    }

    /**
     * Shows the server's err_msg under a fixed heading. The user must press the button, because
     * cancelling is turned off.
     */
    private fun showCloseErrorDialog(err: String) {
        SingleBtnWithWarnContentDialog(this)
            .setContent("关闭谷仓前应处理下列问题：")
            .setWarnInfo(err)
            .setTitle("无法关闭谷仓")
            .setBtnText("我知道了")
            .setBtnClickListener {
                dialogDismiss(it)
            }
            .setCanCancel(false)
            .show()
    }

    /**
     * Only the second button goes on to closeGroup. Cancelling is turned off, so the user must
     * pick one.
     */
    private fun showCloseConfirmDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent(getString(R.string.dialog_close_confirm_body))
            .setTitle(getString(R.string.dialog_close_confirm_title))
            .setBtn1Text(getString(R.string.dialog_close_confirm_no))
            .setBtn2Text(getString(R.string.dialog_close_confirm_yes))
            .setBtn1ClickListener {
                dialogDismiss(it)
            }
            .setBtn2ClickListener {
                dialogDismiss(it)
                closeGroup()
            }
            .setCanCancel(false)
            .show()
    }

    /**
     * Deletes the group named by the stored group id. Every UI change in the callbacks is posted
     * through runOnUiThread.
     */
    private fun closeGroup() {
        showProcess()
        HttpApiClient_mtq_api.getInstance().delete_group(SharedPreferencesUtil.getGroupId(),
            object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        hideProcess()
                    }
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        val statusCode = response.code
                        // Any 2xx code counts as success; for example, 204 passes and 300 does
                        // not.
                        if (statusCode in 200..<300) {
                            runOnUiThread {
                                val resultDialog = LayoutUtils.setResultDialog(
                                    this@EditGroupInfoActivity,
                                    R.drawable.ic_action_success,
                                    this@EditGroupInfoActivity.getString(R.string.dialog_close_ok)
                                )
                                hideProcess()
                                resultDialog.show()
                                // After 1000 ms the Timer thread dismisses the result dialog and
                                // finishes the screen without the exit prompt.
                                Timer().schedule(object : TimerTask() {
                                    override fun run() {
                                        dialogDismiss(resultDialog)
                                        finishEdit()
                                    }
                                }, 1000)
                            }
                        } else {
                            // The body is decoded with the SDK encoding and parsed as JSON. A
                            // missing err_msg gives an empty warning. A body that is not JSON
                            // throws into the catch below, which only hides the progress dialog.
                            val result = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                            val errMsg = JSONObject(result).optString("err_msg", "")
                            runOnUiThread {
                                hideProcess()
                                showCloseErrorDialog(errMsg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            hideProcess()
                        }
                    }
                }

            })
    }

    /**
     * One layout serves three pickers. The top and bottom buttons are always used; the centre
     * button and its divider are shown only for TYPE_TYPE. Each choice writes into
     * groupChangedInfo.tags, compares with the initial value, calls updateGroup and dismisses the
     * sheet.
     */
    private fun showBottomSheetDialog(type: Int) {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DataBindingUtil.inflate<DialogChooseBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_choose, null, false
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        when (type) {
            TYPE_PHOTO -> {
                dialogBinding.top.text = "拍照"
                dialogBinding.bottom.text = "从手机相册选取"
            }
            TYPE_SHILIANG -> {
                dialogBinding.top.text = APPETITE_LIST[0]
                dialogBinding.bottom.text = APPETITE_LIST[1]
            }
            TYPE_TYPE -> {
                dialogBinding.linec.visibility = View.VISIBLE
                dialogBinding.center.visibility = View.VISIBLE
                dialogBinding.top.text = GROUP_TYPES[0]
                dialogBinding.center.text = GROUP_TYPES[1]
                dialogBinding.bottom.text = GROUP_TYPES[2]
            }
        }
        dialogBinding.cancel.setOnClickListener {
            dialogDismiss(dialog)
        }
        // The bottom button opens the album for photos, picks APPETITE_LIST[1] for appetite, and
        // picks GROUP_TYPES[2] for group type.
        dialogBinding.bottom.setOnClickListener {
            if (type == TYPE_PHOTO) {
                takePhoto(TYPE_ALBUM)
                dialogDismiss(dialog)
                return@setOnClickListener
            }
            when(type) {
                TYPE_SHILIANG -> {
                    // If a group copy is missing, the click returns without updating or dismissing
                    // the sheet.
                    if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@setOnClickListener
                    groupDetailViewModel.groupChangedInfo.tags?.appetite = APPETITE_LIST[1]
                    updateChangedList(TYPE_SHILIANG, groupDetailViewModel.groupInitialInfo.tags?.appetite != APPETITE_LIST[1])
                }
                TYPE_TYPE -> {
                    if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@setOnClickListener
                    groupDetailViewModel.groupChangedInfo.tags?.groupType = GROUP_TYPES[2]
                    updateChangedList(TYPE_TYPE, groupDetailViewModel.groupInitialInfo.tags?.groupType != GROUP_TYPES[2])
                }
            }
            groupDetailViewModel.updateGroup()
            dialogDismiss(dialog)
        }
        // The centre button acts only for TYPE_TYPE and picks GROUP_TYPES[1]. The update and
        // dismiss run for any type.
        dialogBinding.center.setOnClickListener {
            if (type == TYPE_TYPE) {
                if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@setOnClickListener
                groupDetailViewModel.groupChangedInfo.tags?.groupType = GROUP_TYPES[1]
                updateChangedList(TYPE_TYPE, groupDetailViewModel.groupInitialInfo.tags?.groupType != GROUP_TYPES[1])
            }
            groupDetailViewModel.updateGroup()
            dialogDismiss(dialog)
        }
        // The top button opens the camera for photos, picks APPETITE_LIST[0] for appetite, and
        // picks GROUP_TYPES[0] for group type.
        dialogBinding.top.setOnClickListener {
            if (type == TYPE_PHOTO) {
                takePhoto(TYPE_CAMERA)
                dialogDismiss(dialog)
                return@setOnClickListener
            }
            when(type) {
                TYPE_SHILIANG -> {
                    if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@setOnClickListener
                    groupDetailViewModel.groupChangedInfo.tags?.appetite = APPETITE_LIST[0]
                    updateChangedList(TYPE_SHILIANG, groupDetailViewModel.groupInitialInfo.tags?.appetite != APPETITE_LIST[0])
                }

                TYPE_TYPE -> {
                    if (!groupDetailViewModel.isGroupChangedInfoInitialized() || !groupDetailViewModel.isGroupInitialInfoInitialized()) return@setOnClickListener
                    groupDetailViewModel.groupChangedInfo.tags?.groupType = GROUP_TYPES[0]
                    updateChangedList(TYPE_TYPE, groupDetailViewModel.groupInitialInfo.tags?.groupType != GROUP_TYPES[0])
                }
            }
            groupDetailViewModel.updateGroup()
            dialogDismiss(dialog)
        }
    }

    /**
     * Any type other than TYPE_ALBUM opens the camera. The picker is asked for a 1:1 crop.
     */
    private fun takePhoto(type: Int) {
        val takePhotoType = type != TYPE_ALBUM
        PhotoUtils.open(this, takePhotoType, "1:1", object : TakePhotoListener {
            // Shows the picked image at once and stores its file path. TYPE_PHOTO is added with no
            // comparison, so it stays set for the rest of the screen. hasChanged is set here
            // directly because no group update follows.
            override fun takeSuccess(uri: Uri) {
                binding.editGroupAvatar.setAvatar(uri)
                imgPath = URIPathHelper.getPath(this@EditGroupInfoActivity, uri)
                LogUtil.e("xx: $imgPath")
                if (!mChangedList.contains(TYPE_PHOTO)) {
                    mChangedList.add(TYPE_PHOTO)
                    binding.hasChanged = mChangedList.size > 0
                }
            }

            override fun takeFailure(reason: String) {
                showToast("error $reason")
            }

        })
    }

    /**
     * Checks run in order: a stored group id, at least one work, at least one city. The save then
     * either edits directly or uploads the avatar first. A failed Base64 conversion stops the save
     * with a toast.
     */
    private fun saveGroupInfo() {
        val fileId = SharedPreferencesUtil.getGroupId()
        if (fileId.isNullOrEmpty()) {
            showToast("保存失败")
            return
        }
        if (getWorks().isEmpty()) {
            showToast("作品不能为空")
            return
        }
        if (getCities().isEmpty()) {
            showToast("囤货地不能为空")
            return
        }
        // The local copy allows the smart cast to a non-null String.
        val path = imgPath
        if (path.isNullOrEmpty()) {
            editGroup()
            return
        }
        val base64 = Utils.imageToBase64Str(path)
        if (base64.isNullOrEmpty()) {
            showToast("设置头像失败")
            return
        }
        // The progress dialog is shown only on the avatar path. The direct editGroup path above
        // calls no showProcess.
        showProcess()
        uploadAvatar(fileId, base64)
    }

    /**
     * Dialog work is skipped once the activity is finishing. This also covers timer callbacks that
     * fire after finish.
     */
    private fun showProcess() {
        if (!isFinishing) {
            showProcessDialog()
        }
    }

    /**
     * processDialog and showProcessDialog come from the superclass.
     */
    private fun hideProcess() {
        if (!isFinishing) {
            processDialog.dismiss()
        }
    }

    /**
     * Used by the dialog builders' button listeners and by the timer tasks. It does nothing once
     * the activity is finishing.
     */
    fun dialogDismiss(dialog: Dialog) {
        if (!isFinishing) {
            dialog.dismiss()
        }
    }

    /**
     * Once the avatar is stored, editGroup runs only if other edits are pending; otherwise the
     * save ends here. [TYPE_PHOTO] finishes at once, while [TYPE_PHOTO, TYPE_CHANGE_QQ] goes on to
     * editGroup.
     */
    private fun uploadAvatar(fileId: String, encodeFile: String) {
        groupDetailViewModel.setGroupAvatar(fileId, encodeFile, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    if (!mChangedList.contains(TYPE_PHOTO) || mChangedList.size > 1) {
                        editGroup()
                    } else {
                        showSuccessDialogAndFinish()
                    }
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast("图片设置失败！")
                    hideProcess()
                }
            }
        })
    }

    /**
     * The nickname is sent only if it was edited; otherwise an empty string is passed.
     */
    private fun editGroup() {
        val gNickname = if (mChangedList.contains(TYPE_CHANGE_NICKNAME))
            groupDetailViewModel.groupChangedInfo.memberInfos?.get(myId)?.groupNickname ?: ""
        else ""
        groupDetailViewModel.editGroup(gNickname, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    showSuccessDialogAndFinish()
                }
            }

            // The failure data is cast to String for the message. The dialog closes after 2000 ms
            // and the screen stays open, so the save can be tried again.
            override fun onFail(data: Any?) {
                runOnUiThread {
                    hideProcess()
                    val dialog = LayoutUtils.setResultDialog(
                        this@EditGroupInfoActivity,
                        R.drawable.ic_exclamation_36dp,
                        data as String
                    )
                    dialog.show()
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            dialogDismiss(dialog)
                        }
                    }, 2000)
                }
            }

        })
    }

    /**
     * The second button finishes the screen directly, and pending edits in groupChangedInfo are
     * dropped.
     */
    private fun showExitNoticeDialog() {
        DoubleBtnDialog(this)
            .setTitle("退出后修改将不会被保存")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener {
                dialogDismiss(it)
            }
            .setBtn2ClickListener {
                dialogDismiss(it)
                finish()
            }
            .show()
    }

    /**
     * With showTips false it finishes at once. Success paths call it this way, so no exit prompt
     * appears.
     */
    fun finishEdit(showTips: Boolean = false) {
        if (showTips) {
            showExitNoticeDialog()
        } else {
            finish()
        }
    }

    /**
     * The back key is consumed, so the system never finishes the activity itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishEdit(mChangedList.size > 0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Orange marks rows whose type is in mChangedList, gray the rest. The daye, manage and rank
     * rows also show an asterisk. A picked avatar has no row colour.
     */
    private fun updateTextColor() {
        binding.editGroupShiliang.setTextColor(getRightTextColor(mChangedList.contains(TYPE_SHILIANG)))
        binding.editGroupType.setTextColor(getRightTextColor(mChangedList.contains(TYPE_TYPE)))
        binding.editGroupName.setTextColor(getRightTextColor(mChangedList.contains(TYPE_CHANGE_NAME)))
        binding.editGroupNote.setTextColor(getRightTextColor(mChangedList.contains(TYPE_CHANGE_NOTE)))
        binding.editGroupQq.setTextColor(getRightTextColor(mChangedList.contains(TYPE_CHANGE_QQ)))
        binding.editGroupNickname.setTextColor(getRightTextColor(mChangedList.contains(TYPE_CHANGE_NICKNAME)))
        binding.editGroupTag.setTextColor(getRightTextColor(mChangedList.contains(TYPE_CHANGE_WORK)))
        binding.editGroupAddress.setTextColor(getRightTextColor(mChangedList.contains(TYPE_CHANGE_CITY)))
        val isDayeChanged = mChangedList.contains(TYPE_DAYE)
        binding.editGroupDaye.setTextColor(getRightTextColor(isDayeChanged))
        binding.editGroupDaye.setText(if (isDayeChanged) "*" else "")
        val isManageChanged = mChangedList.contains(TYPE_MANAGE)
        binding.editGroupManage.setTextColor(getRightTextColor(isManageChanged))
        binding.editGroupManage.setText(if (isManageChanged) "*" else "")
        val isMaChanged = mChangedList.contains(TYPE_MA)
        binding.editGroupMa.setTextColor(getRightTextColor(isMaChanged))
        binding.editGroupMa.setText(if (isMaChanged) "*" else "")
    }

    private fun getRightTextColor(boolean: Boolean) = if (boolean) getColor(R.color.orange_new) else getColor(R.color.gray_text_2)

    /**
     * Keeps each type at most once. On MutableList<Int>, remove(type) removes the value, not an
     * index; for example, removing 5 from [5, 7] leaves [7]. Removing an absent type does nothing.
     */
    private fun updateChangedList(type: Int, isChange: Boolean) {
        if (isChange) {
            if (!mChangedList.contains(type)) {
                mChangedList.add(type)
            }
        } else {
            mChangedList.remove(type)
        }
    }

    /**
     * Hides the progress dialog, shows a success dialog, then dismisses it and finishes without
     * the exit prompt after 1000 ms on the Timer thread.
     */
    private fun showSuccessDialogAndFinish() {
        hideProcess()
        val dialog = LayoutUtils.setResultDialog(this@EditGroupInfoActivity, R.drawable.ic_check_36dp, "修改成功")
        dialog.show()
        Timer().schedule(object : TimerTask() {
            override fun run() {
                dialogDismiss(dialog)
                finishEdit(false)
            }
        }, 1000)
    }
}
