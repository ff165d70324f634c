/*
 * Shows a list of roles, each with rank slots that members can apply for or cancel, and lets
 * admins search, manage, add and delete roles. onCreate reads the group type, role,
 * aojian_together flag and workname from the intent, picks ShiliangMothersAdapter for
 * GROUP_TYPES[1] and DictSelectAdapterWithRC otherwise, and asks the view model for the list. The
 * motherList observer then loads role data into that adapter. Taps on slots go through counting
 * logic to showApplyMotherDialog or showApplyShiliangMomDialog, whose callbacks call applyMom,
 * puppetApplyMom or cancelMom, and each successful request calls getMotherList again so the
 * observer refreshes the list. The fields data, rankNums and shiliang are shared by the observer,
 * search and the search box's clear path.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrito.R
import com.ixrito.app.adapters.DataPreparedListener
import com.ixrito.app.adapters.DictSelectAdapterWithRC
import com.ixrito.app.adapters.ShiliangMothersAdapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.MotherApplicationKeys
import com.ixrito.app.data.MotherDeleteApplicationKeys
import com.ixrito.app.data.MotherPuppetApplicationKeys
import com.ixrito.app.data.Player
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.TableItemClickListener
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.CheckRoleUpdate
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.MomDialog
import com.ixrito.app.view.ShiliangMomDialog
import com.ixrito.app.view.SingleBtnWithEditDialog
import com.ixrito.app.viewmodels.MothersListViewModel
import com.ixrito.databinding.ActivityMothersListBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 妈位列表
 */
@AndroidEntryPoint
class MothersListActivity : Hilt_MothersListActivity(), IndexBar.OnIndexLetterChangedListener {
    /**
     * Obtained through viewModels(), so it is scoped to this activity; it holds motherList and
     * puppetList, which the click handlers read at tap time.
     */
    private val mothersListViewModel: MothersListViewModel by viewModels()
    /**
     * Replaced in onCreate from the "type" extra and compared with GROUP_TYPES[1] throughout to
     * choose between the two adapters, so it must be set before the RecyclerView is wired.
     */
    private var groupType = CommonConstants.GROUP_TYPES[0]
    /**
     * Overwritten from the "workname" extra in onCreate with the same fallback; it is passed to
     * every getMotherList, delRoles and createCustomRole call and to both character loaders.
     */
    var workname = "zonghezidingyi"
    /**
     * Mirrors the activated state of the puppetMode button; it decides which branch the slot click
     * handlers take and is also passed into both dialogs.
     */
    var puppetMode = false

    // 奥马/亲马/分事/监楼申请时数据同步变量
    private var rankNums: RankNums? = null
    /**
     * Caller's role string from the "role" extra; Utils.isAdmin(role) controls the search box, the
     * bottom bar and puppet edit access. The dialog helpers take a parameter with the same name
     * that shadows this field.
     */
    private var role = ""
    /**
     * Full, unfiltered role list from the last motherList update; search filters it and clearing
     * the box restores it, so a search result must never be stored here.
     */
    private var data: ArrayList<Role> = ArrayList()

    // 管理模式
    private var isManageMode = false

    //字母排序相关
    private lateinit var myLayoutManager: LinearLayoutManager
    /**
     * Index bar whose letters come from the adapters' onPrepared map; this activity is its
     * listener.
     */
    private lateinit var mIndexBar: IndexBar
    /**
     * Assigned only in onPrepared; reading it before any adapter has prepared data throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var indexMap: Map<String, Int>
    /**
     * Nullable but dereferenced with !! in the IndexBar callbacks, so it has to be assigned in
     * onCreate before the bar can report touches.
     */
    private var mTvIndicate: TextView? = null

    // 奥剑合并
    private var aojianTogether = false

    // 申请积分大
    private var shiliang = 0
    /**
     * Adapter for every group type other than GROUP_TYPES[1]; its click and prepared listeners are
     * attached in onCreate.
     */
    private val adapterMothersList = DictSelectAdapterWithRC()
    /**
     * Adapter for GROUP_TYPES[1]. Its lambda receives the role id, role name, overNum and the
     * tapped Player; a tap on an empty slot opens an apply dialog unless overNum is 0, which only
     * shows a toast.
     */
    private val adapterShiliangMomList = ShiliangMothersAdapter { cId, roleName, overNum, player ->
        when {
            // In puppet mode an empty slot applies with the caller's own nickname and role and
            // hands the puppet list to the dialog, while a filled slot opens in edit mode only for
            // an admin and only when its holder is a puppet.
            puppetMode -> {
                // Puppet usernames from the last getPuppetList result; null when puppetList has no
                // value, in which case the contains(...) == true check treats the holder as not a
                // puppet.
                val puppets = mothersListViewModel.puppetList.value?.puppets?.mapNotNull { it.username }
                // An empty or null userId marks an empty slot.
                if (player.userId.isNullOrEmpty()) {
                    if (overNum == 0) {
                        showToast("妈位已满")
                    } else {
                        val name = SharedPreferencesUtil.getMyNickName()
                        showApplyShiliangMomDialog(
                            player.userId ?: "",
                            puppets,
                            cId, roleName,
                            name ?: "",
                            overNum,
                            player.num ?: 0,
                            false,
                            role
                        )
                    }
                } else {
                    if (Utils.isAdmin(role) && puppets?.contains(player.userId) == true) {
                        // 人偶模式
                        showApplyShiliangMomDialog(
                            player.userId ?: "",
                            puppets,
                            cId,
                            roleName,
                            player.nickname ?: "",
                            overNum,
                            player.num ?: 0,
                            true,
                            player.role ?: ""
                        )
                    } else {
                        // Any other filled slot opens that member's details instead of a dialog.
                        startMemberDetails(player.userId ?: "", player.role ?: "")
                    }
                }
            }

            else -> {
                // Outside puppet mode the dialog always gets an empty puppet list, and a filled
                // slot opens in edit mode only when its userId equals getMyId().
                if (player.userId.isNullOrEmpty()) {
                    if (overNum == 0) {
                        showToast("妈位已满")
                    } else {
                        val name = SharedPreferencesUtil.getMyNickName()
                        showApplyShiliangMomDialog(
                            player.userId ?: "",
                            arrayListOf(),
                            cId, roleName,
                            name ?: "",
                            overNum,
                            player.num ?: 0,
                            false,
                            role
                        )
                    }
                } else {
                    if (player.userId == SharedPreferencesUtil.getMyId()) {
                        // 本人
                        showApplyShiliangMomDialog(
                            player.userId ?: "",
                            arrayListOf(),
                            cId,
                            roleName,
                            player.nickname ?: "",
                            overNum,
                            player.num ?: 0,
                            true,
                            player.role ?: ""
                        )
                    } else {
                        startMemberDetails(player.userId ?: "", player.role ?: "")
                    }
                }
            }
        }
    }
    private lateinit var binding: ActivityMothersListBinding
    /**
     * Order matters here: extras are read before inflation because visibility and adapter choice
     * depend on role and groupType, the listeners and observer are attached next, and
     * getMotherList is called last so its result finds the adapter already installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to GROUP_TYPES[0], an empty role, false and the default
        // workname.
        groupType = intent.getStringExtra("type") ?: CommonConstants.GROUP_TYPES[0]
        role = intent.getStringExtra("role") ?: ""
        aojianTogether = intent.getBooleanExtra("aojian_together", false)
        workname = intent.getStringExtra("workname") ?: "zonghezidingyi"
        binding = ActivityMothersListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            // The search box and bottom bar are shown only when Utils.isAdmin(role) is true.
            listMothersET.visibility = if (Utils.isAdmin(role)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bottom.visibility = if (Utils.isAdmin(role)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mothersListBack.setOnClickListener {
                finish()
            }
            listMothersET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Reads the field rather than s. Non-blank text shows the clear button; blank text
                // hides it and restores the full data into the adapter for this group type. Typing
                // alone never filters, filtering happens only in search().
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = listMothersET.text.toString()
                    if (text.isNotBlank()) {
                        searchInputClear.visibility = android.view.View.VISIBLE
                    } else {
                        searchInputClear.visibility = android.view.View.GONE
                        if (groupType == CommonConstants.GROUP_TYPES[1]) {
                            adapterShiliangMomList.setData(data, shiliang)
                        } else {
                            // The default adapter is refreshed only once rankNums has arrived;
                            // before the first motherList update, clearing the box leaves it
                            // unchanged.
                            rankNums?.let {
                                adapterMothersList.setData(data, it, aojianTogether)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Setting empty text fires onTextChanged above, which resets the list.
            searchInputClear.setOnClickListener {
                listMothersET.setText("")
            }
            // Search runs only on the ENTER key-up event, so one key press triggers one search;
            // returning false lets the EditText still handle the key.
            listMothersET.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    search()
                }
                return@setOnKeyListener false
            }
            // Toggles puppet mode through the button's activated state. Turning it on first loads
            // the puppet list and switches only in onSuccess, so a failed load leaves the mode
            // unchanged; turning it off switches at once.
            binding.puppetMode.setOnClickListener { view ->
                val textView = view as TextView
                if (!view.isActivated) {
                    // 加载人偶列表后切换至人偶模式
                    showProcessDialog()
                    // The label and toast are posted to the main looper; the activated flag is
                    // flipped and then copied into puppetMode, keeping the two equal.
                    mothersListViewModel.getPuppetList(object : NetworkResultListener {
                        override fun onSuccess(data: Any?) {
                            processDialog.dismiss()
                            Handler(Looper.getMainLooper()).post {
                                textView.text = "团员模式"
                                showToast("已切换至\"人偶模式\"")
                            }
                            view.isActivated = !view.isActivated
                            this@MothersListActivity.puppetMode = view.isActivated
                        }

                        override fun onFail() {
                            processDialog.dismiss()
                        }
                    })
                } else {
                    // 切换回初始状态
                    runOnUiThread {
                        textView.text = getString(R.string.mothers_list_doll_mode)
                        showToast("已切换至\"团员模式\"")
                    }
                    // Same flip-then-copy order as the success path, so puppetMode stays equal to
                    // the button's activated state.
                    view.isActivated = !view.isActivated
                    this@MothersListActivity.puppetMode = view.isActivated
                }
            }
            // Opens the add-role dialog; the duplicate-name check runs there before any request.
            customRole.setOnClickListener {
                showAddCustomRoleDialog()
            }
            // 进入管理模式
            roleManage.setOnClickListener {
                setManageMode(true)
            }
            // 保存
            save.setOnClickListener {
                // Save only leaves manage mode and sends no request; roles are deleted through
                // del.
                setManageMode(false)
            }
            // 更新自定义剧目角色栏
            checkUpdate.setOnClickListener {
                CheckRoleUpdate(this@MothersListActivity).show()
            }
            // 批量删除
            del.setOnClickListener {
                // Deletes the roles currently selected in the active adapter, after a confirmation
                // dialog.
                showDelRoleDialog()
            }
        }
        // The index bar and indicator are bound before any data arrives, because onPrepared and
        // the bar callbacks write to them.
        mIndexBar = binding.mothersIndexBar
        mTvIndicate = binding.tvIndicate
        mIndexBar.setOnIndexLetterChangedListener(this)
        adapterShiliangMomList.preparedListener = object : DataPreparedListener {
            // Replaces indexMap and the bar's letters, in the map's key order, each time this
            // adapter prepares new data.
            override fun onPrepared(map: Map<String, Int>) {
                //将每一个字母对应的position-值渲染到Map中。
                this@MothersListActivity.indexMap = map
                //提取map中的所有key值，将其放在一个list中
                val indexLetters = map.keys.toList()
                //传给索引条
                mIndexBar.setTextArray(indexLetters.toTypedArray())
            }
        }
        // Same handling for the default adapter, so the bar always shows the letters of whichever
        // adapter last prepared data.
        adapterMothersList.preparedListener = object : DataPreparedListener {
            override fun onPrepared(map: Map<String, Int>) {
                //将每一个字母对应的position-值渲染到Map中。
                this@MothersListActivity.indexMap = map
                //提取map中的所有key值，将其放在一个list中
                val indexLetters = map.keys.toList()
                //传给索引条
                mIndexBar.setTextArray(indexLetters.toTypedArray())
            }
        }
        // Handles taps on the default adapter: data is the tapped role's row of slots, and
        // columnPosition picks the tapped entry; data that is not a List is ignored.
        adapterMothersList.clickListener = object : TableItemClickListener {
            override fun onItemClick(data: Any, roleId: String, roleName: String, columnPosition: Int) {
                when (data) {
                    is List<*> -> {
                        val hadMotherList = data as List<Player>
                        // columnPosition indexes into the whole row, empty slots included.
                        val item = hadMotherList[columnPosition]
                        // Caller's id; compared with each entry's userId to fill the my* counters.
                        val userId = SharedPreferencesUtil.getMyId()
                        // The tapped entry's rankname, passed as myRankName so the dialog knows
                        // which rank was tapped.
                        val name = item.rankname ?: ""
                        // Counts filled slots per rank across the row: the plain counters count
                        // every holder, the my* counters count the caller's slots, and the
                        // myPuppet* counters count slots held by the tapped entry's userId.
                        var aomaIn = 0
                        var qinmaIn = 0
                        var fenshiIn = 0
                        var jianlouIn = 0
                        var myAomaIn = 0
                        var myQinmaIn = 0
                        var myFenshiIn = 0
                        var myJianlouIn = 0
                        var myPuppetAomaIn = 0
                        var myPuppetQinmaIn = 0
                        var myPuppetFenshiIn = 0
                        var myPuppetJianlouIn = 0
                        // Example: a row [aomaIn by A, aomaIn by B, qinmaIn by A, qinmaBlank],
                        // tapped on B's aomaIn while the caller is A, gives aomaIn 2, qinmaIn 1,
                        // myAomaIn 1, myQinmaIn 1, myPuppetAomaIn 1 and myPuppetQinmaIn 0; blank
                        // slots are never counted.
                        hadMotherList.forEach {
                            if (it.rankname == "aomaIn") {
                                aomaIn++
                                if (it.userId == userId) {
                                    myAomaIn++
                                }
                                if (it.userId == item.userId) {
                                    myPuppetAomaIn++
                                }
                            }
                            if (it.rankname == "qinmaIn") {
                                qinmaIn++
                                if (it.userId == userId) {
                                    myQinmaIn++
                                }
                                if (it.userId == item.userId) {
                                    myPuppetQinmaIn++
                                }
                            }
                            if (it.rankname == "fenshiIn") {
                                fenshiIn++
                                if (it.userId == userId) {
                                    myFenshiIn++
                                }
                                if (it.userId == item.userId) {
                                    myPuppetFenshiIn++
                                }
                            }
                            if (it.rankname == "jianlouIn") {
                                jianlouIn++
                                if (it.userId == userId) {
                                    myJianlouIn++
                                }
                                if (it.userId == item.userId) {
                                    myPuppetJianlouIn++
                                }
                            }
                        }
                        // Outside puppet mode the caller's own counters go to the dialog: any
                        // empty slot opens an apply dialog with isMe false and the caller's role,
                        // and a filled slot opens in edit mode only when the caller holds it,
                        // otherwise member details.
                        if (!puppetMode) {
                            when (item.rankname) {
                                "aomaBlank" -> {
                                    showApplyMotherDialog(
                                        item.userId ?: "",
                                        "",
                                        roleId,
                                        roleName,
                                        mothersListViewModel.getRankNums(),
                                        aomaIn,
                                        qinmaIn,
                                        fenshiIn,
                                        jianlouIn,
                                        myAomaIn,
                                        myQinmaIn,
                                        myFenshiIn,
                                        myJianlouIn,
                                        false,
                                        name,
                                        role
                                    )
                                }

                                "qinmaBlank" -> {
                                    showApplyMotherDialog(
                                        item.userId ?: "",
                                        "",
                                        roleId,
                                        roleName,
                                        mothersListViewModel.getRankNums(),
                                        aomaIn,
                                        qinmaIn,
                                        fenshiIn,
                                        jianlouIn,
                                        myAomaIn,
                                        myQinmaIn,
                                        myFenshiIn,
                                        myJianlouIn,
                                        false,
                                        name,
                                        role
                                    )
                                }

                                "fenshiBlank" -> {
                                    showApplyMotherDialog(
                                        item.userId ?: "",
                                        "",
                                        roleId,
                                        roleName,
                                        mothersListViewModel.getRankNums(),
                                        aomaIn,
                                        qinmaIn,
                                        fenshiIn,
                                        jianlouIn,
                                        myAomaIn,
                                        myQinmaIn,
                                        myFenshiIn,
                                        myJianlouIn,
                                        false,
                                        name,
                                        role
                                    )
                                }

                                "jianlouBlank" -> {
                                    showApplyMotherDialog(
                                        item.userId ?: "",
                                        "",
                                        roleId,
                                        roleName,
                                        mothersListViewModel.getRankNums(),
                                        aomaIn,
                                        qinmaIn,
                                        fenshiIn,
                                        jianlouIn,
                                        myAomaIn,
                                        myQinmaIn,
                                        myFenshiIn,
                                        myJianlouIn,
                                        false,
                                        name,
                                        role
                                    )
                                }

                                "aomaIn", "qinmaIn", "fenshiIn", "jianlouIn" -> {
                                    // Edit mode passes the slot holder's role, which in this
                                    // branch is the caller's own slot.
                                    if (item.userId == userId) {
                                        showApplyMotherDialog(
                                            item.userId ?: "",
                                            "",
                                            roleId,
                                            roleName,
                                            mothersListViewModel.getRankNums(),
                                            aomaIn,
                                            qinmaIn,
                                            fenshiIn,
                                            jianlouIn,
                                            myAomaIn,
                                            myQinmaIn,
                                            myFenshiIn,
                                            myJianlouIn,
                                            true,
                                            name,
                                            role = item.role ?: ""
                                        )
                                    } else {
                                        startMemberDetails(item.userId ?: "", item.role ?: "")
                                    }
                                }
                            }
                        } else {
                            // In puppet mode the myPuppet* counters replace the caller's, so the
                            // dialog sees the slots held by the tapped entry's user rather than
                            // the caller's.
                            when (item.rankname) {
                                // 空位
                                "aomaBlank", "qinmaBlank", "fenshiBlank", "jianlouBlank" -> {
                                    showApplyMotherDialog(
                                        item.userId ?: "",
                                        "",
                                        roleId,
                                        roleName,
                                        mothersListViewModel.getRankNums(),
                                        aomaIn,
                                        qinmaIn,
                                        fenshiIn,
                                        jianlouIn,
                                        myPuppetAomaIn,
                                        myPuppetQinmaIn,
                                        myPuppetFenshiIn,
                                        myPuppetJianlouIn,
                                        false,
                                        name,
                                        role
                                    )
                                }

                                "aomaIn", "qinmaIn", "fenshiIn", "jianlouIn" -> {
                                    // A filled slot is editable only by an admin and only if its
                                    // holder's userId is a puppet username; the holder's nickname
                                    // goes in as puppetName.
                                    val puppets =
                                        mothersListViewModel.puppetList.value?.puppets?.mapNotNull { it.username }
                                    if (Utils.isAdmin(role) && puppets?.contains(item.userId) == true) {
                                        // 人偶模式
                                        showApplyMotherDialog(
                                            item.userId ?: "",
                                            item.nickname ?: "",
                                            roleId,
                                            roleName,
                                            mothersListViewModel.getRankNums(),
                                            aomaIn,
                                            qinmaIn,
                                            fenshiIn,
                                            jianlouIn,
                                            myPuppetAomaIn,
                                            myPuppetQinmaIn,
                                            myPuppetFenshiIn,
                                            myPuppetJianlouIn,
                                            true,
                                            name,
                                            role = item.role ?: ""
                                        )
                                    } else {
                                        startMemberDetails(item.userId ?: "", item.role ?: "")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each motherList update stores rankNums, rebuilds data with the loader for this group
        // type and workname, fills the active adapter and closes the progress dialog. The shiliang
        // adapter also gets shiliang (0 when null) and userInfos; the default adapter is filled
        // only when rankNums is not null.
        mothersListViewModel.motherList.observe(this) {
            rankNums = it.rankNums
            if (groupType == CommonConstants.GROUP_TYPES[1]) {
                shiliang = it.shiliang ?: 0
                data = mothersListViewModel.loadShiliangCharacter(workname)
                adapterShiliangMomList.setData(data, shiliang)
                adapterShiliangMomList.users = it.userInfos
            } else {
                data = mothersListViewModel.loadCharacter(workname)
                rankNums?.let { nums ->
                    adapterMothersList.setData(data, nums, aojianTogether)
                }
            }
            // After createCustomRole succeeds, this is the only place its progress dialog is
            // dismissed.
            processDialog.dismiss()
        }
        // The decoration uses capIndexMap from the same adapter that is installed, so headers
        // follow that adapter; groupType does not change after onCreate, so the choice is made
        // once.
        binding.listMothersList.also {
            val adapter = if (groupType == CommonConstants.GROUP_TYPES[1]) {
                adapterShiliangMomList
            } else {
                adapterMothersList
            }
            val decoration = if (groupType == CommonConstants.GROUP_TYPES[1]) {
                MyDecoration(adapterShiliangMomList.capIndexMap, getDp(8f))
            } else {
                MyDecoration(adapterMothersList.capIndexMap, getDp(8f))
            }
            it.adapter = adapter
            it.addItemDecoration(decoration)
            // Kept in a field so onLetterChanged can scroll to an exact position.
            myLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = myLayoutManager
        }
        // Starts the first load; the result arrives through the observer above.
        mothersListViewModel.getMotherList(workname)
    }

    /**
     * Opens MemberDetailsActivity with the holder's id and role as "user_id" and "user_role"; an
     * empty id is passed on as it is.
     */
    private fun startMemberDetails(id: String, role: String) {
        val intent = Intent(this@MothersListActivity, MemberDetailsActivity::class.java)
        intent.putExtra("user_id", id)
        intent.putExtra("user_role", role)
        startActivity(intent)
    }

    /**
     * Sets manage mode on both adapters and clears their selections, so switching in either
     * direction discards any pending selection; both lists are redrawn and the llUnManage and
     * llManage bars swap visibility.
     */
    private fun setManageMode(isManage: Boolean) {
        isManageMode = isManage
        with(adapterMothersList) {
            isManageMode = isManage
            selectUser.clear()
        }
        with(adapterShiliangMomList) {
            isManageMode = isManage
            selectUser.clear()
        }
        adapterMothersList.notifyDataSetChanged()
        adapterShiliangMomList.notifyDataSetChanged()
        binding.llUnManage.visibility = if (isManage) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.llManage.visibility = if (isManage) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Cancel only closes the dialog; confirm passes the dialog to delRoles so it can be closed
     * after the request finishes.
     */
    private fun showDelRoleDialog() {
        DoubleBtnWithContentDialog(this)
            .setContent("确定要删除所选角色（角色妈位也将自动删除）？")
            .setBtn1Text("取消")
            .setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2Text("确定")
            .setBtn2ClickListener {
                delRoles(it)
            }
            .setTitle("温馨提示")
            .show()
    }

    /**
     * Sends the selection of the adapter matching groupType. On success it leaves manage mode,
     * closes both dialogs and reloads; on failure it closes both and, when data is not null, shows
     * it cast to String.
     */
    private fun delRoles(dialog: Dialog) {
        val roles = when (groupType) {
            CommonConstants.GROUP_TYPES[1] -> {
                // 申请积分大
                adapterShiliangMomList.selectUser
            }

            else -> {
                adapterMothersList.selectUser
            }
        }
        showProcessDialog()
        mothersListViewModel.delRoles(roles, workname, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    setManageMode(false)
                    processDialog.dismiss()
                    dialog.dismiss()
                    showToast("删除成功")
                }
                // The reload is started outside runOnUiThread, right after the UI work is posted.
                mothersListViewModel.getMotherList(workname)
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    dialog.dismiss()
                    if (data != null) {
                        showToast((data as String))
                    }
                }
            }
        })
    }

    /**
     * 搜索
     */
    private fun search() {
        // An empty query shows a toast and returns before the keyboard is hidden.
        val content = binding.listMothersET.text.toString()
        if (content.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }
        Utils.hideSoftKeyboard(this, binding.listMothersET)
        // Matches role names case-insensitively in the full data, so a second search does not
        // narrow the previous result.
        val newData = data.filter {
            return@filter it.name.contains(content, true)
        } as ArrayList
        // Example: with roles "Alpha" and "Beta", the query "ALP" leaves only "Alpha"; a query
        // that matches nothing leaves newData empty, shows a toast and keeps the list as it was.
        if (newData.isEmpty()) {
            showToast("未找到搜索的妈位，请更换搜索内容后重试")
        } else {
            // The result is applied only after rankNums has been set, for both adapters; the
            // shiliang adapter gets the stored shiliang value.
            rankNums?.let {
                when (groupType) {
                    CommonConstants.GROUP_TYPES[1] -> {
                        adapterShiliangMomList.setData(newData, shiliang)
                    }
                    else -> {
                        adapterMothersList.setData(newData, it, aojianTogether)
                    }
                }
            }
        }
    }

    /**
     * Shows the letter indicator while the bar is touched and hides it on release.
     */
    override fun onTouched(touched: Boolean) {
//false 第一次初始化之后                 true表示 触摸状态
        if (touched) {
            mTvIndicate!!.visibility = View.VISIBLE
        } else {
            mTvIndicate!!.visibility = View.GONE
        }
    }

    /**
     * 索引条内的数据被切换
     */
    override fun onLetterChanged(indexChar: CharSequence, index: Int, y: Float) {
        // Shows the touched letter and scrolls so that letter's first row sits at the top; a
        // letter missing from indexMap only updates the indicator.
        mTvIndicate!!.text = indexChar
        //将RecyclerView快速定位到目标位置
        val targetPosition = indexMap[indexChar]
        targetPosition?.let {
            myLayoutManager.scrollToPositionWithOffset(it, 0)
        }
    }

    // 积分大申请角色
    private fun showApplyShiliangMomDialog(
        id: String,
        puppets: List<String>?,
        cId: String,
        roleName: String,
        nickName: String,
        overNum: Int,
        userNum: Int,
        isEdit: Boolean,
        role: String
    ) {
        // Builds the dialog for the GROUP_TYPES[1] list. When isChe is true the callback cancels,
        // using the caller's id outside puppet mode and the dialog's puppetId in puppet mode;
        // otherwise an empty puppetName applies through applyMom with the nickName given here, and
        // any other name goes through puppetApplyMom. cId is passed as the role name to all three.
        ShiliangMomDialog(
            this,
            id,
            puppets ?: arrayListOf(),
            nickName,
            roleName,
            isEdit,
            overNum,
            userNum,
            puppetMode,
            role
        ) { isChe, puppetId, puppetName, num, note, dialog ->
            if (isChe) {
                // 取消妈位
                val id = if (!puppetMode) {
                    SharedPreferencesUtil.getMyId() ?: ""
                } else {
                    puppetId
                }
                cancelMom(cId, id, num, note, dialog)
            } else {
                if (puppetName.isEmpty()) {
                    applyMom(cId, nickName, num, note, dialog)
                } else {
                    // 人偶申请
                    puppetApplyMom(cId, puppetName, num, dialog)
                }
            }
        }.show()
    }

    /**
     * Sends a puppet application built from the role, rank and puppet name, using the view model's
     * getWorkName() for the request while the reload uses this activity's workname. On success it
     * refreshes the puppet list and the role list; on failure it closes both dialogs and shows a
     * toast.
     */
    private fun puppetApplyMom(
        roleName: String,
        puppetName: String,
        rank: String,
        dialog: Dialog
    ) {
        showProcessDialog()
        val data = MotherPuppetApplicationKeys(
            character = roleName,
            rank = rank,
            puppetname = puppetName,
            workname = mothersListViewModel.getWorkName()
        )
        mothersListViewModel.applyPuppetMotherRank(data, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    dialog.dismiss()
                    processDialog.dismiss()
                    showToast("妈位申请成功")
                }
                // Passes null as the listener, so no callback runs for this refresh.
                mothersListViewModel.getPuppetList(null)
                mothersListViewModel.getMotherList(workname)
            }

            override fun onFail() {
                runOnUiThread {
                    dialog.dismiss()
                    showToast("妈位申请失败")
                    processDialog.dismiss()
                }
            }
        })
    }

    /**
     * 取消妈位
     */
    private fun cancelMom(
        roleName: String,
        id: String,
        rank: String,
        note: String,
        dialog: Dialog
    ) {
        // Arguments are positional: role name, note, rank, holder id, workname. The request
        // carries the field role, not the slot holder's role.
        val data = MotherDeleteApplicationKeys(roleName, note, rank, id, mothersListViewModel.getWorkName())
        showProcessDialog()
        mothersListViewModel.deleteMotherRank(role, data, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    dialog.dismiss()
                    processDialog.dismiss()
                    // The toast text depends on whether the caller is an admin.
                    if (Utils.isAdmin(role)) {
                        showToast("妈位已撤销")
                    } else {
                        showToast(getString(R.string.success_mother_application_cancel))
                    }
                }
                mothersListViewModel.getMotherList(workname)
            }

            // On failure only the progress dialog closes; the caller's dialog stays open with its
            // input and no toast is shown.
            override fun onFail() {
                runOnUiThread {
                    processDialog.dismiss()
                }
            }
        })
    }

    /**
     * 申请妈位
     */
    private fun applyMom(
        roleName: String,
        nickName: String,
        rank: String,
        note: String,
        dialog: Dialog,
    ) {
        // Arguments are positional: role name, note, rank, nickname, workname; the field role goes
        // to applyMotherRank.
        val data = MotherApplicationKeys(roleName, note, rank, nickName, mothersListViewModel.getWorkName())
        showProcessDialog()
        mothersListViewModel.applyMotherRank(role, data, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    dialog.dismiss()
                    processDialog.dismiss()
                    if (Utils.isAdmin(role)) {
                        showToast("妈位已申请成功")
                    } else {
                        showToast(getString(R.string.success_mother_application))
                    }
                }
                mothersListViewModel.getMotherList(workname)
            }

            // As in cancelMom, a failure leaves the application dialog open.
            override fun onFail() {
                runOnUiThread {
                    processDialog.dismiss()
                }
            }
        })
    }

    /**
     * 申请角色
     * @param roleId 角色id
     * @param roleName 角色名称
     * @param puppetName 若为人偶模式,点击人偶的昵称
     */
    private fun showApplyMotherDialog(
        puppetId: String,
        puppetName: String,
        roleId: String,
        roleName: String,
        rankNums: RankNums?,
        aomaIn: Int,
        qinmaIn: Int,
        fenshiIn: Int,
        jianlouIn: Int,
        myAomaIn: Int,
        myQinmaIn: Int,
        myFenshiIn: Int,
        myJianlouIn: Int,
        isMe: Boolean,
        myRankName: String? = null,
        role: String
    ) {
        // Without rank numbers the dialog is not built: a toast shows and nothing opens. The
        // callers pass getRankNums() here.
        if (rankNums == null) {
            showToast(getString(R.string.error_initialing))
            return
        }
        // Puppet usernames are read again at this point, so the dialog gets the latest puppet
        // list; null becomes an empty list.
        val puppets = mothersListViewModel.puppetList.value?.puppets?.mapNotNull { it.username }
        // When isChe is true the callback cancels using the caller's id or, in puppet mode,
        // puppetId; otherwise it applies with the stored nickname, or in puppet mode under the
        // name the dialog returns. roleId, not roleName, goes to the requests.
        MomDialog(
            this@MothersListActivity,
            puppetMode,
            puppets ?: arrayListOf(),
            puppetName,
            roleName,
            rankNums,
            aomaIn,
            qinmaIn,
            fenshiIn,
            jianlouIn,
            myAomaIn,
            myQinmaIn,
            myFenshiIn,
            myJianlouIn,
            isMe,
            myRankName,
            aojianTogether,
            role
        ) { dialog, isChe, rank, name, note ->
            if (isChe) {
                // 取消妈位
                val id = if (!puppetMode) {
                    SharedPreferencesUtil.getMyId() ?: ""
                } else {
                    puppetId
                }
                cancelMom(roleId, id, rank, note, dialog)
                // Returning here keeps a cancel from also sending an application.
                return@MomDialog
            }
            if (!puppetMode) {
                applyMom(
                    roleId,
                    SharedPreferencesUtil.getMyNickName() ?: "",
                    rank,
                    note,
                    dialog
                )
            } else {
                puppetApplyMom(roleId, name, rank, dialog)
            }
        }.show()
    }

    /**
     * Asks for a role name. A non-empty name that checkIfRoleExit reports as existing shows a
     * toast and leaves the dialog open; an empty name skips the check and still goes to
     * updatePuppet.
     */
    private fun showAddCustomRoleDialog() {
        val dialog = SingleBtnWithEditDialog(this@MothersListActivity)
        dialog.setContent(getString(R.string.body_add_custom_role))
            .setTitle(getString(R.string.title_add_custom_role))
            .setBtnText(getString(R.string.confirm_button))
            .setBtnClickListener {
                // 主按钮点击监听器
                if (it !is SingleBtnWithEditDialog) return@setBtnClickListener
                val content = it.getInputText()
                if (content.isNotEmpty()) {
                    if (mothersListViewModel.checkIfRoleExit(content)) {
                        showToast(getString(R.string.error_add_new_puppet_repeat))
                        return@setBtnClickListener
                    }
                }
                updatePuppet(it, content)
            }
            .setCloseClickListener {
                // 关闭按钮点击监听器
                it.dismiss()
            }
            .showClose(true)
            .show()
    }

    /**
     * Creates the role for workname. On success it closes the input dialog, shows a long toast and
     * reloads, and the progress dialog is closed by the motherList observer; on failure only the
     * progress dialog closes and the input dialog stays open.
     */
    private fun updatePuppet(dialog: SingleBtnWithEditDialog, content: String) {
        showProcessDialog()
        mothersListViewModel.createCustomRole(content, workname, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                dialog.dismiss()
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this@MothersListActivity, getString(R.string.success_add_custom_role), Toast.LENGTH_LONG).show()
                }
                mothersListViewModel.getMotherList(workname)
            }

            override fun onFail() {
                processDialog.dismiss()
            }
        })
    }
}
