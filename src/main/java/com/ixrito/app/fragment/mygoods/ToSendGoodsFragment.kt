/*
 * Lists goods groups waiting to be shipped and lets the user either request shipping of a group to
 * a chosen address or remind an admin about it. The list comes from MyGoodsViewModel's toSendGoods
 * LiveData, and both the first load and the swipe refresh go through getToSendGoods_2. Tapping a
 * group opens a dialog that starts with the default stored address, or the first one. The address
 * and edit screens send a new address back through activity-result launchers into that dialog. The
 * dialog state (dialogBinding and currentAddress) is shared: showClearGoodsDialog must run before
 * those result callbacks can update it.
 */
package com.ixrito.app.fragment.mygoods

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.cloudapi.sdk.model.ApiCallback
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.ixrito.R
import com.ixrito.app.activity.AddresseeActivity
import com.ixrito.app.activity.EditAddressActivity
import com.ixrito.app.adapters.ToSendGoodsAdapter
import com.ixrito.app.data.Addressee
import com.ixrito.app.data.FixedToSendGoods
import com.ixrito.app.data.GoodsGroup
import com.ixrito.app.listener.MyGoodsRequestClickListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.utilities.Utils
import com.ixrito.app.viewmodels.AddresseeViewModel
import com.ixrito.app.viewmodels.MyGoodsViewModel
import com.ixrito.databinding.DialogClearGoodsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class ToSendGoodsFragment : Hilt_ToSendGoodsFragment() {
    /**
     * Both view models are scoped to this fragment, so their data lives as long as the fragment
     * does, not the host activity.
     */
    private val addresseeViewModel by viewModels<AddresseeViewModel>()
    private val myGoodsViewModel by viewModels<MyGoodsViewModel>()


    private var swipe: SwipeRefreshLayout? = null
    private var goodsRC: RecyclerView? = null
    private val toSendGoodsAdapter = ToSendGoodsAdapter()

    private var emptyContainer: FrameLayout? = null

    /**
     * This is the address the send button uses. It is read when the button is clicked, so
     * switching addresses after the dialog opens changes what is sent.
     */
    private var currentAddress: Addressee? = null

    // dialog view
    private lateinit var dialogBinding: DialogClearGoodsBinding

    // activity
    private var mLaunchCreateAddress: ActivityResultLauncher<Intent>? = null

    /**
     * Launchers have to be registered while the fragment is being constructed, before it is
     * created, which is why this is done in init blocks rather than in onViewCreated.
     */
    init {
        mLaunchCreateAddress = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only result code 100 from the create screen is accepted. Any other code, including a
            // cancel, leaves the dialog unchanged.
            if (it.resultCode != 100) return@registerForActivityResult
            it.data?.getSerializableExtra("address")?.let { serializable ->
                val addressee = serializable as Addressee
                updateDialogCurrentAddress(addressee)
            }
        }
    }

    private var mLaunchListAddress: ActivityResultLauncher<Intent>? = null

    init {
        mLaunchListAddress = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result code below 300 is taken from the address list. For example, 200 is
            // applied, while 300 and above are ignored.
            if (it.resultCode >= 300) return@registerForActivityResult
            it.data?.getSerializableExtra("address")?.let { serializable ->
                val addressee = serializable as Addressee
                updateDialogCurrentAddress(addressee)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_goods_to_send, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter reports two actions per group. A remind request without a groupId is dropped
        // silently.
        toSendGoodsAdapter.myGoodsRequestClickListener = object : MyGoodsRequestClickListener {
            override fun onRequestClearGoods(data: GoodsGroup) {
                showClearGoodsDialog(data)
            }

            override fun onRequestRemindAdmin(data: GoodsGroup) {
                val groupId = data.groupId ?: return
                remindAdmin(groupId)
            }
        }
        goodsRC = view.findViewById(R.id.goods_recyclerview)
        goodsRC?.adapter = toSendGoodsAdapter

        swipe = view.findViewById(R.id.swipe)
        swipe?.setColorSchemeColors(R.color.ks_orange.toColorValue())
        swipe?.setOnRefreshListener {
            myGoodsViewModel.getToSendGoods_2()
        }

        emptyContainer = view.findViewById(R.id.empty_container)

        // Every emission stops the refresh spinner first, so the spinner also clears when the data
        // came from a send or remind rather than a swipe.
        myGoodsViewModel.toSendGoods.observe(viewLifecycleOwner) {
            swipe?.isRefreshing = false
            update(it)
        }
    }

    private fun showClearGoodsDialog(data: GoodsGroup) {
        var goods = ""
        var goodsIds = ""
        // Builds two strings in one pass. The first is HTML listing each good's title followed by
        // its items as "name xnum". The second is a comma-joined id list; for example, goods with
        // ids 7 and 9 give "7,9", because the comma is added only when i is not the last index.
        data.goods?.forEachIndexed { i, good ->
            val title = good.title
            goods += "<font color='#333333' size='50px'>$title</font><br><br>"
            good.goods?.forEach {
                var itemDes = "${it.name} x${it.num}"
                goods += "<font color='#999999' size='40px'>$itemDes</font>"
                goods += "<br>"
            }
            goodsIds += good.goodId

            if (i != data.goods!!.size - 1) {
                goods += "<br>"
                goodsIds += ","
            }
        }

        // A new binding is inflated for each dialog, so the result callbacks always write into the
        // most recently opened dialog.
        dialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_clear_goods, null, false)
        val dialog = context?.let {
            MaterialAlertDialogBuilder(it)
                .setView(dialogBinding.root)
                .show()
        }

        // The default address is preferred, then the first stored one. When neither exists, the
        // address line is hidden and the switch button becomes an add button.
        currentAddress = addresseeViewModel.getDefaultAddressee()
        val allAddress = addresseeViewModel.getAllAddressee()
        // This flag is fixed when the dialog opens. For this dialog, the switch button keeps
        // opening the create screen even after an address has come back.
        var needCreateAddress = false
        if (currentAddress == null && allAddress.isEmpty()) {
            needCreateAddress = true
            dialogBinding.goodsAddress.visibility = View.GONE
            dialogBinding.goodsAddressSwitch.text =
                getString(R.string.clear_goods_add_address)
        } else {
            currentAddress = currentAddress ?: allAddress[0]
            updateDialogCurrentAddress(currentAddress)
        }

        dialogBinding.goodsList.text = Html.fromHtml(goods, Html.FROM_HTML_MODE_LEGACY)
        // Lets a long goods list scroll inside its TextView without growing the dialog.
        dialogBinding.goodsList.movementMethod = ScrollingMovementMethod.getInstance()
        dialogBinding.close.setOnClickListener { dialog?.dismiss() }

        dialogBinding.goodsAddressSwitch.setOnClickListener {
            if (needCreateAddress) {
                val intent = Intent(activity, EditAddressActivity::class.java)
                intent.putExtra("isCreate", true)
                mLaunchCreateAddress?.launch(intent)
            } else {
                val intent = Intent(activity, AddresseeActivity::class.java)
                // The current address is passed along so the list screen receives the one now
                // selected.
                intent.putExtra("address", currentAddress)
                mLaunchListAddress?.launch(intent)
            }
        }

        dialogBinding.send.setOnClickListener {
            // With no groupId there is nothing to send. Without an address, the dialog stays open
            // and a prompt is shown instead.
            if (data.groupId.isNullOrEmpty()) return@setOnClickListener
            if (currentAddress == null) {
                showToast(getString(R.string.please_add_address))
                return@setOnClickListener
            }

            dialog?.dismiss()
            requestGoods(data.groupId, goodsIds, currentAddress)

        }

    }

    /**
     * The address is serialised with Gson into a string and stored under "address". It is
     * therefore a JSON string nested inside the request JSON, not a nested object.
     */
    private fun requestGoods(groupId: String, goodsIds: String?, address: Addressee?) {
        val requestJson = JSONObject()
        requestJson.put("good_ids", goodsIds)
        requestJson.put("address", Gson().toJson(address))
        myGoodsViewModel.requestGoods(
            groupId,
            requestJson.toString(),
            object : ApiCallback {
                // A failure is only printed; the user sees no toast.
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        // UI work is posted through runOnUiThread because this callback is not
                        // assumed to run on the main thread. If the activity is gone, the refresh
                        // and toast are skipped.
                        LogUtil.d(Utils.getResultString(request, response))
                        if (response.code == 200) {
                            activity?.runOnUiThread {
                                myGoodsViewModel.getToSendGoods_2()
                                showToast(getString(R.string.clear_goods_success))
                            }
                        } else {
                            activity?.runOnUiThread {
                                // The failure text is formatted with the HTTP status code, for
                                // example 500.
                                showToast(
                                    String.format(
                                        getString(R.string.clear_goods_failed),
                                        response.code
                                    )
                                )
                            }
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Uses the same request call as shipping, but sends an empty address and no good_ids. Only the
     * toasts differ from requestGoods.
     */
    private fun remindAdmin(groupId: String) {
        val requestJson = JSONObject()
        requestJson.put("address", "")
        myGoodsViewModel.requestGoods(
            groupId,
            requestJson.toString(),
            object : ApiCallback {
                override fun onFailure(request: ApiRequest, e: Exception) {
                    e.printStackTrace()
                }

                override fun onResponse(request: ApiRequest, response: ApiResponse) {
                    try {
                        LogUtil.d(Utils.getResultString(request, response))
                        if (response.code == 200) {
                            activity?.runOnUiThread {
                                myGoodsViewModel.getToSendGoods_2()
                                showToast(getString(R.string.clear_goods_remind_admin_success))
                            }
                        } else {
                            activity?.runOnUiThread {
                                showToast(
                                    getString(R.string.clear_goods_remind_admin_failed)
                                )
                            }
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Null is ignored, so a missing default address does not overwrite the one already selected.
     * Making the address line visible undoes the hiding done when no address existed.
     */
    private fun updateDialogCurrentAddress(addressee: Addressee?) {
        if (addressee == null) return
        currentAddress = addressee
        dialogBinding.goodsAddress.visibility = View.VISIBLE
        val address =
            "${addressee.receiver}  ${addressee.phone}\n${addressee.location} ${addressee.address}"
        dialogBinding.goodsAddress.text = address
        dialogBinding.goodsAddressSwitch.text =
            getString(R.string.clear_goods_switch_address)
    }

    /**
     * Passes the list to the adapter and shows the empty placeholder only when the list has no
     * entries.
     */
    fun update(date: ArrayList<FixedToSendGoods>) {
        toSendGoodsAdapter.setData(date)
        if (date.isEmpty()) {
            emptyContainer?.visibility = View.VISIBLE
        } else {
            emptyContainer?.visibility = View.GONE
        }
    }
}
