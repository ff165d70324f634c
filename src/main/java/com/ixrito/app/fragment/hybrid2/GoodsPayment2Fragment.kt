/*
 * Loads a payment table through GoodsDetailViewModel, shows its fees, totals and section titles,
 * and passes it to GoodsPayment2Adapter, which calls back into this fragment through
 * Payment2ClickListener. Each network call first shows the progress indicator, then posts its
 * result to the main looper, where any PaymentTable result goes through updatePaymentTable. Roles
 * "leader" and "admin" get editable mail fee, discount and split-type controls. Each edit is
 * refused while isChange reports the good's status is outside the editable set. groupId, groupName
 * and good are shared with the screens launched from here, and a PointSetActivity result replaces
 * good and reloads the table.
 */
package com.ixrito.app.fragment.hybrid2

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrito.R
import com.ixrito.app.activity.AbstractActivity
import com.ixrito.app.activity.MessageDetailActivity
import com.ixrito.app.activity.PointSetActivity
import com.ixrito.app.adapters.GoodsPayment2Adapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.Good
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.PayInfo
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.data.enums.PayGoodAction
import com.ixrito.app.data.enums.PayStatus
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.Payment2ClickListener
import com.ixrito.app.tools.clearDrawable
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.setRightImage
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.PaymentDialog
import com.ixrito.app.view.SingleBtnWithContentDialog
import com.ixrito.app.view.UrgeDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.FragmentGoodsPayment2Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsPayment2Fragment : Hilt_GoodsPayment2Fragment(), Payment2ClickListener {

    lateinit var binding: FragmentGoodsPayment2Binding

    private val goodsDetailViewModel: GoodsDetailViewModel by viewModels()

    /**
     * Created once with the fragment, so it outlives view recreation. onViewCreated attaches it to
     * the new RecyclerView and sets this fragment as its listener.
     */
    private val goodsPaymentAdapter = GoodsPayment2Adapter()

    /**
     * groupId and groupName default to empty strings. They are sent as extras to PointSetActivity,
     * MessageDetailActivity and UrgeDialog. good is the only input to isChange, and mLauncher
     * replaces it when PointSetActivity returns.
     */
    var groupId = ""
    var groupName = ""
    var good: Good? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_goods_payment2,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        goodsPaymentAdapter.paymentClickListener = this
        // Pull-to-refresh and the first load both go through getPayment, so a manual refresh
        // redraws the whole table.
        binding.swipe.setColorSchemeColors(toColorValue(R.color.ks_orange))
        binding.swipe.setOnRefreshListener {
            getPayment()
        }
        binding.rcPayment.adapter = goodsPaymentAdapter
        getPayment()
    }

    private fun getPayment() {
        binding.progress.visibility = View.VISIBLE
        goodsDetailViewModel.getPaymentTable(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                // The listener may be called off the main thread, so view updates are posted to
                // the main looper. Both outcomes stop the swipe spinner and hide progress, but
                // only success touches the table.
                Handler(Looper.getMainLooper()).post {
                    binding.swipe.isRefreshing = false
                    binding.progress.visibility = View.GONE
                    updatePaymentTable(data)
                }
            }

            override fun onFail() {
                Handler(Looper.getMainLooper()).post {
                    binding.swipe.isRefreshing = false
                    binding.progress.visibility = View.GONE
                }
            }
        })
    }

    private fun updatePaymentTable(data: Any?) {
        // Any payload that is not a PaymentTable is ignored, including null, so the screen keeps
        // its previous state.
        if (data !is PaymentTable) return

        // "leader" counts as admin too, so both roles get the editing controls below.
        val isLeader = data.role == "leader"
        val isAdmin = isLeader || data.role == "admin"

        // Everything below runs only when mailPricePayRule is non-null. Its value is used as an
        // index into CommonConstants.MAIL_FEE_METHOD.
        data.mailPricePayRule?.let {
            // A missing amount shows as "¥0.0". A value of 12.5 shows as "¥12.5", because the
            // Double is concatenated without formatting.
            binding.discountFee.text = "¥" + (data.discounts ?: 0.0)
            binding.mailFee.text = "¥" + (data.mailPrice ?: 0.0)
            if (isAdmin && isAdded) {
                setDrawable(binding.mailFee, requireActivity(), 2, R.drawable.icon_update)
                // The table is redrawn on every refresh, and setOnClickListener replaces the
                // previous listener, so clicks always use this call's data.
                binding.mailFee.setOnClickListener {
                    if (isChange()) {
                        showToast("已截团，不可修改")
                        return@setOnClickListener
                    }
                    if (isAdded) {
                        // The dialog is pre-filled with the current mail price. A null price
                        // becomes 0F.
                        setAdjustMailFeeDialog(data.mailPrice?.toFloat() ?: 0F)
                    }
                }
                setDrawable(binding.discountFee, requireActivity(), 2, R.drawable.icon_update)
                binding.discountFee.setOnClickListener {
                    if (isChange()) {
                        showToast("已截团，不可修改")
                        return@setOnClickListener
                    }
                    if (isAdded) {
                        setAdjustDiscountDialog(data.discounts?.toFloat() ?: 0F)
                    }
                }
            }
            // The bounds check keeps a rule past the end of the list from throwing. For example,
            // with three entries rule 1 passes and shows binding.setting, while rule 5 skips this
            // block and leaves the labels and setting visibility unchanged.
            if (CommonConstants.MAIL_FEE_METHOD.size > it) {
                binding.mailFeeMethod.text = "均摊类型：" +
                    CommonConstants.MAIL_FEE_METHOD[it]
                binding.mailFeeMethodUser.text = CommonConstants.MAIL_FEE_METHOD[it]
                // Only split type 1 exposes the setting button, which opens PointSetActivity.
                binding.setting.visibility = if (it == 1) View.VISIBLE else View.GONE
            }

            if (isAdmin && isAdded) {
                binding.groupDiscount.visibility = View.VISIBLE
                binding.mailFeeMethodUser.visibility = View.GONE
                setDrawable(
                    binding.mailFeeMethod,
                    requireActivity(),
                    2,
                    R.drawable.ic_rank_arrow_down
                )
                binding.mailFeeMethod.setOnClickListener {
                    if (isChange()) {
                        showToast("已截团，不可修改")
                        return@setOnClickListener
                    }
                    updateFeeMethod()
                }
            } else {
                binding.groupDiscount.visibility = View.GONE
                binding.mailFeeMethodUser.visibility = View.GONE
                clearDrawable(binding.mailFeeMethod)
                binding.mailFeeMethod.text = "优惠 -¥0.00"
            }
            binding.feeTotal.text = Utils.spannablePaymentPrice(
                "应付款总额  ¥" + (data.totalCost ?: 0.0)
            )
            binding.feeConfirm.text = Utils.spannablePaymentPrice(
                "已确认  ¥" + (data.totalConfirmed ?: 0.0)
            )

            // The title text is reset each time. The image is added only when there is more than
            // one entry, but the click listener is set whenever the list exists.
            binding.titleTuibu.text = "退补"
            data.pays?.tuibu?.let { tuibu ->
                if (tuibu.size > 1) {
                    setRightImage(
                        binding.titleTuibu,
                        requireContext(),
                        "退补",
                        R.drawable.ic_payment_tuibu
                    )
                }
                binding.titleTuibu.setOnClickListener {
                    shotTuibuDialog()
                }
            }

            binding.titleUrge.visibility = if (isAdmin) View.VISIBLE else View.GONE

            // A present deposit list shows one wording on the first column and reveals the balance
            // column. Otherwise the first column uses the other wording and the balance column is
            // hidden.
            val hasDingjin = data.pays?.dingjin != null
            val hasTuibu = data.pays?.tuibu != null

            binding.titleDingjin.text = if (hasDingjin) "定金" else "全款"
            binding.titleWeikuan.visibility = if (hasDingjin) View.VISIBLE else View.GONE
            binding.titleTuibu.visibility = if (hasTuibu) View.VISIBLE else View.GONE

            binding.setting.setOnClickListener {
                if (isChange()) {
                    showToast("已截团，不可修改")
                    return@setOnClickListener
                }
                // PointSetActivity receives groupId and the current good. Its result comes back
                // through mLauncher.
                val intent = Intent(requireContext(), PointSetActivity::class.java)
                intent.putExtra("groupId", groupId)
                intent.putExtra("good", good)
                mLauncher.launch(intent)
            }

            // The adapter receives the same table after the header fields are set, so rows and
            // header come from one response.
            goodsPaymentAdapter.setData(data)
        }
    }

    private fun shotTuibuDialog() {
        SingleBtnWithContentDialog(requireContext())
            .setContent("团长发起了多次收款通知（退补），请及时付款；已付忽略。")
            .setBtnText("我知道了")
            .setBtnClickListener {
                it.dismiss()
            }
            .setTitle("温馨提示")
            .show()
    }

    private fun updateFeeMethod() {
        if (!isAdded) return
        // The chosen menu position is sent as the new split type, as a string.
        LayoutUtils.makeMenuList(
            requireActivity(),
            binding.mailFeeMethod,
            CommonConstants.MAIL_FEE_METHOD
        ) { _, _, pos, _ ->
            binding.progress.visibility = View.VISIBLE
            goodsDetailViewModel.updateFeeMethod(pos.toString(), object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        // On success the label and setting button are updated right away. The
                        // table is then refetched, because the split type changes the amounts.
                        // This happens only when pos is a valid index.
                        if (CommonConstants.MAIL_FEE_METHOD.size > pos) {
                            binding.mailFeeMethod.text = "均摊类型：" + CommonConstants.MAIL_FEE_METHOD[pos]
                            binding.setting.visibility = if (pos == 1) View.VISIBLE else View.GONE
                            getPayment()
                            showToast("均摊类型成功，结算表已刷新")
                        }
                    }
                }

                override fun onFail() {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        showToast("均摊类型修改失败，请稍后再试")
                    }
                }
            })
        }.show()
    }

    override fun onConfirmClick(
        action: PayGoodAction,
        payStatus: PayStatus,
        payInfo: PayInfo,
        userId: String,
        userName: String,
        payId: String,
    ) {
        if (!isAdded) return
        // The wording depends on payInfo.paid: a recorded payment asks whether it was received,
        // and an unpaid one asks to confirm receipt anyway.
        val msg = if (payInfo.paid) {
            "是否收到$userName" + "的" + "${payStatus.value}付款？"
        } else {
            "${userName}的${payStatus.value}尚未付款，是否确认收款？"
        }
        DoubleBtnWithContentDialog(requireActivity())
            .setContent(msg)
            .setTitle(getString(R.string.notify_title))
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener {
                it.dismiss()
            }
            .setBtn2ClickListener {
                // 执行按钮2的操作
                payGoods(action, payStatus, payId, userId)
                it.dismiss()
            }
            .setCanCancel(true)
            .show()
    }

    override fun onUrge(data: PaymentTable?, position: Int) {
        // A null table is ignored, so no dialog opens.
        data?.let {
            UrgeDialog(requireActivity(), it, position, groupId, groupName).show()
        }
    }

    override fun openMessage() {
        val intent = Intent(requireContext(), MessageDetailActivity::class.java)
        intent.putExtra("id", groupId)
        intent.putExtra("name", groupName)
        intent.putExtra("sender", "")
        // The message screen is always opened with an empty sender and admin set to false,
        // whatever this user's role.
        intent.putExtra("admin", false)
        startActivity(intent)
    }

    private fun payGoods(action: PayGoodAction, payStatus: PayStatus, payId: String, userId: String) {
        binding.progress.visibility = View.VISIBLE
        // payStatus.key identifies the payment stage on the server. The success payload is passed
        // straight to updatePaymentTable, so the returned table replaces the shown one without a
        // second fetch.
        goodsDetailViewModel.payGoods2(
            action,
            userId,
            payId,
            payStatus.key,
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        updatePaymentTable(data)
                    }
                }

                override fun onFail(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        // A non-null failure payload is shown as toast text. A null payload only
                        // hides progress.
                        data?.let {
                            showToast(it as String)
                        }
                        binding.progress.visibility = View.GONE
                    }
                }
            })
    }

    private fun setAdjustDiscountDialog(discounts: Float) {
        if (!isAdded) return
        // The current discount is pre-filled as Float text, so 5 appears as "5.0".
        PaymentDialog(requireActivity(), 2)
            .setData(discounts.toString())
            .setListener(PaymentDialog.OnPaymentListener { dialog, price ->
                adjustDiscount(dialog, price)
            })
            .show()
    }

    private fun setAdjustMailFeeDialog(mailFee: Float) {
        if (!isAdded) return
        PaymentDialog(requireActivity())
            .setData(mailFee.toString())
            .setListener(PaymentDialog.OnPaymentListener { dialog, price ->
                adjustMailFee(dialog, price)
            })
            .show()
    }

    private fun adjustMailFee(dialog: Dialog, price: Editable) {
        // The input dialog is closed before the request starts. The entered text is sent as-is,
        // without parsing on this side.
        dialog.dismiss()
        binding.progress.show()
        goodsDetailViewModel.updateMailFee(
            price.toString(),
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        // The returned table is drawn before progress is hidden and the success
                        // toast appears.
                        updatePaymentTable(data)
                        binding.progress.hide()
                        showToast("邮费修改成功，结算表已刷新")
                    }
                }

                override fun onFail(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        // A NetworkError with a non-empty errMsg is shown in the host activity's
                        // error dialog. An empty message or any other payload falls back to a
                        // generic toast.
                        if (data is NetworkError) {
                            if (!data.errMsg.isNullOrEmpty()) {
                                (activity as AbstractActivity).showErrorDialog(data.errMsg)
                            } else {
                                showToast("邮费修改失败，请稍后再试")
                            }
                        } else {
                            showToast("邮费修改失败，请稍后再试")
                        }
                        binding.progress.hide()
                    }
                }
            }
        )
    }

    private fun adjustDiscount(dialog: Dialog, price: Editable) {
        dialog.dismiss()
        binding.progress.show()
        // Same flow as adjustMailFee, but for the discount field and its own messages.
        goodsDetailViewModel.updateDiscount(
            price.toString(),
            object : NetworkResultWithDataListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        updatePaymentTable(data)
                        binding.progress.hide()
                        showToast("优惠修改成功，结算表已刷新")
                    }
                }

                override fun onFail(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        if (data is NetworkError) {
                            if (!data.errMsg.isNullOrEmpty()) {
                                (activity as AbstractActivity).showErrorDialog(data.errMsg)
                            } else {
                                showToast("优惠修改失败，请稍后再试")
                            }
                        } else {
                            showToast("优惠修改失败，请稍后再试")
                        }
                        binding.progress.hide()
                    }
                }
            }
        )
    }

    /**
     * Returns false when good or its status is null, so a missing good never blocks edits.
     * Otherwise it returns true for any status other than PRE_POST, READY or OPEN, and callers
     * then refuse changes.
     */
    private fun isChange(): Boolean {
        return good?.status != null &&
            good?.status != GoodStatus.PRE_POST.status &&
            good?.status != GoodStatus.READY.status &&
            good?.status != GoodStatus.OPEN.status
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, before any launch.
     */
    private val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 303 is handled. Any other result leaves good and the table unchanged.
        if (it.resultCode == 303) {
            // From API 33 the typed getSerializableExtra overload is used. Older versions use the
            // deprecated call with a safe cast, so a missing or different extra sets good to null.
            good = if (Build.VERSION.SDK_INT >= 33) {
                // 使用新的方法
                it.data?.getSerializableExtra("data", Good::class.java)
            } else {
                // 使用旧的方法
                @Suppress("DEPRECATION")
                it.data?.getSerializableExtra("data") as? Good
            }
            // The table is reloaded with the updated good, so split settings changed on that
            // screen appear here.
            getPayment()
        }
    }
}
