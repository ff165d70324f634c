/*
 * Lets the user manage a group's admin list in one of two modes, chosen by the "type" intent
 * extra: pick a new leader from the non-leader admins, or add and remove admins. Every onResume
 * asks GroupDetailViewModel.getMembers for the group, filters the admins into dataSet and hands
 * that list, with the mode, to AdminManageAdapter. The adapter's click callback stores the clicked
 * row and, in admin mode, opens the add or remove dialog. A leader transfer runs in order: request
 * a phone code for an otp token, submit the code through the login call, then send the transfer.
 * Network callbacks are posted back to the main thread, and each successful change calls getData
 * again.
 */
package com.ixrito.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrito.R
import com.ixrito.app.adapters.AdminManageAdapter
import com.ixrito.app.adapters.UsersAdapter
import com.ixrito.app.data.Members
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.TransLeaderDialog
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityGroupAdminManageBinding
import com.ixrito.databinding.DialogAddAdminBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class GroupAdminManageActivity : Hilt_GroupAdminManageActivity() {

    /**
     * Values of the "type" intent extra. Any other value matches no branch in onCreate or getData,
     * so the layout's default button visibility stays and dataSet is left empty.
     */
    companion object {
        const val TYPE_SET_NEW_LEADER = 1
        const val TYPE_SET_ADMIN = 2
    }

    private lateinit var binding: ActivityGroupAdminManageBinding
    /**
     * True while the adapter is in edit mode; it is only switched by the manage and confirm
     * buttons in admin mode.
     */
    private var isManage = false
    /**
     * Kept so the previous decoration can be removed before a new one is added; without that, each
     * data refresh would stack another decoration on the list.
     */
    private var itemDecoration: MyDecoration? = null
    private val groupDetailViewModel: GroupDetailViewModel by viewModels()
    /**
     * The same list object is refilled on every load and passed to the adapter. showAddDialog also
     * reads it to leave out members who are already shown.
     */
    private var dataSet: ArrayList<MembersInfo> = ArrayList()
    private var mType = TYPE_SET_NEW_LEADER
    /**
     * The last row the user clicked. It survives data refreshes, and confirm in leader mode reads
     * it.
     */
    private var selectMembersInfo: MembersInfo? = null

    /**
     * The last full response from getMembers. Its members list supplies the add-admin candidates.
     */
    private var members: Members? = null
    /**
     * The first callback gets a map from the adapter and rebuilds the row decoration from it. The
     * second is the row click. In leader mode, a click only records the selection.
     */
    private val membersAdapter = AdminManageAdapter(
        { map ->
            itemDecoration?.let {
                binding.members.removeItemDecoration(it)
            }
            val myDecoration = MyDecoration(map)
            binding.members.addItemDecoration(myDecoration)
            itemDecoration = myDecoration
        },
        {
            this.selectMembersInfo = it
            when (mType) {
                TYPE_SET_ADMIN -> {
                    // addAdmin marks the extra trailing row that getData appends in admin mode.
                    // Until the first load finishes, members is null and tapping that row does
                    // nothing.
                    if (it.addAdmin) {
                        members?.let {
                            showAddDialog(it)
                        }
                    } else {
                        showRemoveAdminDialog(it)
                    }
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned here, before any view access below.
        binding = ActivityGroupAdminManageBinding.inflate(layoutInflater).let {
            setContentView(it.root)
            it
        }


        // With no extra, the screen opens in leader mode.
        mType = intent.getIntExtra("type", TYPE_SET_NEW_LEADER)
        when (mType) {
            TYPE_SET_NEW_LEADER -> {
                binding.title.setText("选择新团长")
                binding.manage.visibility = View.GONE
                binding.confirm.visibility = View.VISIBLE
            }
            TYPE_SET_ADMIN -> {
                binding.title.setText("设置管理员")
                binding.manage.visibility = View.VISIBLE
                binding.confirm.visibility = View.GONE
            }
        }

        binding.members.adapter = membersAdapter

        // Enters edit mode. The confirm button below is what leaves it in admin mode, so exactly
        // one of the two buttons is visible at a time.
        binding.manage.setOnClickListener {
            isManage = true
            membersAdapter.setManage(isManage)
            binding.manage.visibility = if (isManage) View.GONE else View.VISIBLE
            binding.confirm.visibility = if (isManage) View.VISIBLE else View.GONE
        }
        binding.confirm.setOnClickListener {
            when (mType) {
                TYPE_SET_NEW_LEADER -> {
                    // selectMembersInfo stays null until a row has been clicked, so the transfer
                    // dialog cannot open without a choice.
                    if (selectMembersInfo != null) {
                        showTransLeaderDialog(selectMembersInfo!!)
                    } else {
                        showToast("请选择新团长")
                    }
                }
                TYPE_SET_ADMIN -> {
                    isManage = false
                    membersAdapter.setManage(isManage)
                    binding.manage.visibility = if (isManage) View.GONE else View.VISIBLE
                    binding.confirm.visibility = if (isManage) View.VISIBLE else View.GONE
                }
            }
        }
        binding.back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to this screen shows current data.
        getData()
    }


    private fun getData() {
        val listener = object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // Assumes the listener always delivers a Members object on success.
                    members = data as Members
                    // Only the admins list is used. For example, with admins [leader, A, B],
                    // leader mode shows [A, B] after the Utils.isLeader filter, while admin mode
                    // shows [leader, A, B, add-row]. A null list gives an empty screen, or only
                    // the add-row.
                    val list = members?.admins ?: ArrayList()
                    // Cleared before refilling so that repeated refreshes do not duplicate rows.
                    dataSet.clear()
                    when (mType) {
                        TYPE_SET_NEW_LEADER -> {
                            dataSet.addAll(list.filter { !Utils.isLeader(it.role) })
                        }
                        TYPE_SET_ADMIN -> {
                            dataSet.addAll(list)
                            dataSet.add(MembersInfo(addAdmin = true))
                        }
                    }
                    membersAdapter.setData(mType, dataSet)
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast("获取用户信息失败！")
                }
            }
        }
        groupDetailViewModel.getMembers(listener)
    }

    /**
     * Builds the dialog's candidate list from all group members. It skips anyone already in
     * dataSet (by MembersInfo equality), puppet accounts and members with no nickname. The map is
     * keyed by nickname, so if two members share a name the later one wins the lookup, while both
     * still appear in the dropdown.
     */
    private fun showAddDialog(membersInfo: Members) {
        val defaultAvatar = R.drawable.ic_default_user

        val binding: DialogAddAdminBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_add_admin, null, false,
        )
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(binding.root)
            .setBackground(
                AppCompatResources.getDrawable(this, R.drawable.border_dialog_bg)
            )
            .show()
        val map = HashMap<String, MembersInfo>()
        val data = ArrayList<MembersInfo>()
        membersInfo.members?.forEach {
            if (!dataSet.contains(it) && !it.isPuppet) {
                it.nickname?.let { name ->
                    data.add(it)
                    map[name] = it
                }
            }
        }
        val usersAdapter = UsersAdapter(this, R.layout.list_users_item, data)
        binding.nameAutoET.setAdapter(usersAdapter)
        binding.arrow.setOnClickListener {
            binding.nameAutoET.showDropDown()
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Previews the avatar only when the typed text exactly equals a candidate's nickname.
            // The image URL is the stored OSS base URL, a slash, then avatarUrl. An empty avatar
            // or a partial match shows the default icon.
            override fun afterTextChanged(s: Editable?) {
                val etText = s.toString()
                if (map.keys.contains(etText)) {
                    val info = map[etText]
                    if (info?.avatarUrl.isNullOrEmpty()) {
                        binding.userAvatar.setImageResource(defaultAvatar)
                    } else {
                        val imgUrl = SharedPreferencesUtil.getOSSBaseUrl() + "/" + info?.avatarUrl
                        ImageManage.get(this@GroupAdminManageActivity)
                            .load(imgUrl)
                            .placeholder(defaultAvatar)
                            .error(defaultAvatar)
                            .into(binding.userAvatar)
                    }
                } else {
                    binding.userAvatar.setImageResource(defaultAvatar)
                }
            }
        }
        binding.nameAutoET.addTextChangedListener(textWatcher)

        binding.yesButton.setOnClickListener {
            val etName = binding.nameAutoET.text.toString()
            // Requires an exact nickname match. Otherwise it shows a toast and returns early, so
            // the dialog stays open. On a match the request starts and the dialog closes at once,
            // without waiting for the result.
            if (map.containsKey(etName)) {
                map[etName]?.let { addAdmin(it) }
            } else {
                showToast("请选择谷团中的成员")
                return@setOnClickListener
            }
            dialog.dismiss()
        }
    }

    /**
     * Both the target userId and the stored group id must be non-empty, or it fails before showing
     * the progress dialog. On success the list reloads so the new admin appears.
     */
    private fun addAdmin(membersInfo: MembersInfo) {
        val targetId = membersInfo.userId
        val groupId = SharedPreferencesUtil.getGroupId()
        if (targetId.isNullOrEmpty() || groupId.isNullOrEmpty()) {
            showToast("添加管理员失败")
            return
        }
        processDialog.show()
        val listener = object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    getData()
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
        }
        groupDetailViewModel.addAdmin(groupId, targetId, listener)
    }

    /**
     * Asks for confirmation. Only the second button calls removeAdmin, and both buttons close the
     * dialog.
     */
    private fun showRemoveAdminDialog(membersInfo: MembersInfo) {
        DoubleBtnWithContentDialog(this)
            .setContent("确定移除该管理员吗?")
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text("确定")
            .setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2ClickListener {
                removeAdmin(membersInfo)
                it.dismiss()
            }
            .show()
    }

    /**
     * Removal goes through the generic removeUsers call with the "cancelAdmin" action. It uses the
     * listener variant that passes failure data, so a server error message can replace the default
     * toast.
     */
    private fun removeAdmin(membersInfo: MembersInfo) {
        val targetId = membersInfo.userId
        if (targetId.isNullOrEmpty()) {
            showToast("移除管理员失败")
            return
        }
        processDialog.show()
        val listener = object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    getData()
                    showToast("移除管理员成功")
                    processDialog.dismiss()
                }
            }

            override fun onFail(data: Any?) {
                var errMsg = "移除管理员失败"
                // The default text is kept unless the failure data is a NetworkError carrying a
                // non-null errMsg.
                if (data is NetworkError && data.errMsg != null) {
                    errMsg = data.errMsg!!
                }
                runOnUiThread {
                    showToast(errMsg)
                    processDialog.dismiss()
                }
            }

        }
        groupDetailViewModel.removeUsers(targetId, "cancelAdmin", listener)
    }

    /**
     * Shows the confirmation dialog with the target's nickname and a masked copy of the user's own
     * phone number. The dialog's two callbacks drive the code request and the code submission.
     */
    private fun showTransLeaderDialog(membersInfo: MembersInfo) {
        var phone = SharedPreferencesUtil.getMyPhone()
        // Mask the middle digits of an 11-digit phone number
        phone = if (phone?.length == 11) {
            // replaceRange covers indices 3 to 6, so "12345678901" becomes "123****8901". Numbers
            // of any other length are shown unchanged, and a null number becomes an empty string.
            phone.replaceRange(3, 7, "****")
        } else phone ?: ""
        val loginDialog = TransLeaderDialog(this, membersInfo.nickname ?: "",
            phone,
            { dialog ->
                getTransLeaderCode(dialog)
            }, { dialog, code, otpTokenString ->
                sendTransLeaderCode(dialog, code, otpTokenString, membersInfo)
            }
        )
        loginDialog.show()
    }

    /**
     * Asks for a phone code for the stored number. Only a 200 response whose JSON body has
     * "otp_token" hands the token to the dialog. A missing key makes getString throw, which is
     * caught. A network failure, another status or any exception stops the dialog's countdown
     * instead. All dialog calls are posted to the main looper, because the callbacks arrive on the
     * SDK's thread.
     */
    private fun getTransLeaderCode(
        dialog: TransLeaderDialog,
    ) {
        val phone = SharedPreferencesUtil.getMyPhone()
        HttpApiClient_mtq_api.getInstance()
            .getLoginCode(phone, object : ApiCallback {
                override fun onFailure(apiRequest: ApiRequest?, e: Exception?) {
                    Handler(Looper.getMainLooper()).post {
                        dialog.stopCountDown()
                    }
                }

                override fun onResponse(apiRequest: ApiRequest?, response: ApiResponse?) {
                    try {
                        LogUtil.d(Utils.getResultString(response!!))
                        if (response!!.code == 200) {
                            // The body bytes are decoded with the SDK's own encoding constant
                            // before JSON parsing.
                            val body: String = String(response.body, SdkConstant.CLOUDAPI_ENCODING)
                            val opt = JSONObject(body)
                            val otpTokenString: String = opt.getString("otp_token")
                            Handler(Looper.getMainLooper()).post {
                                dialog.getCodeSuccess(otpTokenString)
                            }
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                dialog.stopCountDown()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Handler(Looper.getMainLooper()).post {
                            dialog.stopCountDown()
                        }
                    }
                }

            })
    }

    /**
     * Checks the entered code by calling login with the phone, the code and the otp token from
     * getTransLeaderCode. Only a 200 status goes on to transLeader, on the main thread. Any other
     * status is shown as a bare numeric toast.
     */
    private fun sendTransLeaderCode(
        dialog: TransLeaderDialog,
        code: String,
        otpTokenString: String,
        membersInfo: MembersInfo,
    ) {
        val phone = SharedPreferencesUtil.getMyPhone()
        HttpApiClient_mtq_api.getInstance()
            .login(phone, code, otpTokenString, "phone",
                object : ApiCallback {
                    override fun onFailure(apiRequest: ApiRequest?, e: Exception?) {
                        e!!.printStackTrace()
                        Handler(Looper.getMainLooper()).post {
                            showToast("fail")
                        }
                    }

                    override fun onResponse(apiRequest: ApiRequest?, response: ApiResponse?) {
                        try {
                            LogUtil.d(Utils.getResultString(apiRequest!!, response!!))
                            if (response!!.code == 200) {
                                Handler(Looper.getMainLooper()).post {
                                    transLeader(membersInfo, dialog)
                                }
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    showToast("${response.code}")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Handler(Looper.getMainLooper()).post {
                                showToast("Exception")
                            }
                        }
                    }

                }
            )
    }

    /**
     * Sends a JSON body of the form {"target_id": id}. On either outcome it closes both the
     * progress dialog and the code dialog. On success it also reloads, because the group's roles
     * may have changed.
     */
    private fun transLeader(membersInfo: MembersInfo, loginDialog: TransLeaderDialog) {
        val targetId = membersInfo.userId
        if (targetId.isNullOrEmpty()) {
            showToast("转让团长失败")
            return
        }
        processDialog.show()
        val body = JSONObject()
        body.put("target_id", targetId)
        val postDataString = body.toString()
        val listener = object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    getData()
                    showToast("团长管理权转让申请已发送，快去联系管理接受吧～")
                    processDialog.dismiss()
                    loginDialog.dismiss()
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast("转让团长失败!")
                    processDialog.dismiss()
                    loginDialog.dismiss()
                }
            }
        }
        groupDetailViewModel.transLeader(postDataString, listener)
    }
}
