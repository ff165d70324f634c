/*
 * Shows a role picker dialog. The given roles are passed to CharacterAdapter and listed in a
 * vertical RecyclerView, where MyDecoration draws letter headers and an IndexBar jumps to them
 * using the index map the adapter reports. Pressing Enter filters the list by name and hides the
 * headers and index bar. Clearing the input restores the full list kept in data. Confirm hands the
 * adapter's selected characters to the listener, and custom roles are created or deleted through
 * HttpApiClient_mtq_api, with replies posted back to the main thread before any view is touched.
 */
package com.ixrito.app.fragment.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.adapters.CharacterAdapter
import com.ixrito.app.adapters.DataPreparedListener
import com.ixrito.app.data.CustomCharacter
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.CharacterListener
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.SingleBtnWithEditDialog

import org.json.JSONObject

/**
 * Only roles whose names are in customChar can be deleted; the adapter's character callback is
 * ignored for every other name.
 */
class AddCharacterDialogFragment(
    private var characterList: MutableList<Role>?, private val customChar: ArrayList<String>
) : DialogFragment(), IndexBar.OnIndexLetterChangedListener {

    private lateinit var mRvChar: RecyclerView
    private lateinit var myLayoutManager: LinearLayoutManager

    private val adapterCharacter = CharacterAdapter()
    private lateinit var itemDecoration: MyDecoration

    private lateinit var mIndexBar: IndexBar
    private lateinit var mTvIndicate: TextView
    private lateinit var mEtInput: EditText
    private lateinit var mIvClear: ImageView
    private lateinit var mTvConfirm: TextView
    private lateinit var indeterminateBar: CircularProgressIndicator

    /**
     * Maps an index letter to the adapter position of its first item, as reported by the adapter's
     * preparedListener. It stays null until then, so touching a letter before that scrolls
     * nothing.
     */
    private var indexMap: Map<String, Int>? = null
    /**
     * Snapshot of the full, unfiltered adapter list. Search reads from it, and clearing the input
     * restores it, so a second search runs over all roles and not over the previous result.
     */
    private var data: List<com.ixrito.app.data.Character>? = null

    interface AddCharacterDialogListener {
        fun onAddCharacterClose()
        fun onAddCharacterConfirmClick(characters: List<com.ixrito.app.data.Character>)

        fun onAddCustomRole(
            name: String
        )
    }

    /**
     * lateinit: dismissing or confirming before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDialogListener: AddCharacterDialogListener
    fun setListener(listener: AddCharacterDialogListener) {
        mDialogListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_add_character, container, false)
        // Goes through the overridden dismiss, so closing also calls onAddCharacterClose.
        view.findViewById<View>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mIndexBar = view.findViewById(R.id.indexBar)
        mTvIndicate = view.findViewById(R.id.tv_indicate)
        mEtInput = view.findViewById<EditText>(R.id.new_type_ET)
        mIvClear = view.findViewById(R.id.search_icon)
        mTvConfirm = view.findViewById(R.id.dialog_bottom_confirm)
        indeterminateBar = view.findViewById(R.id.indeterminateBar)
        mRvChar = view.findViewById<RecyclerView>(R.id.characters_recyclerview)

        mIndexBar.setOnIndexLetterChangedListener(this)

        // One decoration instance is kept so search can detach it and clearing the input can
        // attach the same one again.
        itemDecoration = MyDecoration(adapterCharacter.capIndexMap)

        //监听输入框的输入事件
        mEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            /**
             * 监听输入框的输入事件
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Input made only of spaces counts as blank here: it hides the clear icon and
                // restores the full list.
                val input = mEtInput.text.toString()
                if (!input.isBlank()) {//显示清除按钮
                    mIvClear.visibility = View.VISIBLE
                } else { //显示所有角色
                    mIvClear.visibility = View.GONE
                    data?.let { data ->
                        mRvChar.removeItemDecoration(itemDecoration)
                        mRvChar.addItemDecoration(itemDecoration)
                        mIndexBar.visibility = View.VISIBLE
                        adapterCharacter.data = data.toMutableList()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        mIvClear.setOnClickListener {
            //清空输入框
            mEtInput.setText("")
        }
        // Only ACTION_UP starts a search, so one Enter press does not search for both the down and
        // the up event. Returning false lets the EditText also handle the key.
        mEtInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    //搜索
                    search()
                }
                false
            } else {
                false
            }
        }

        adapterCharacter.preparedListener = object : DataPreparedListener {
            override fun onPrepared(map: Map<String, Int>) {
                indexMap = map
                // The index bar shows the map's keys in the map's own iteration order, so the
                // letter order comes from the adapter.
                mIndexBar.setTextArray(map.keys.toList().toTypedArray<CharSequence>())
            }
        }
        adapterCharacter.characterListener = CharacterListener {
            if (customChar.contains(it)) {
                delChar(it)
            }
        }

        // data must be read after setDataList, because the adapter builds its own list from the
        // roles.
        adapterCharacter.setDataList(characterList)
        data = adapterCharacter.data

        mRvChar.adapter = adapterCharacter
        mRvChar.addItemDecoration(itemDecoration)
        myLayoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        mRvChar.layoutManager = myLayoutManager

        view.findViewById<TextView>(R.id.add_char_button).setOnClickListener {
            showAddCustomRoleDialog()
        }

        mTvConfirm.setOnClickListener {
            val characters: List<com.ixrito.app.data.Character> =
                adapterCharacter.characters
            // An empty selection shows a toast and never reaches the listener.
            if (characters.isEmpty()) {
                val msg = getString(R.string.please_add_more_than_one)
                showToast(msg)
                return@setOnClickListener
            }
            mDialogListener.onAddCharacterConfirmClick(characters)
        }
    }

    /**
     * Only empty input is rejected here. Spaces-only input still filters, and an empty result
     * leaves the current list unchanged.
     */
    private fun search() {
        val input = mEtInput.text.toString()
        if (input.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }
        Utils.hideSoftKeyboard(requireContext(), mEtInput)
        val list = data ?: adapterCharacter.data
        // The match is a case-insensitive substring test; for example, input "an" matches "Anna".
        val searchResult = list.filter {
            it.name.contains(input, true)
        }
        if (searchResult.isEmpty()) {
            showToast("未找到搜索的角色，请更换搜索内容后重试")
            return
        }
        // Letter headers and the index bar are hidden because indexMap positions refer to the full
        // list, not to the filtered one.
        mRvChar.removeItemDecoration(itemDecoration)
        mIndexBar.visibility = View.GONE
        adapterCharacter.data = searchResult.toMutableList()
    }

    /**
     * Replaces the role list from outside, passing selectName on to the adapter, and refreshes the
     * restore snapshot.
     */
    fun setDataList(characterList: MutableList<Role>?, selectName: String) {
        this.characterList = characterList
        adapterCharacter.setDataList(characterList, selectName)
        data = adapterCharacter.data
    }

    override fun onLetterChanged(
        indexChar: CharSequence?, index: Int, y: Float
    ) {
        mTvIndicate.text = indexChar
        indexMap?.let { map ->
            val position = map[indexChar]
            position?.let {
                myLayoutManager.scrollToPositionWithOffset(it, 0)
            }
        }
    }

    /**
     * The indicator letter is visible only while the index bar is being touched.
     */
    override fun onTouched(touched: Boolean) {
        if (touched) {
            mTvIndicate.visibility = View.VISIBLE
        } else {
            mTvIndicate.visibility = View.GONE
        }
    }

    override fun dismiss() {
        super.dismiss()
        mDialogListener.onAddCharacterClose()
    }

    /****************************删除自定义角色*************************************/

    private fun delChar(name: String) {
        DoubleBtnWithContentDialog(requireContext()).setContent("确定要删除 " + name + " 吗？")
                .setTitle("温馨提示")
                .setBtn1Text("取消").setBtn2Text("确定").setBtn1ClickListener { dialog ->
                    dialog?.dismiss()
                }.setBtn2ClickListener { dialog ->
                    doDelChar(name)
                    dialog?.dismiss()
                }.setCanCancel(false).show()
    }

    private fun doDelChar(name: String) {
        // Without a group id the method returns before the progress bar is shown, and nothing is
        // sent.
        val userId = SharedPreferencesUtil.getGroupId() ?: return
        indeterminateBar.show()
        HttpApiClient_mtq_api.getInstance().del_custom_role(
            userId, "", name, object : ApiCallback {
                override fun onFailure(
                    request: ApiRequest, e: java.lang.Exception
                ) {
                    e.printStackTrace()
                    // The callback is posted to the main looper because it touches views. On
                    // failure only the progress bar is hidden, and the local lists stay unchanged.
                    Handler(Looper.getMainLooper()).post {
                        indeterminateBar.hide()
                    }
                }

                override fun onResponse(
                    request: ApiRequest, response: ApiResponse
                ) {
                    Handler(Looper.getMainLooper()).post {
                        // Only reading and logging the result is inside try. The local removal
                        // below runs for any response that arrives, whatever its status code.
                        try {
                            val result = Utils.getResultString(
                                request, response
                            )
                            LogUtil.d(result)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        customChar.remove(name)
                        // This rebuilds from characterList without the deleted role and keeps that
                        // list and the restore copy in data, so later rebuilds leave the name out.
                        val temList = characterList?.filter { it.name != name }?.toMutableList()
                        characterList = temList
                        adapterCharacter.setDataList(temList)
                        data = adapterCharacter.data
                        adapterCharacter.clearCharacter(name)
                        // A full refresh is used because both the list and the selection may have
                        // changed.
                        adapterCharacter.notifyDataSetChanged()
                        indeterminateBar.hide()
                    }
                }
            }
        )
    }

    /****************************添加自定义角色*************************************/
    private fun showAddCustomRoleDialog() {
        // Opens an input dialog for a new custom role name. The duplicate check compares only
        // against characterList names, using an exact, case-sensitive match.
        SingleBtnWithEditDialog(requireContext()).setContent(getString(R.string.body_add_custom_role))
            .setTitle(getString(R.string.title_add_custom_role))
            .setBtnText(getString(R.string.confirm_button)).setBtnClickListener { dialog ->
                if (dialog !is SingleBtnWithEditDialog) {
                    return@setBtnClickListener
                }
                val inputText = dialog.getInputText()
                // Empty input skips the duplicate check and is sent to the server as it is.
                if (inputText.isNotEmpty() && checkIfRoleExit(inputText)) {
                    showToast(getString(R.string.error_add_new_custom_char_repeat))
                } else {
                    updateCustomRole(dialog, inputText)
                }
            }.setCloseClickListener { dialog ->
                dialog.dismiss()
            }.showClose(true).show()
    }

    private fun updateCustomRole(
        dialog: SingleBtnWithEditDialog, inputText: String
    ) {
        // The input dialog is dismissed first, even when there is no group id and nothing is sent.
        dialog.dismiss()
        val userId = SharedPreferencesUtil.getGroupId() ?: return
        indeterminateBar.show()
        HttpApiClient_mtq_api.getInstance().create_custom_role(
            userId, "", inputText, object : ApiCallback {
                override fun onFailure(
                    request: ApiRequest, e: java.lang.Exception
                ) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        indeterminateBar.hide()
                    }
                }

                override fun onResponse(
                    request: ApiRequest, response: ApiResponse
                ) {
                    Handler(Looper.getMainLooper()).post {
                        try {
                            val result = Utils.getResultString(
                                request, response
                            )
                            LogUtil.d(result)
                            // Only a 2xx status is treated as success. The body is decoded with
                            // the SDK's encoding, its "data" object is mapped by the snake-case
                            // Gson into a CustomCharacter, saved through DBUtils, and the name is
                            // reported to the listener. characterList in this fragment is not
                            // changed here.
                            if (response.code in 200..299) {
                                Toast.makeText(
                                    requireContext(), getString(R.string.success_add_custom_role),
                                    Toast.LENGTH_LONG
                                ).show()

                                val resultJson = JSONObject(
                                    String(
                                        response.body, SdkConstant.CLOUDAPI_ENCODING
                                    )
                                )
                                // A missing "data" key throws a JSONException, which lands in the
                                // catch below and skips the save and the listener call.
                                val data = resultJson.getJSONObject("data")
                                val type = object : TypeToken<CustomCharacter>() {}.type
                                val customCharacter = Utils.getSnakeGson().fromJson(
                                    data.toString(), type
                                ) as CustomCharacter
                                DBUtils.saveCustomCharacter(customCharacter)
                                mDialogListener.onAddCustomRole(inputText)
                                indeterminateBar.hide()
                            } else {
                                Toast.makeText(
                                    requireContext(), getString(R.string.failed_add_custom_role),
                                    Toast.LENGTH_LONG
                                ).show()
                                indeterminateBar.hide()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }


    /**
     * Checks every role without stopping at the first match. A null list yields false.
     */
    private fun checkIfRoleExit(newRoleName: String): Boolean {
        var result = false
        characterList?.let {
            for (character in it) {
                if (character.name == newRoleName) {
                    result = true
                }
            }
        }
        return result
    }


    override fun onStart() {
        super.onStart()
        dialog?.let {
            // A null background drops the window's default frame, so the layout's own background
            // is what shows.
            it.window?.setBackgroundDrawable(null)
            // The dialog takes 95% of each screen dimension, and its height is capped at 680dp.
            // For example, at a density of 3 on a 1080x2400 screen, the width is 1026 and the
            // height 2280 is capped to 2040.
            var width = (resources.displayMetrics.widthPixels * 0.95).toInt()
            var height = (resources.displayMetrics.heightPixels * 0.95).toInt()
            var maxHeight = Utils.dip2px(680f)
            if (height > maxHeight) {
                height = maxHeight
            }
            it.window?.setLayout(width, height)
        }
    }

}
