/*
 * Lets the user move a good's status forward one step, sends that change to the server, and
 * returns the final status to the caller. The status, groupId and a Tags address come from the
 * launching intent. updateStatus and disableView redraw the screen from a status, and the
 * single-entry menu on the ready button picks newStatus. editStatus checks the inputs that
 * newStatus needs, then either sends the change straight through updateGoodStatus or first runs
 * updatePayStatus, which fetches the payment table and asks for confirmation when some users have
 * not paid. A successful update copies the new status into status, newStatus and finalStatus,
 * clears the inputs it used and finishes, and finish hands finalStatus back with result code 101.
 */
package com.ixrito.app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import com.ixrito.R
import com.ixrito.app.adapters.GoodsStatusLogAdapter
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.Tags
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.LogUtil
import com.ixrito.app.view.DoubleBtnDialog
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.ActivityGoodsStatusBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsStatusSetActivity : Hilt_GoodsStatusSetActivity() {
    private lateinit var binding: ActivityGoodsStatusBinding
    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    private val goodsStatusLogAdapter = GoodsStatusLogAdapter()
    /**
     * Empty when the intent has no groupId extra.
     */
    private var groupId: String = ""

    //当前化组状态
    private var status: String? = null
    /**
     * Status picked from the menu but not yet saved. It starts equal to status and is reset to it
     * after each successful update, and editStatus decides what to send by comparing it with
     * status.
     */
    private var newStatus: String? = null
    private var haveNotStart: Boolean = false
    /**
     * leave() treats a non-empty orderPath, orderLocation or receivePath as unsaved work and asks
     * before closing.
     */
    private var orderPath: String? = null
    private var orderLocation: String? = null
    private var receivePath: String? = null
    /**
     * Status returned to the caller by finish(). It changes only when the server accepts an
     * update, so leaving after only a menu pick still returns the original status.
     */
    private var finalStatus: String? = null
    /**
     * Choices for the stockpile location menu, built once from the intent's Tags.
     */
    private var citys: ArrayList<String> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        groupId = intent.getStringExtra("groupId")?:""
        // API 33 and later use the typed getSerializableExtra overload. Older versions use the
        // untyped one with a safe cast, so an extra of another type gives null and then an empty
        // city list.
        val tags: Tags? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("address",
                Tags::class.java)
        } else {
            intent.getSerializableExtra("address") as? Tags
        }
        citys = getCities(tags)
        status = intent.getStringExtra("status")
        newStatus = status
        finalStatus = status
        updateStatus(status)
        disableView()
        binding.ready.setOnClickListener {
            // In these two stages only a toast is shown and the menu is never built.
            if(status == GoodStatus.PRE_POST.status || status == GoodStatus.READY.status) {
                showToast("预览阶段，不可修改状态")
                return@setOnClickListener
            }
            LayoutUtils.makeMenuList(this,
                binding.ready,
                getMenus(),
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    binding.ready.text = getMenus()[position]
                    // The target comes from status, not from position, because the menu always has
                    // one entry: OPEN gives PAYING, PAYING gives ORDERING, and anything else gives
                    // REVEIVED. updateStatus is then called with the target, so the screen shows
                    // the next step's inputs before anything is saved.
                    newStatus = when (status) {
                        GoodStatus.OPEN.status -> GoodStatus.PAYING.status
                        GoodStatus.PAYING.status -> GoodStatus.ORDERING.status
                        else -> GoodStatus.REVEIVED.status
                    }
                    updateStatus(newStatus)
                }).show()
        }
        // The upload views report a chosen image path, which is only held here until editStatus
        // sends it.
        binding.uploadOrder.setListener { path ->
            orderPath = path
        }
        binding.uploadReveived.setListener { path ->
            receivePath = path
        }
        binding.address.setOnClickListener {
            showLocation()
        }
        binding.edit.setOnClickListener {
            editStatus()
        }
        binding.back.setOnClickListener {
            leave()
        }
        binding.rvSet.adapter = goodsStatusLogAdapter
    }

    /**
     * Puts tags.city first, followed by tags.extraCities, and skips a null or empty city. For
     * example, city A with extras B and C gives A, B, C, and a null city with null extras gives an
     * empty list.
     */
    private fun getCities(tags:Tags?):ArrayList<String> {
        if(tags == null) return arrayListOf()
        val city = tags.city
        val extras = tags.extraCities
        var cities = if(city.isNullOrEmpty()) {
            if(extras.isNullOrEmpty()) mutableListOf()
            else extras.toMutableList()
        }else {
            mutableListOf(city).apply {
                if(!extras.isNullOrEmpty()) this.addAll(extras)
            }
        }
        return if(cities.isEmpty()) arrayListOf()
        else cities as ArrayList<String>
    }

    /**
     * Result code 101 with the status extra is set on every close, whether or not an update
     * happened.
     */
    override fun finish() {
        val intent = Intent().putExtra("status", finalStatus)
        setResult(101, intent)
        super.finish()
    }

    /**
     * The back key goes through leave() so that unsaved inputs trigger the confirmation dialog,
     * and returning true stops the default close.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            leave()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun leave() {
        // When all three are empty there is nothing to lose, so the screen closes at once.
        if(orderPath.isNullOrEmpty() && orderLocation.isNullOrEmpty() && receivePath.isNullOrEmpty()) {
            finish()
            return
        }
        DoubleBtnWithContentDialog(this).setContent("谷子状态变更通知信息未保存，是否要退出？")
            .setTitle("温馨提示").setBtn1Text("取消").setBtn1ClickListener { dialog ->
                dialog.dismiss()
            }.setBtn2Text("确定").setBtn2ClickListener { dialog ->
                dialog.dismiss()
                finish()
            }.show()
    }

    private fun editStatus() {
        // ORDERING needs both an order image and a stockpile location, checked in that order.
        // REVEIVED needs only the received image. PAYING picked on an open good ends the line-up
        // (END). Any other newStatus does nothing.
        if(status == GoodStatus.OPEN.status && newStatus == GoodStatus.PAYING.status) {
            // The END action is sent with an empty path, and on success updateGoodStatus maps END
            // to PAYING locally.
            updateGoodStatus(GoodStatus.END.status, "")
        }else if(newStatus == GoodStatus.ORDERING.status) {
            if(orderPath.isNullOrEmpty()) {
                showToast("请添加图片")
            }else if(orderLocation.isNullOrEmpty()) {
                showToast("请选择囤货地")
            }else updatePayStatus(orderPath.toString())
        }else if(newStatus == GoodStatus.REVEIVED.status) {
            if(receivePath.isNullOrEmpty()) {
                showToast("请添加图片")
            }else updateGoodStatus(GoodStatus.REVEIVED.status, receivePath.toString())
        }
    }

    /**
     * Uses the parameter, not the field, so the ready click can preview newStatus. The PAYING
     * branch leaves the visibility of frameOrder and frameReveived unchanged. The last branch
     * catches REVEIVED and any status not listed, null included, and disables the ready button so
     * no further step can be picked.
     */
    private fun updateStatus(status: String?) {
        if(status == GoodStatus.PRE_POST.status || status == GoodStatus.READY.status) {
            binding.ready.text = "准备开谷"
            binding.ready.isEnabled = true
            binding.edit.isEnabled = false
            binding.frameStatus.setBackgroundResource(R.drawable.shape_white_8rad)
            binding.frameOrder.visibility = View.GONE
            binding.frameReveived.visibility = View.GONE
        }else if(status == GoodStatus.OPEN.status) {
            binding.ready.text = "开谷中"
            binding.ready.isEnabled = true
            binding.edit.isEnabled = false
            binding.frameStatus.setBackgroundResource(R.drawable.shape_white_8rad)
            binding.frameOrder.visibility = View.GONE
            binding.frameReveived.visibility = View.GONE
        }else if(status == GoodStatus.PAYING.status) {
            binding.ready.text = "已截团"
            binding.ready.isEnabled = true
            binding.edit.isEnabled = true
            binding.frameStatus.setBackgroundResource(R.drawable.shape_white_8rad)
        }else if(status == GoodStatus.ORDERING.status) {
            binding.ready.text = "已下单"
            binding.ready.isEnabled = true
            binding.edit.isEnabled = true
            binding.frameStatus.setBackgroundResource(R.drawable.shape_white_bg_top8rad)
            binding.frameOrder.visibility = View.VISIBLE
            binding.frameReveived.visibility = View.GONE
        }else {
            binding.ready.text = "已到货"
            binding.ready.isEnabled = false
            binding.edit.isEnabled = true
            binding.frameStatus.setBackgroundResource(R.drawable.shape_white_bg_top8rad)
            binding.frameOrder.visibility = View.GONE
            binding.frameReveived.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the status field, so it reflects the saved state. Once ORDERING is saved, the order
     * upload and the address picker are locked, and REVEIVED or CLOSED locks the received upload.
     */
    private fun disableView() {
        if(status == GoodStatus.ORDERING.status) {
            binding.uploadOrder.isEnable(false)
            binding.address.isEnabled = false
        }else if(status == GoodStatus.REVEIVED.status || status == GoodStatus.CLOSED.status) {
            binding.uploadReveived.isEnable(false)
        }
    }


    /**
     * Picking a city sets both the label and orderLocation, which editStatus requires before
     * sending ORDERING.
     */
    private fun showLocation() {
        LayoutUtils.makeMenuList(this,
            binding.address,
            citys,
            AdapterView.OnItemClickListener { _, _, position, _ ->
                binding.address.text = citys[position]
                orderLocation = citys[position]
            }).show()
    }

    /**
     * Always returns one entry naming the next step, which is why the ready click handler ignores
     * position when it chooses newStatus.
     */
    private fun getMenus(): ArrayList<String> {
        return if(status == GoodStatus.OPEN.status) arrayListOf("已截团")
        else if(status == GoodStatus.PAYING.status) arrayListOf("已下单") else arrayListOf("已到货")
    }


    /**
     * Before ORDERING is sent, the payment table is fetched to find users whose payments are not
     * all confirmed.
     */
    private fun updatePayStatus(path: String) {
        processDialog.show()
        goodsDetailViewModel.getPaymentTable(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                // Only a non-null result moves on to the unpaid check. Null data is handled as a
                // failure and no update is sent.
                if (data != null) {
                    data as PaymentTable
                    LogUtil.e("getPaymentTable: $data")
                    val unPayUsers = arrayListOf<String>()
                    // A payment part with no confirmed flag, or no entry at all, counts as paid.
                    // For example, quankuan confirmed true, dingjin null and weikuan false give
                    // isWeikuanPay false, so that user is unpaid.
                    data.paytable?.forEach { payInfo ->
                        val isQuankuanPay = payInfo.pays?.quankuan?.confirmed
                            ?: true
                        val isDingjinPay = payInfo.pays?.dingjin?.confirmed ?: true
                        val isWeikuanPay = payInfo.pays?.weikuan?.confirmed ?: true
                        var isTuibuPay = true
                        // A single unconfirmed tuibu entry is enough to mark the user unpaid.
                        payInfo.pays?.tuibu?.forEach { _, u ->
                            val b = u.confirmed ?: true
                            if (!b) {
                                isTuibuPay = false
                            }
                        }
                        val userId = payInfo.userId
                        if (!isQuankuanPay
                            || !isDingjinPay
                            || !isWeikuanPay
                            || !isTuibuPay
                        ) {
                            // A user with no username in userInfos is not listed, so an unpaid
                            // user without a name does not hold up the update.
                            val name = data.userInfos?.get(userId)?.username
                            name?.let { unPayUsers.add(it) }
                        }
                    }

                    // Unpaid users put the update behind a confirmation dialog; otherwise the
                    // update is sent right away.
                    if (unPayUsers.isNotEmpty()) {
                        runOnUiThread {
                            processDialog.dismiss()
                            showUnpayUsersDialog(unPayUsers, path)
                        }
                    } else {
                        runOnUiThread {
                            // This branch reads orderPath rather than path, so the request goes
                            // out only while orderPath is still set.
                            orderPath?.let {
                                processDialog.show()
                                updateGoodStatus(GoodStatus.ORDERING.status, it)
                            }
                        }
                    }
                } else onFail()
            }

            // On failure, and on a null success result, the progress dialog shown in
            // updatePayStatus is dismissed and an error is shown.
            override fun onFail() {
                runOnUiThread {
                    processDialog.dismiss()
                    showErrorDialog("状态设置失败，请稍后再试。")
                }
            }
        })
    }

    /**
     * Usernames are joined with commas into the has_unpay_user format string. Cancel keeps the
     * inputs and sends nothing, and OK sends ORDERING with imgPath even though some users are
     * unpaid.
     */
    private fun showUnpayUsersDialog(users: List<String>, imgPath: String) {
        DoubleBtnWithContentDialog(this).setContent(
            java.lang.String.format(
                getString(R.string.has_unpay_user),
                TextUtils.join(",", users)
            )
        )
            .setTitle("温馨提示")
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener { dialog ->
                dialog.dismiss()
            }.setBtn2ClickListener { dialog ->
                dialog.dismiss()
                updateGoodStatus(GoodStatus.ORDERING.status, imgPath)
            }.show()
    }

    /**
     * Sends action and path through the view model, and both callbacks post their UI work to the
     * UI thread.
     */
    private fun updateGoodStatus(action: String, path: String) {
        goodsDetailViewModel.updateGoodStatus(action,
            path,
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        showToast("设置成功")
                        // END maps to PAYING. ORDERING also clears the order image and location,
                        // and any other action is taken as REVEIVED and clears the received image.
                        // Clearing these stops leave() from warning about work that is already
                        // saved.
                        status = if (action == GoodStatus.END.status) GoodStatus.PAYING.status else if (action == GoodStatus.ORDERING.status) {
                            orderPath = null
                            orderLocation = null
                            GoodStatus.ORDERING.status
                        } else {
                            receivePath = null
                            GoodStatus.REVEIVED.status
                        }

                        // All three status fields are brought into line before finish(), so the
                        // caller receives the new status.
                        newStatus = status
                        finalStatus = status
                        updateStatus(status)
                        disableView()
                        finish()
                    }
                }

                override fun onFail(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        // The error text is chosen in this order: a non-empty NetworkError.errMsg,
                        // then a non-empty String, then a fixed message.
                        if (data is NetworkError) {
                            if (!data.errMsg.isNullOrEmpty()) {
                                showErrorDialog(data.errMsg!!)
                                return@runOnUiThread
                            }
                        }
                        if (data is String && data.isNotEmpty()) {
                            showErrorDialog(data)
                        } else
                            showErrorDialog("状态设置失败，请稍后再试。")
                    }
                }
            })
    }
}
