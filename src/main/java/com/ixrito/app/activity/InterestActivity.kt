/*
 * Shows a grid of interests fetched from the server, lets the user pick some, and saves the picks
 * back. getData fills workNames once, getRandomData draws up to 20 of them for the adapter, and
 * search narrows the same list by its Chinese name. The adapter's callback keeps select in step
 * with the grid and enables confirm only while something is picked. Both skipping and a successful
 * save end in the overridden finish, which marks interests as handled and returns result 110.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.cloudapi.sdk.constant.SdkConstant
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.gson.reflect.TypeToken
import com.ixrito.app.adapters.InterestAdapter
import com.ixrito.app.data.Interest
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.network.api.HttpApiClient_mtq_api
import com.ixrito.app.tools.setLeftImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.databinding.ActivityInterestBinding
import org.json.JSONObject

class InterestActivity : AbstractActivity() {

    private lateinit var binding: ActivityInterestBinding
    /**
     * Holds the full list from the server and stays empty until getData's response is parsed, so
     * shuffles and searches before then show nothing.
     */
    private var workNames: ArrayList<Interest> = arrayListOf()
    private var select = arrayListOf<Interest>()

    /**
     * The adapter calls this with its current selection, and select is replaced by that list
     * rather than merged with the old one.
     */
    private val interestAdapter: InterestAdapter = InterestAdapter {
        binding.confirm.isEnabled = it.isNotEmpty()
        select = it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request starts before the listeners are set, but its result reaches the adapter only
        // through runOnUiThread.
        getData()

        with(binding) {

            searchInput.hint = String.format(
                getString(com.ixrito.R.string.group_search_hint),
                getString(com.ixrito.R.string.work_name_eg)
            )
            // Only ENTER on key-up runs search, so one press searches once, and returning false
            // lets the field still handle the key.
            searchInput.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    search()
                }
                return@setOnKeyListener false
            }
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val content = searchInput.text.toString()
                    // Clearing the text undoes a search: it brings back the views an empty result
                    // hid and replaces the filtered list with a fresh random batch.
                    if (content.isNotEmpty()) {
                        inputClear.visibility = View.VISIBLE
                    } else {
                        inputClear.visibility = View.GONE

                        //恢复原来的界面
                        rvInterest.visibility = View.VISIBLE
                        next.visibility = View.VISIBLE
                        confirm.visibility = View.VISIBLE
                        infoEmptyIv.visibility = View.GONE
                        infoEmptyTv.visibility = View.GONE
                        interestAdapter.setData(getRandomData())
                    }
                }

                override fun afterTextChanged(text: Editable?) {}
            }
            searchInput.addTextChangedListener(textWatcher)
            inputClear.setOnClickListener { searchInput.setText("") }

            next.setLeftImage(
                this@InterestActivity,
                "换一批",
                com.ixrito.R.drawable.ic_group_refresh
            )
            rvInterest.layoutManager = GridLayoutManager(this@InterestActivity, 4)
            rvInterest.adapter = interestAdapter

            // Confirm stays disabled until the adapter reports a non-empty selection.
            confirm.isEnabled = false

            skip.setOnClickListener { finish() }
            next.setOnClickListener {
                interestAdapter.setData(getRandomData())
            }
            confirm.setOnClickListener { saveData() }
        }
    }

    private fun getData() {
        processDialog.show()
        // Parses the "data" array into workNames with the snake-case Gson, and both a network
        // failure and a parse error dismiss the dialog with a toast.
        HttpApiClient_mtq_api.getInstance().getInterest(object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                runOnUiThread {
                    showToast("fail")
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                try {
                    LogUtil.d(Utils.getResultString(request, response))
                    val jsonObject = JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING))
                    val jsonArray = jsonObject.getJSONArray("data")
                    val typeInterest = object : TypeToken<ArrayList<Interest>>() {}.type
                    workNames = Utils.getSnakeGson().fromJson(jsonArray.toString(), typeInterest)
                    runOnUiThread {
                        interestAdapter.setData(getRandomData())
                        processDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread {
                        showToast("exception")
                        processDialog.dismiss()
                    }
                }
            }
        })
    }

    private fun saveData() {
        processDialog.show()
        // Sends the picked worknames as one comma-joined string, so picks "a" and "b" give "a,b".
        HttpApiClient_mtq_api.getInstance().saveInterest(select.map { it.workname }.joinToString(","), object : ApiCallback {
            override fun onFailure(request: ApiRequest, e: Exception) {
                runOnUiThread {
                    showToast("failure")
                    processDialog.dismiss()
                }
            }

            override fun onResponse(request: ApiRequest, response: ApiResponse) {
                LogUtil.d(Utils.getResultString(request, response))
                // Any 2xx status counts as saved. Other statuses show err_msg from the body, or an
                // empty toast when the body is not JSON or lacks that key.
                if (response.code in 200..299) {
                    runOnUiThread { processDialog.dismiss() }
                    finish()
                } else {
                    val errMsg = try { JSONObject(String(response.body, SdkConstant.CLOUDAPI_ENCODING)).optString("err_msg", "") } catch (e: Exception) { "" }
                    runOnUiThread {
                        processDialog.dismiss()
                        showToast(errMsg)
                    }
                }
            }
        })
    }

    private fun search() {
        val content = binding.searchInput.text.toString().trim()
        // 首先判断搜索框内容是否为空
        if (content.isEmpty()) {
            showToast("请输入搜索内容进行搜索！")
            return
        }
        val data = workNames
        Utils.hideSoftKeyboard(this, binding.searchInput)
        // 根据搜索框内容进行过滤
        val newAlgorithm = data.filter { (it.worknameCn ?: "").contains(content, true) }
        // When nothing matches, the grid and both buttons are hidden and the empty-state views are
        // shown, and clearing the text brings them back.
        if (newAlgorithm.isEmpty()) {
            binding.rvInterest.visibility = View.GONE
            binding.next.visibility = View.GONE
            binding.confirm.visibility = View.GONE

            binding.infoEmptyIv.visibility = View.VISIBLE
            binding.infoEmptyTv.visibility = View.VISIBLE
        } else {
            interestAdapter.setData(ArrayList(newAlgorithm))
        }
    }

    /**
     * 返回一个乱序的最多 20 个数据集合
     */
    private fun getRandomData(): ArrayList<Interest> {
        // With 50 items this yields 20 in random order, with 7 it yields all 7 shuffled, and with
        // none it yields an empty list.
        val list = workNames.shuffled().take(20)
        return if (list.isNotEmpty()) ArrayList(list) else arrayListOf()
    }

    /**
     * Skip and a successful save both come here, so the interest flag is saved and result 110 is
     * set on either path.
     */
    override fun finish() {
        SharedPreferencesUtil.saveInterest(true)
        setResult(110, Intent())
        super.finish()
    }
}
