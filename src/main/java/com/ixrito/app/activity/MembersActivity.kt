/*
 * Shows a group's admins and members in a list with a letter index bar, a nickname search and an
 * entry for adding a puppet. Each resume calls loadData, which fetches members through
 * GroupDetailViewModel, rebuilds dataSet on the UI thread and hands it to MembersAdapter. The
 * adapter reports back a letter-to-position map, which sets both the index bar letters and the
 * list decoration. A search shows a filtered copy of dataSet, and emptying the input shows the
 * full dataSet again.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.ixrito.R
import com.ixrito.app.adapters.MembersAdapter
import com.ixrito.app.data.Members
import com.ixrito.app.data.MembersInfo
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.SingleBtnWithEditDialog
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityMembersBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembersActivity : Hilt_MembersActivity(), IndexBar.OnIndexLetterChangedListener {
    private lateinit var binding: ActivityMembersBinding
    private val groupDetailViewModel: GroupDetailViewModel by viewModels()
    /**
     * Maps an index key to an adapter position; it stays empty until the adapter's first callback.
     */
    private var indexMap: Map<String, Int> = HashMap()
    /**
     * Holds the full, unfiltered list; loadData changes it in place and it is also handed to the
     * adapter.
     */
    private var dataSet: ArrayList<MembersInfo> = ArrayList()
    private var itemDecoration: MyDecoration? = null

    /**
     * The first callback takes the adapter's index map; only keys of exactly one character become
     * bar letters, so a longer key can still be a scroll target but never shows on the bar.
     */
    private val membersAdapter = MembersAdapter({
        indexMap = it
        binding.membersIndex.setTextArray(indexMap.keys.filter { key -> key.length == 1 }
            .toTypedArray<CharSequence>())
        // The previous decoration is removed first so that decorations do not pile up each time a
        // new map arrives.
        if (itemDecoration != null) {
            binding.membersRv.removeItemDecoration(itemDecoration!!)
        }
        val decoration = MyDecoration(indexMap)
        binding.membersRv.addItemDecoration(decoration)
        itemDecoration = decoration
    }, {
        // The synthetic row marked addAdmin opens the puppet dialog; any other row opens the
        // detail screen with its user id and role.
        if (it.addAdmin) {
            showCreatePuppetDialog()
        } else {
            val intent = Intent(this@MembersActivity, MemberDetailsActivity::class.java)
            intent.putExtra("user_id", it.userId)
            intent.putExtra("user_role", it.role)
            startActivity(intent)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.membersIndex.setOnIndexLetterChangedListener(this)
        binding.membersRv.adapter = membersAdapter
        binding.membersBack.setOnClickListener {
            finish()
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Emptying the input, including through the clear button, restores the full
                // dataSet and so undoes any search.
                if (binding.input.text.toString().isNotEmpty()) {
                    binding.inputClear.visibility = View.VISIBLE
                } else {
                    binding.inputClear.visibility = View.GONE
                    membersAdapter.setData(dataSet)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.inputClear.setOnClickListener {
            binding.input.setText("")
        }
        // Only the key-up of ENTER searches, so one press triggers one search; returning false
        // lets the event go on to the field.
        binding.input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                //隐藏键盘
                search()
            }
            false
        }

    }

    private fun search() {
        val searchContent = binding.input.text.toString().trim()
        if (searchContent.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }
        Utils.hideSoftKeyboard(this@MembersActivity, binding.input)
        // Filters the full dataSet, so a second search does not narrow the previous result.
        val searchData: List<MembersInfo> = dataSet.filter {
            // A null nickname counts as empty, and the match ignores case.
            it.nickname.orEmpty().contains(searchContent, true)
        }
        if (searchData.isEmpty()) {
            showToast("未找到搜索的团员，请更换搜索内容后重试")
            return
        }
        membersAdapter.setData(ArrayList(searchData))
    }

    private fun showCreatePuppetDialog() {
        val dialog = SingleBtnWithEditDialog(this)
            .setContent(getString(R.string.body_add_new_puppet))
            .setTitle(getString(R.string.title_add_new_puppet))
            .setBtnText(getString(R.string.confirm_button))
            .setBtnClickListener {
                // Work continues only when the clicked view is the edit dialog itself, since its
                // text is read next.
                if (it !is SingleBtnWithEditDialog) return@setBtnClickListener

                val puppetName = it.getInputText()
                if (puppetName.isEmpty()) {
                    showToast("请输入人偶名字")
                    return@setBtnClickListener
                }

                // 判断该人偶有是否存在列表中
                if (groupDetailViewModel.checkIfPuppetExit(puppetName)) {
                    showToast(getString(R.string.error_add_new_puppet_repeat))
                    return@setBtnClickListener
                }

                updatePuppet(it, puppetName)
            }
            .setCloseClickListener { it.dismiss() }
            .showClose(true)
        dialog.show()
    }

    private fun updatePuppet(dialog: SingleBtnWithEditDialog, puppetName: String) {
        // The progress dialog is dismissed on both success and failure.
        showProcessDialog()
        groupDetailViewModel.createNewPuppet(puppetName,
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    dialog.dismiss()
                    // The reload, dismissal and toast are posted to the main looper so they run on
                    // the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        loadData()
                        processDialog.dismiss()
                        showToast(getString(R.string.success_add_new_puppet))
                    }
                }

                override fun onFail() {
                    processDialog.dismiss()
                }
            })
    }

    fun loadData() {
        // Also asks the view model for the puppet list before loading members.
        groupDetailViewModel.getPuppetList()
        groupDetailViewModel.getMembers(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // Admins come first, then members tagged with role "member", then one add row
                    // if the user is an admin; for example, 2 admins and 3 members give 6 rows for
                    // an admin and 5 otherwise.
                    dataSet.clear()
                    (data as Members).let {
                        val admins = it.admins ?: ArrayList()
                        val members = it.members ?: ArrayList()
                        members.forEach {
                            it.role = "member"
                        }
                        dataSet.addAll(admins)
                        dataSet.addAll(members)
                        if (groupDetailViewModel.isAdmin()) {
                            dataSet.add(MembersInfo(addAdmin = true))
                        }
                    }
                    membersAdapter.setData(dataSet)
                }
            }

            override fun onFail() {
                runOnUiThread {
                    showToast("获取用户信息失败！")
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from a detail screen.
        loadData()
    }

    override fun onTouched(touched: Boolean) {
    }

    override fun onLetterChanged(indexChar: CharSequence?, index: Int, y: Float) {
        //滚动到对应的item
        val position = indexMap.get(indexChar)
        // The scroll happens only for a letter present in the map, so an unknown letter leaves the
        // list where it is.
        if (indexMap.containsKey(indexChar)) {
            position?.run {
                binding.membersRv.layoutManager?.scrollToPosition(this)
            }
        }
    }
}
