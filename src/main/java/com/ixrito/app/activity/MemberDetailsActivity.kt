/*
 * Shows one group member's details to the current user and offers the actions that the pair of
 * roles allows. onCreate reads the target user id and role from the intent and asks
 * GroupDetailViewModel for the member detail. The memberDetail observer then stores it in members,
 * rebuilds the bottom bar with initBottom and feeds MemberDetailsAdapter. Each bottom button opens
 * a confirm dialog whose confirm step starts a view-model request with a callback; callbacks move
 * to the main thread, dismiss the shared progress dialog and then finish, refetch the detail or
 * update local role state. The clear-goods dialog shares dialogBinding and currentAddress with two
 * result launchers that pick or create an address, while a third launcher returns an edited group
 * nickname.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.ixrito.R
import com.ixrito.app.adapters.MemberDetailsAdapter
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.MemberDetail
import com.ixrito.app.data.MemberDetailGood
import com.ixrito.app.data.MemberDetailRank
import com.ixrito.app.data.MotherDeleteApplicationKeys
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.listener.MemberDetailsClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.FullImageViewDialog
import com.ixrito.app.tools.setLeftImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.AddresseeViewModel
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityMemberDetailsBinding
import com.ixrito.databinding.DialogChooseBinding
import com.ixrito.databinding.DialogClearGoodsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class MemberDetailsActivity : Hilt_MemberDetailsActivity() {
    /**
     * Assigned in onCreate; every view access, including those made inside network callbacks,
     * relies on onCreate having run first.
     */
    private lateinit var binding: ActivityMemberDetailsBinding
    /**
     * Scoped to this activity; it supplies the caller's own role through getRole and carries every
     * network request made on this screen.
     */
    internal val groupDetailViewModel by viewModels<GroupDetailViewModel>()
    private val addresseeViewModel by viewModels<AddresseeViewModel>()
    /**
     * Created once with the activity; the observer reattaches it to the RecyclerView on every
     * detail emission.
     */
    private val memberDetailsAdapter = MemberDetailsAdapter()
    /**
     * Read once when the activity object is built; initBottom compares it with userId to decide
     * whether the screen shows the caller's own details.
     */
    private val myId = SharedPreferencesUtil.getMyId()
    /**
     * Inflated anew each time showClearGoodsDialog opens; updateDialogCurrentAddress writes into
     * it, so that dialog has to have been shown before an address result is applied.
     */
    private lateinit var dialogBinding: DialogClearGoodsBinding
    /**
     * Id of the member being shown, taken from the user_id extra; it is empty when the extra is
     * missing, and leaveGroup, removeAdmin and addAdmin reject that case before sending any
     * request.
     */
    var userId = ""
    /**
     * Role of the shown member, from the user_role extra; removeAdmin and addAdmin overwrite it on
     * success so the next admin toggle offers the opposite action.
     */
    private var userRole = ""
    /**
     * Caller's role, set once in onCreate; initBottom picks the button layout from it, and any
     * value other than leader, member or admin leaves the bottom bar untouched.
     */
    private var myRole = ""
    /**
     * Latest detail from the observer; it is null until the first response, and readers other than
     * the observer use safe calls on it.
     */
    private var members: MemberDetail? = null
    /**
     * Address shown in the clear-goods dialog; the send button reads it, and the address list
     * screen receives it as its starting selection.
     */
    private var currentAddress: Addressee? = null
    /**
     * Set only after a successful nickname update that follows a ChangeInfoActivity result.
     */
    var newNickName: String? = null

    // Result of ChangeInfoActivity; type 7 is the group nickname
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only result code 303 is handled. A missing type extra reads as -1 and a missing text as
        // an empty string, so only an explicit type 7 starts the update. On success the bottom bar
        // is rebuilt; on failure the progress dialog is only dismissed.
        if (it.resultCode == 303) {
            val type: Int? = it.data?.getIntExtra("type", -1)
            val text: String = it.data?.getStringExtra("text") ?: ""
            if (type == 7) {
                showProcessDialog()
                groupDetailViewModel.updateNickName(userId, text, object : NetworkResultWithDataListener {
                    override fun onSuccess(data: Any?) {
                        newNickName = text
                        runOnUiThread {
                            initBottom()
                            processDialog.dismiss()
                        }
                    }

                    override fun onFail(data: Any?) {
                        runOnUiThread {
                            processDialog.dismiss()
                        }
                    }

                })
            }
        }
    }
    /**
     * Handles a newly created address: result code 100 with a Serializable address extra makes
     * that address the dialog's current one, while other codes or a missing extra change nothing.
     */
    private val mLaunchCreateAddress = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 100) {
            val data = it.data
            val address: Addressee? = data?.getSerializableExtra("address") as Addressee?
            address?.let { it1 ->
                updateDialogCurrentAddress(it1)
            }
        }
    }
    private val mLaunchListAddress = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result code below 300 is accepted, which includes the standard RESULT_OK (-1) and
        // RESULT_CANCELED (0). The address is applied only when the returned intent carries one,
        // so a plain back press leaves the dialog unchanged.
        if (it.resultCode < 300) {
            val data = it.data
            val address: Addressee? = data?.getSerializableExtra("address") as Addressee?
            address?.let { it1 ->
                updateDialogCurrentAddress(it1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only assignment of myRole, so role changes made elsewhere while this screen is open are
        // not reflected here.
        myRole = groupDetailViewModel.getRole()
        userId = intent.getStringExtra("user_id") ?: ""
        userRole = intent.getStringExtra("user_role") ?: ""
        // The adapter receives the activity and the caller's role before setData is called in the
        // observer.
        memberDetailsAdapter.fragmentActivity = this
        memberDetailsAdapter.setRole(myRole)
        // The request starts before the observer below is registered; the result reaches the
        // screen only through the memberDetail observer, which as LiveData still receives a value
        // that was set before registration.
        groupDetailViewModel.getMemberDetails(userId)
        // Row actions in the list call back into this activity: remind admin, rename, cancel a
        // rank slot and show a large avatar.
        memberDetailsAdapter.memberDetailsClickListener = object : MemberDetailsClickListener {
            override fun onRequestRemindAdmin() {
                remindAdmin()
            }

            override fun changeName(nickName: String) {
                showBottomSheetDialog(nickName)
            }

            override fun cancelRank(workname: String, index: Int, position: Int, data: MemberDetailRank) {
                showNoticeDialog(workname, data, index, position)
            }

            override fun showAvatar(url: String) {
                showBigAvatar(url)
            }

        }
        groupDetailViewModel.memberDetail.observe(this) {
            // A null emission is ignored, so members keeps the last detail that was received.
            if (it == null) return@observe
            members = it
            // initBottom runs after members is replaced, so the bar reflects the new data. The
            // first argument to setData tells the adapter whether the detail is the caller's own;
            // it is read fresh from preferences rather than from myId.
            initBottom()
            memberDetailsAdapter.setData(userId == SharedPreferencesUtil.getMyId(), members!!)
            // The adapter is set again on every emission, so each refetch (after a rank cancel or
            // a goods request) redraws the list from the new data.
            binding.memberDetailsRv.adapter = memberDetailsAdapter
        }
        binding.memberDetailsBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Sets up to three bottom buttons from myRole and from whether the shown user is the caller,
     * is a puppet or holds goods. The code only makes views visible and rebinds their labels and
     * clicks; the bar is hidden only for a member viewing a non-admin. A button made visible by an
     * earlier call stays visible when a later call takes a branch that does not touch it. Example:
     * a leader viewing a non-puppet admin gets three buttons, and the first one carries the
     * remove-admin label.
     */
    private fun initBottom() {
        // Missing user info counts as not a puppet, and a null goods list counts as no goods.
        val isPuppet: Boolean = members?.data?.userInfo?.isPuppet == true
        val hasGoods: Boolean = members?.data?.myGoods?.isNotEmpty() == true
        val isMySelf = myId == userId
        when (myRole) {
            "leader" -> {
                // A leader viewing self gets only the goods button, and only when goods exist; no
                // leave option is offered.
                if (isMySelf) {
                    if (hasGoods) {
                        binding.memberDetailsBottom.visibility = View.VISIBLE
                        binding.tvAction1.visibility = View.VISIBLE
                        binding.tvAction1.setBackgroundResource(R.drawable.shape_green_22rad)
                        setLeftImage(binding.tvAction1, this, "申请清谷", R.drawable.ic_request_clear_good)
                        binding.tvAction1.setTextColor(toColorValue(R.color.ks_white))
                        binding.tvAction1.setOnClickListener {
                            showClearGoodsDialog(members?.data?.myGoods)
                        }
                    }
                } else {
                    // For a puppet, a leader can remove it, request its goods cleared when it
                    // holds any, and open messaging, which then passes the puppet id.
                    if (isPuppet) {
                        binding.memberDetailsBottom.visibility = View.VISIBLE
                        binding.tvAction1.visibility = View.VISIBLE
                        binding.tvAction1.setBackgroundResource(R.drawable.border_bg_button_22rad)
                        setLeftImage(binding.tvAction1, this, "移除人偶", R.drawable.ic_ma_details_remove)
                        binding.tvAction1.setTextColor(toColorValue(R.color.ks_black))
                        binding.tvAction1.setOnClickListener {
                            showDelUserDialog()
                        }
                        if (hasGoods) {
                            binding.tvAction2.visibility = View.VISIBLE
                            binding.tvAction2.setBackgroundResource(R.drawable.shape_green_22rad)
                            setLeftImage(binding.tvAction2, this, "申请清谷", R.drawable.ic_request_clear_good)
                            binding.tvAction2.setTextColor(toColorValue(R.color.ks_white))
                            binding.tvAction2.setOnClickListener {
                                showClearGoodsDialog(members?.data?.myGoods)
                            }
                        }
                        binding.tvAction3.visibility = View.VISIBLE
                        binding.tvAction3.setBackgroundResource(R.drawable.border_orange_new_button_22rad)
                        setLeftImage(binding.tvAction3, this, "小窗私信", R.drawable.ic_ma_details_msg)
                        binding.tvAction3.setTextColor(toColorValue(R.color.ks_white))
                        binding.tvAction3.setOnClickListener {
                            startMsg()
                        }
                    } else {
                        // A non-puppet gets buttons only when Utils.isInGroup accepts userRole;
                        // the first button toggles admin status, and Utils.isAdmin(userRole)
                        // chooses its label.
                        if (Utils.isInGroup(userRole)) {
                            binding.memberDetailsBottom.visibility = View.VISIBLE
                            binding.tvAction1.visibility = View.VISIBLE
                            binding.tvAction1.setBackgroundResource(R.drawable.border_bg_button_22rad)
                            if (Utils.isAdmin(userRole)) {
                                setLeftImage(binding.tvAction1, this, "移除管理", R.drawable.ic_ma_details_remove)
                            } else {
                                setLeftImage(binding.tvAction1, this, "设为管理", R.drawable.ic_ma_details_admin)
                            }
                            binding.tvAction1.setTextColor(toColorValue(R.color.ks_black))
                            binding.tvAction1.setOnClickListener {
                                showControlAdminDialog()
                            }
                            binding.tvAction2.visibility = View.VISIBLE
                            binding.tvAction2.setBackgroundResource(R.drawable.border_bg_button_22rad)
                            setLeftImage(binding.tvAction2, this, "移除团员", R.drawable.ic_ma_details_remove)
                            binding.tvAction2.setTextColor(toColorValue(R.color.ks_black))
                            binding.tvAction2.setOnClickListener {
                                showDelUserDialog()
                            }
                            binding.tvAction3.visibility = View.VISIBLE
                            binding.tvAction3.setBackgroundResource(R.drawable.border_orange_new_button_22rad)
                            setLeftImage(binding.tvAction3, this, "小窗私信", R.drawable.ic_ma_details_msg)
                            binding.tvAction3.setTextColor(toColorValue(R.color.ks_white))
                            binding.tvAction3.setOnClickListener {
                                startMsg()
                            }
                        }
                    }
                }
            }
            "member" -> {
                // A member viewing self can leave the group and, when holding goods, request
                // clearing.
                if (isMySelf) {
                    binding.memberDetailsBottom.visibility = View.VISIBLE
                    binding.tvAction1.visibility = View.VISIBLE
                    binding.tvAction1.setBackgroundResource(R.drawable.border_bg_button_22rad)
                    setLeftImage(binding.tvAction1, this, "退出谷团", R.drawable.ic_ma_details_leave)
                    binding.tvAction1.setTextColor(toColorValue(R.color.ks_black))
                    binding.tvAction1.setOnClickListener {
                        showLeaveGroupDialog()
                    }
                    if (hasGoods) {
                        binding.tvAction2.visibility = View.VISIBLE
                        binding.tvAction2.setBackgroundResource(R.drawable.shape_green_22rad)
                        setLeftImage(binding.tvAction2, this, "申请清谷", R.drawable.ic_request_clear_good)
                        binding.tvAction2.setTextColor(toColorValue(R.color.ks_white))
                        binding.tvAction2.setOnClickListener {
                            showClearGoodsDialog(members?.data?.myGoods)
                        }
                    }
                } else {
                    // A member viewing someone else gets a message button only when the target is
                    // an admin; otherwise the whole bar is hidden.
                    if (Utils.isAdmin(userRole)) {
                        binding.memberDetailsBottom.visibility = View.VISIBLE
                        binding.tvAction1.visibility = View.VISIBLE
                        binding.tvAction1.setBackgroundResource(R.drawable.border_orange_new_button_22rad)
                        setLeftImage(binding.tvAction1, this, "小窗私信", R.drawable.ic_ma_details_msg)
                        binding.tvAction1.setTextColor(toColorValue(R.color.ks_white))
                        binding.tvAction1.setOnClickListener {
                            startMsg()
                        }
                    } else {
                        binding.memberDetailsBottom.visibility = View.GONE
                    }
                }
            }
            "admin" -> {
                // For an admin caller the bar is made visible before any branch runs, so it stays
                // visible even when none of the branches below sets a button.
                binding.memberDetailsBottom.visibility = View.VISIBLE
                if (isMySelf) {
                    binding.tvAction1.visibility = View.VISIBLE
                    binding.tvAction1.setBackgroundResource(R.drawable.border_bg_button_22rad)
                    setLeftImage(binding.tvAction1, this, "退出谷团", R.drawable.ic_ma_details_leave)
                    binding.tvAction1.setTextColor(toColorValue(R.color.ks_black))
                    binding.tvAction1.setOnClickListener {
                        showLeaveGroupDialog()
                    }
                    if (hasGoods) {
                        binding.tvAction2.visibility = View.VISIBLE
                        binding.tvAction2.setBackgroundResource(R.drawable.shape_green_22rad)
                        setLeftImage(binding.tvAction2, this, "申请清谷", R.drawable.ic_request_clear_good)
                        binding.tvAction2.setTextColor(toColorValue(R.color.ks_white))
                        binding.tvAction2.setOnClickListener {
                            showClearGoodsDialog(members?.data?.myGoods)
                        }
                    }
                } else {
                    // An admin gets the same three puppet buttons that a leader gets.
                    if (isPuppet) {
                        binding.tvAction1.visibility = View.VISIBLE
                        binding.tvAction1.setBackgroundResource(R.drawable.border_bg_button_22rad)
                        setLeftImage(binding.tvAction1, this, "移除人偶", R.drawable.ic_ma_details_remove)
                        binding.tvAction1.setTextColor(toColorValue(R.color.ks_black))
                        binding.tvAction1.setOnClickListener {
                            showDelUserDialog()
                        }
                        if (hasGoods) {
                            binding.tvAction2.visibility = View.VISIBLE
                            binding.tvAction2.setBackgroundResource(R.drawable.shape_green_22rad)
                            setLeftImage(binding.tvAction2, this, "申请清谷", R.drawable.ic_request_clear_good)
                            binding.tvAction2.setTextColor(toColorValue(R.color.ks_white))
                            binding.tvAction2.setOnClickListener {
                                showClearGoodsDialog(members?.data?.myGoods)
                            }
                        }
                        binding.tvAction3.visibility = View.VISIBLE
                        binding.tvAction3.setBackgroundResource(R.drawable.border_orange_new_button_22rad)
                        setLeftImage(binding.tvAction3, this, "小窗私信", R.drawable.ic_ma_details_msg)
                        binding.tvAction3.setTextColor(toColorValue(R.color.ks_white))
                        binding.tvAction3.setOnClickListener {
                            startMsg()
                        }
                    } else {
                        // For a non-puppet target, an admin can act only when Utils.isMember
                        // accepts the target's role: remove and message, with no admin toggle.
                        if (Utils.isMember(userRole)) {
                            binding.tvAction1.visibility = View.VISIBLE
                            binding.tvAction1.setBackgroundResource(R.drawable.border_bg_button_22rad)
                            setLeftImage(binding.tvAction1, this, "移除团员", R.drawable.ic_ma_details_remove)
                            binding.tvAction1.setTextColor(toColorValue(R.color.ks_black))
                            binding.tvAction1.setOnClickListener {
                                showDelUserDialog()
                            }
                            binding.tvAction2.visibility = View.VISIBLE
                            binding.tvAction2.setBackgroundResource(R.drawable.border_orange_new_button_22rad)
                            setLeftImage(binding.tvAction2, this, "小窗私信", R.drawable.ic_ma_details_msg)
                            binding.tvAction2.setTextColor(toColorValue(R.color.ks_white))
                            binding.tvAction2.setOnClickListener {
                                startMsg()
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Confirming calls leaveGroup; the dialog is dismissed as soon as the request starts, not when
     * it finishes.
     */
    private fun showLeaveGroupDialog() {
        DoubleBtnWithContentDialog(this).setContent("确定要退出该谷团吗？").setTitle("温馨提示")
                .setBtn1Text("取消").setBtn2Text("确定").setBtn1ClickListener { dialog ->
                    dialog.dismiss()
                }.setBtn2ClickListener { dialog ->
                    leaveGroup()
                    dialog.dismiss()
                }.show()
    }

    /**
     * Shows the avatar full screen and offers to save it. When ImageManage resolves the url to a
     * local path, that file is both shown and saved. Otherwise the default user drawable is shown,
     * and it is saved from a bitmap decoded at the moment the save is tapped.
     */
    private fun showBigAvatar(url: String) {
        val imagePath = ImageManage.get(this).getImagePathFromUrl(url)
        val dialog = FullImageViewDialog(this)
        if (!imagePath.isNullOrEmpty()) {
            dialog.showImage(imagePath)
            dialog.download {
                // The saved file is named from the user id; for example, userId 42 gives
                // 42_avatar.jpg.
                val filename = userId + "_avatar.jpg"
                download(imagePath, filename)
            }
        } else {
            val imageId = com.ixrito.R.drawable.ic_default_user
            dialog.showImage(imageId)
            dialog.download {
                val filename = userId + "_avatar.jpg"
                val bitmap = ImageManage.get(this).getBitmap(imageId)
                // If the drawable cannot be turned into a bitmap, a toast is shown instead of
                // saving.
                if (bitmap != null) {
                    download(bitmap, filename)
                } else {
                    showToast("无法显示大图")
                }
            }
        }
    }

    /**
     * Saves an image file to the album; the save action is handed to
     * PermissionUtils.writePermission as a callback.
     */
    private fun download(filePath: String, filename: String) {
        PermissionUtils.writePermission(this) {
            SaveFileToAlbumAction(filePath, this, filename)
        }
    }

    /**
     * Bitmap version of the path overload, used only for the default avatar.
     */
    private fun download(bitmap: Bitmap, filename: String) {
        PermissionUtils.writePermission(this) {
            SaveBitmapToAlbumAction(bitmap, this, filename)
        }
    }

    /**
     * Cancels one rank slot of the shown user. A null character or rank becomes an empty string,
     * and the second key field is always empty. On success the detail is refetched and the adapter
     * is updated at index and position at once; on failure the progress dialog is only dismissed.
     */
    private fun deleteMotherRank(workname: String, data: MemberDetailRank, index: Int, position: Int) {
        showProcessDialog()
        val groupInfo = MotherDeleteApplicationKeys(
                data.character ?: "", "", data.rank ?: "", userId, workname)
        groupDetailViewModel.deleteMotherRank(groupInfo, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    val msg = getString(R.string.success_mother_application_cancel)
                    showToast(msg)
                    // The refetch later reaches the observer, which calls setData with fresh data;
                    // updateRank changes the list right away, before that happens.
                    groupDetailViewModel.getMemberDetails(userId)
                    memberDetailsAdapter.updateRank(index, position)
                }
            }

            override fun onFail() {
                runOnUiThread {
                    processDialog.dismiss()
                }
            }
        })
    }

    /**
     * Confirm step for cancelling a rank slot; all arguments pass to deleteMotherRank unchanged.
     */
    private fun showNoticeDialog(workname: String, data: MemberDetailRank, index: Int, position: Int) {
        DoubleBtnWithContentDialog(this).setContent("确定要撤销该妈位吗？").setTitle("温馨提示")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text("确定").setBtn1ClickListener { dialog ->
                    dialog.dismiss()
                }.setBtn2ClickListener { dialog ->
                    deleteMotherRank(workname, data, index, position)
                    dialog.dismiss()
                }.show()
    }

    /**
     * Opens MessageDetailActivity for the current group (id from preferences, name from the loaded
     * detail) rather than for the user alone. The puppet_id extra is added only when the shown
     * user is a puppet, and admin reflects the caller's own role.
     */
    private fun startMsg() {
        val groupId = SharedPreferencesUtil.getGroupId()
        val groupName = members?.data?.groupname ?: ""
        val isAdmin = Utils.isAdmin(myRole)
        val isPuppet = members?.data?.userInfo?.isPuppet == true
        val intent = Intent(this, MessageDetailActivity::class.java)
        intent.putExtra("id", groupId)
        intent.putExtra("name", groupName)
        intent.putExtra("sender", "")
        intent.putExtra("admin", isAdmin)
        intent.putExtra("is_puppet", isPuppet)
        if (isPuppet) {
            intent.putExtra("puppet_id", userId)
        }
        startActivity(intent)
    }

    /**
     * Blocks removal while the user still holds any rank slot or any goods, with an error that
     * says puppet or member; otherwise it asks for confirmation. Ranks are checked before goods,
     * so a user with both sees only the rank message.
     */
    private fun showDelUserDialog() {
        var hasMa = false
        // hasMa becomes true when any entry in myRanks has a non-null, non-empty ranks list; a
        // null myRanks leaves it false.
        members?.data?.myRanks?.let {
            it.forEach { response ->
                if (response.ranks != null && response.ranks.size > 0) {
                    hasMa = true
                }
            }
        }
        // Unknown goods (no data loaded) count as not yet cleared
        val hasGoods: Boolean = members?.data?.myGoods?.size != 0
        val isPuppet: Boolean = members?.data?.userInfo?.isPuppet == true
        if (hasMa) {
            if (isPuppet) {
                showErrorDialog("该人偶有妈位,不可移除")
            } else {
                showErrorDialog("该团员有妈位,不可移除")
            }
            return
        }
        if (hasGoods) {
            if (isPuppet) {
                showErrorDialog("该人偶还未清谷,不可移除")
            } else {
                showErrorDialog("该团员还未清谷,不可移除")
            }
            return
        }
        // Reached only when there are no rank slots and the goods list is empty.
        showDelDialog(isPuppet)
    }

    /**
     * Offers the opposite of the target's admin status as read from userRole when the dialog
     * opens; the captured isAdmin also decides which request the confirm button sends.
     */
    private fun showControlAdminDialog() {
        val isAdmin = Utils.isAdmin(userRole)
        val msg: String = if (isAdmin) {
            "确定移除该管理员吗?"
        } else {
            "确定设为管理员吗?"
        }
        DoubleBtnWithContentDialog(this).setContent(msg).setTitle("温馨提示")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text("确定").setBtn1ClickListener { dialog ->
                    dialog.dismiss()
                }.setBtn2ClickListener { dialog ->
                    if (!isAdmin) {
                        addAdmin()
                    } else {
                        removeAdmin()
                    }
                    dialog.dismiss()
                }.show()
    }

    /**
     * Removes the caller from the group and closes the screen on success. On failure, an error
     * dialog shows the server's errMsg when the listener passes a NetworkError that has one;
     * otherwise a generic toast appears.
     */
    private fun leaveGroup() {
        if (userId.isEmpty()) {
            showToast("退出谷团失败")
            return
        }
        showProcessDialog()
        // The removal type myself tells removeUsers that the caller is leaving, as opposed to the
        // cancelAdmin and admin or member types used elsewhere in this activity.
        groupDetailViewModel.removeUsers(userId, "myself", object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    showToast("退出谷团成功")
                    processDialog.dismiss()
                    finish()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (data is NetworkError && !data.errMsg.isNullOrEmpty()) {
                        showErrorDialog(data.errMsg)
                    } else {
                        showToast("退出谷团失败")
                    }
                    processDialog.dismiss()
                }
            }

        })
    }

    /**
     * Demotes the shown admin with type cancelAdmin. On success, userRole becomes member and
     * tvAction1 switches back to the set-admin label, which matches the leader layout where
     * tvAction1 is the admin toggle. The screen stays open without a refetch.
     */
    private fun removeAdmin() {
        if (userId.isEmpty()) {
            showToast("移除管理员失败")
            return
        }
        showProcessDialog()
        groupDetailViewModel.removeUsers(userId, "cancelAdmin", object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    userRole = "member"
                    setLeftImage(binding.tvAction1, this@MemberDetailsActivity, "设为管理", R.drawable.ic_ma_details_admin)
                    showToast("移除管理员成功")
                    processDialog.dismiss()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (data is NetworkError && !data.errMsg.isNullOrEmpty()) {
                        showErrorDialog(data.errMsg)
                    } else {
                        showToast("移除管理员失败")
                    }
                    processDialog.dismiss()
                }
            }

        })
    }

    /**
     * Promotes the shown user. The call also needs the group id from preferences, and an empty
     * user id or a missing group id fails locally with a toast and sends no request.
     */
    private fun addAdmin() {
        val groupId = SharedPreferencesUtil.getGroupId()
        if (userId.isEmpty() || groupId.isNullOrEmpty()) {
            showToast("添加管理员失败")
            return
        }
        showProcessDialog()
        groupDetailViewModel.addAdmin(groupId, userId, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // Mirrors removeAdmin: userRole becomes admin, so the next toggle dialog
                    // offers removal.
                    userRole = "admin"
                    setLeftImage(binding.tvAction1, this@MemberDetailsActivity, "移除管理", R.drawable.ic_ma_details_remove)
                    showToast("添加管理员成功")
                    processDialog.dismiss()
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast("添加管理员失败")
                    processDialog.dismiss()
                }
            }

        })
    }

    /**
     * isAdmin is read from the target's role when the dialog opens and decides the removal type
     * that removeMember sends.
     */
    private fun showDelDialog(isPuppet: Boolean) {
        val isAdmin = Utils.isAdmin(userRole)
        val msg: String = if (isPuppet) {
            "确定移除该人偶吗?"
        } else {
            "确定移除该团员吗?"
        }
        DoubleBtnWithContentDialog(this).setContent(msg).setTitle("温馨提示")
                .setBtn1Text(getString(R.string.cancel_button)).setBtn2Text("确定").setBtn1ClickListener { dialog ->
                    dialog.dismiss()
                }.setBtn2ClickListener { dialog ->
                    if (isPuppet) {
                        removePuppet(userId)
                    } else {
                        removeMember(isAdmin, userId)
                    }
                    dialog.dismiss()
                }.show()
    }

    /**
     * Removes a puppet by id and finishes the activity on success; on failure the screen stays
     * open and a toast is shown.
     */
    private fun removePuppet(puppetId: String) {
        showProcessDialog()
        groupDetailViewModel.removePuppet(puppetId, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    showToast("移除人偶成功")
                    finish()
                }
            }

            override fun onFail() {
                runOnUiThread {
                    processDialog.dismiss()
                    showToast("移除人偶失败")
                }
            }
        })
    }

    /**
     * The userId parameter shadows the field and is given the same value. type is admin when the
     * target is an admin and member otherwise. Success finishes the activity; failure shows errMsg
     * from a NetworkError, or else a generic toast.
     */
    private fun removeMember(isAdmin: Boolean, userId: String) {
        showProcessDialog()
        val type = if (isAdmin) {
            "admin"
        } else {
            "member"
        }
        groupDetailViewModel.removeUsers(userId, type, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    showToast("移除团员成功")
                    finish()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    if (data is NetworkError && !data.errMsg.isNullOrEmpty()) {
                        showErrorDialog(data.errMsg)
                    } else {
                        showToast("移除团员失败")
                    }
                    processDialog.dismiss()
                }
            }

        })
    }

    /**
     * Builds the clear-goods dialog from three parts: an HTML list of each goods group, a
     * comma-joined id string and an address section. Send passes the ids and the address to
     * requestGoods.
     */
    private fun showClearGoodsDialog(data: ArrayList<MemberDetailGood>?) {
        // Null or empty goods produce no dialog and no message.
        if (data.isNullOrEmpty()) return
        val status = members?.data?.status
        // When the detail status equals the key of EventStatus.PENDING, a request is treated as
        // already sent, so only a toast is shown.
        if (status == EventStatus.PENDING.key) {
            showToast("已发送清谷申请，可在\"我的-我的谷子\"中查看进度”")
            return
        }
        var list = ""
        var goodsIds = ""
        // Each group adds its title and then one line per good in the form name xnum, with a blank
        // line between groups. goodsIds joins the goodId values with commas and no trailing comma;
        // for example, ids 5 and 8 give 5,8.
        data.forEachIndexed { index, it ->
            list += "<font color='#333333' size='50px'>" + it.title + "</font><br><br>"
            it.goods?.forEach { good ->
                list += "<font color='#999999' size='40px'>" + good.name + " x" + good.num + "</font><br>"
            }
            goodsIds += it.goodId
            if (index != data.size - 1) {
                list += "<br>"
                goodsIds += ","
            }
        }
        // A fresh binding replaces the one that updateDialogCurrentAddress and the address
        // launchers write to.
        dialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_clear_goods, null, false)
        val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).show()
        // The default address is preferred, then the first saved one; with neither, the dialog
        // opens in add-address mode and the address text is hidden.
        var currentUsedAddress = addresseeViewModel.getDefaultAddressee()
        val addressList = addresseeViewModel.getAllAddressee()
        // Fixed when the dialog opens, so later switch taps keep opening the same target screen
        // even after an address has been created.
        var isAddAddress = false
        if (currentUsedAddress == null && addressList.isEmpty()) {
            isAddAddress = true
            dialogBinding.goodsAddress.visibility = View.GONE
            dialogBinding.goodsAddressSwitch.text = getString(R.string.clear_goods_add_address)
        } else {
            if (currentUsedAddress == null) {
                currentUsedAddress = addressList[0]
            }
            updateDialogCurrentAddress(currentUsedAddress)
        }
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; ScrollingMovementMethod lets a long list scroll
        // inside the text view.
        dialogBinding.goodsList.text = Html.fromHtml(list, 0)
        dialogBinding.goodsList.movementMethod = ScrollingMovementMethod.getInstance()
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }
        // In pick mode the address list screen receives the current address; in add mode the
        // create screen opens with isCreate true. Both results come back through
        // updateDialogCurrentAddress.
        dialogBinding.goodsAddressSwitch.setOnClickListener {
            if (!isAddAddress) {
                val intent = Intent(this, AddresseeActivity::class.java)
                intent.putExtra("address", currentAddress)
                mLaunchListAddress.launch(intent)
            } else {
                val intent = Intent(this, EditAddressActivity::class.java)
                intent.putExtra("isCreate", true)
                mLaunchCreateAddress.launch(intent)
            }
        }
        dialogBinding.send.setOnClickListener {
            // The address shown in the dialog, including one picked or created from it
            val address = currentAddress
            // Tapping send without an address only shows a toast and leaves the dialog open.
            if (address == null) {
                val msg = getString(R.string.please_add_address)
                showToast(msg)
                return@setOnClickListener
            }
            // The dialog closes before the request starts, and the progress dialog covers the
            // wait.
            dialog.dismiss()
            requestGoods(goodsIds, address)
        }
    }

    /**
     * Makes the given address the one that send will use. The dialog shows receiver and phone on
     * the first line and location and address on the second, and the button label changes to the
     * switch-address text.
     */
    private fun updateDialogCurrentAddress(addressee: Addressee) {
        currentAddress = addressee
        dialogBinding.goodsAddress.visibility = View.VISIBLE
        dialogBinding.goodsAddress.text = addressee.receiver + "  " + addressee.phone + "\n" + addressee.location + " " + addressee.address
        dialogBinding.goodsAddressSwitch.text = getString(R.string.clear_goods_switch_address)
    }

    /**
     * Posts the clear-goods request. Example body: good_ids 5,8 and address set to the Gson JSON
     * of the addressee, plus puppet_id when the shown user is a puppet.
     */
    private fun requestGoods(goodsIds: String, addressee: Addressee) {
        val isPuppet = members?.data?.userInfo?.isPuppet == true
        val jsonObj = JSONObject()
        jsonObj.put("good_ids", goodsIds)
        // The address is stored as a JSON string value, not as a nested object, because the Gson
        // output is put in as a String.
        jsonObj.put("address", Gson().toJson(addressee))
        if (isPuppet) {
            jsonObj.put("puppet_id", userId)
        }
        showProcessDialog()
        // Only HTTP code 200 counts as success; it refetches the detail and shows the success
        // toast. Other codes show the failure text formatted with the code, for example 500. A
        // transport failure or any exception while reading the result only dismisses the progress
        // dialog.
        groupDetailViewModel.requestGoods(jsonObj.toString(), object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    // The result string is only logged and plays no part in the success check.
                    val result: String = Utils.getResultString(request, response)
                    LogUtil.d(result)
                    if (response.code == 200) {
                        runOnUiThread {
                            groupDetailViewModel.getMemberDetails(userId)
                            val msg = getString(R.string.clear_goods_success)
                            showToast(msg)
                            processDialog.dismiss()
                        }
                    } else {
                        runOnUiThread {
                            val format = getString(R.string.clear_goods_failed)
                            showToast(String.format(format, response.code))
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
     * Sends an empty body through the same requestGoods call. On code 200 it refetches the detail
     * and shows the remind-admin success text; every other outcome follows requestGoods but uses
     * remind-specific messages.
     */
    private fun remindAdmin() {
        showProcessDialog()
        groupDetailViewModel.requestGoods("", object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    val result: String = Utils.getResultString(request, response)
                    LogUtil.d(result)
                    if (response.code == 200) {
                        runOnUiThread {
                            groupDetailViewModel.getMemberDetails(userId)
                            val msg = getString(R.string.clear_goods_remind_admin_success)
                            showToast(msg)
                            processDialog.dismiss()
                        }
                    } else {
                        runOnUiThread {
                            val msg = getString(R.string.clear_goods_remind_admin_failed)
                            showToast(msg)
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

    private fun showBottomSheetDialog(groupNickname: String?) {
        // The role here comes from the view model, not from myRole. A member may rename only
        // themself, and an empty userId is let through to the sheet.
        if (groupDetailViewModel.getRole() == "member") {
            if (userId.isNotEmpty() && userId != SharedPreferencesUtil.getMyId()) {
                showToast("你不是管理员，无法设置TA的圈名")
                return
            }
        }
        val myBottomSheetDialog = BottomSheetDialog(this)
        val dialogBinding = DataBindingUtil.inflate<DialogChooseBinding>(LayoutInflater.from(this), com.ixrito.R.layout.dialog_choose, null, false)
        myBottomSheetDialog.setContentView(dialogBinding.root)
        myBottomSheetDialog.show()
        // The sheet has one option, whose label says whether the caller's own group nickname or
        // another member's is being edited; the second option and its divider are hidden.
        if (userId.isNotEmpty() && userId == SharedPreferencesUtil.getMyId()) {
            dialogBinding.top.text = "修改我的本团圈名"
        } else {
            dialogBinding.top.text = "修改TA的本团圈名"
        }
        dialogBinding.bottom.visibility = View.GONE
        dialogBinding.line2.visibility = View.GONE
        dialogBinding.cancel.setOnClickListener {
            myBottomSheetDialog.dismiss()
        }
        dialogBinding.top.setOnClickListener {
            val intent = Intent(this, ChangeInfoActivity::class.java)
            // Type 7 is sent with the current nickname; mLauncher acts on this type when
            // ChangeInfoActivity returns code 303.
            intent.putExtra("type", 7)
            intent.putExtra("text", groupNickname)
            mLauncher.launch(intent)
            myBottomSheetDialog.dismiss()
        }
    }

}
