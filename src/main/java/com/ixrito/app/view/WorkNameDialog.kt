/*
 * A bottom sheet dialog that loads a list of works from a remote API, lets the user pick several,
 * filter them by name and jump to a letter through an index bar, then returns the picks as
 * WorkFile entries. onCreate builds the view, starts the request and wires the listeners. The
 * network callback parses the reply, pre-marks works already in select, sorts the list and hands
 * it to the adapter on the main thread. The adapter lambdas feed back the letter-to-position map
 * that drives the index bar and the decoration, and the current selection that confirm turns into
 * WorkFile objects.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.R
import com.ixrito.app.adapters.WorkNameAdapter
import com.ixrito.app.data.Interest
import com.ixrito.app.data.WorkFile
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.IndexBar
import com.ixrito.app.tools.MyDecoration
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.DialogWorknameBinding
import org.json.JSONObject

/**
 * Entries in select count as chosen when their fileId equals an Interest's workname, and listener
 * receives the new picks only when confirm is pressed.
 */
class WorkNameDialog(private val context: Context,
                     private val select: ArrayList<WorkFile>,
                     private val listener: (ArrayList<WorkFile>) -> Unit) : BottomStyleDialog(context), IndexBar.OnIndexLetterChangedListener {

    private var binding: DialogWorknameBinding? = null
    /**
     * Keys are the index bar labels and values are adapter positions. The map stays empty until
     * the adapter reports one.
     */
    private var indexMap: Map<String, Int> = HashMap()
    private var itemDecoration: MyDecoration? = null
    private val workNameAdapter: WorkNameAdapter

    var data: ArrayList<Interest> = ArrayList()
    /**
     * Filled by matches in onResponse, then replaced whole by whatever list the adapter's
     * selection lambda passes in.
     */
    private var selectData: ArrayList<Interest> = ArrayList()

    init {
        // The old decoration is removed before the new one is added, so decorations do not stack
        // up each time the map changes. If binding is still null, the view calls are skipped but
        // the fields still update.
        workNameAdapter = WorkNameAdapter({
            indexMap = it
            binding?.indexBar?.setTextArray(indexMap.keys.toTypedArray())
            if (null != itemDecoration) {
                binding?.rvWorkname?.removeItemDecoration(itemDecoration!!)
            }
            itemDecoration = MyDecoration(indexMap)
            binding?.rvWorkname?.addItemDecoration(itemDecoration!!)
        }, {
            selectData = it
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_workname, null, false)
        setContentView(binding!!.root)
        // The dialog takes four fifths of the screen height, for example 1600 px on a 2000 px
        // display.
        setHeight(context.resources.displayMetrics.heightPixels * 4 / 5)
        // The request is asynchronous, and its results reach the adapter later through posts to
        // the main looper.
        getWorkname()
        binding?.apply {
            indexBar.setOnIndexLetterChangedListener(this@WorkNameDialog)
            rvWorkname.adapter = workNameAdapter
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Emptying the box puts the full list back. Typing alone filters nothing, because
                // filtering waits for Enter.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (binding!!.input.text.toString().isNotEmpty()) {
                        binding!!.inputClear.visibility = View.VISIBLE
                    } else {
                        binding!!.inputClear.visibility = View.GONE
                        workNameAdapter.setData(data)
                    }
                }

            }
            input.addTextChangedListener(watcher)
            inputClear.setOnClickListener {
                input.setText("")
            }
            // Returning false lets the key event continue to the input field after search runs.
            input.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    search()
                }
                false
            }
            cancel.setOnClickListener { dismiss() }
            confirm.setOnClickListener {
                ArrayList<WorkFile>().apply {
                    selectData.forEach {
                        // A null workname becomes an empty string, and the third argument is
                        // always 0.
                        add(WorkFile(it.workname ?: "", it.worknameCn, 0))
                    }
                    listener(this)
                }
                dismiss()
            }
        }
    }

    override fun onTouched(touched: Boolean) {
    }

    override fun onLetterChanged(indexChar: CharSequence, index: Int, y: Float) {
        // Letters with no entry in the map are ignored, so the list stays where it is.
        indexMap.apply {
            if (containsKey(indexChar))
                get(indexChar)?.let { binding?.rvWorkname?.layoutManager?.scrollToPosition(it) }
        }
    }

    private fun getWorkname() {
        binding?.progress?.visibility = View.VISIBLE
        HttpApiClient_mtq_api.getInstance().getInterest(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                // The SDK callback can run off the main thread, so all view and toast work is
                // posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    showToast("fail")
                    binding?.progress?.visibility = View.GONE
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val jsonObject = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    val jsonArray = jsonObject.getJSONArray("data")
                    val typeInterest = object : TypeToken<ArrayList<Interest>>() {}.type
                    data = Utils.getSnakeGson().fromJson(jsonArray.toString(), typeInterest)
                    // Mark works that were already selected
                    if (select.isNotEmpty()) {
                        data.forEach { interest ->
                            select.forEach { workFile ->
                                if (interest.workname == workFile.fileId) {
                                    selectData.add(interest)
                                }
                            }
                        }
                    }

                    // Sorting comes after marking. selectData holds the same objects, so the new
                    // order does not affect it.
                    Utils.sortListItemWork(data)
                    Handler(Looper.getMainLooper()).post {
                        workNameAdapter.setSelectData(selectData)
                        workNameAdapter.setData(data)
                        binding?.progress?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(Looper.getMainLooper()).post {
                        showToast("exception")
                        binding?.progress?.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun search() {
        if (binding == null) return
        binding?.apply {
            val key = input.text.toString().trim()
            if (key.isEmpty()) {
                showToast("请输入搜索内容进行搜索！")
            } else {
                Utils.hideSoftKeyboard(context, binding!!.input)
                // The filter runs on the full data, so a second search does not narrow the
                // earlier result. Matching is on worknameCn and ignores case.
                val results = data.filter { it.worknameCn?.contains(key, true) == true }
                // filter never returns null, so this branch means no match, and the list currently
                // shown stays as it is.
                if (results.isNullOrEmpty()) {
                    showToast("未找到搜索的作品，请更换搜索内容后重试")
                } else {
                    // Only the adapter gets the filtered list. data stays complete, so clearing
                    // the input restores everything.
                    workNameAdapter.setData(results as ArrayList<Interest>)
                }
            }
        }
    }
}
