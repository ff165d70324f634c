/*
 * Fragment that loads a payment table through GoodsDetailViewModel, fills in the mail fee, fee
 * split rule and totals, and hands the per-user rows to GoodsPaymentAdapter. Every network
 * callback posts its view changes to the main looper instead of touching views directly. Users
 * whose role is leader or admin also get tap handlers to change the mail fee and the split rule.
 * Those calls, and payment confirmations coming back from the adapter, refresh the screen either
 * by calling getPayment again or by passing the returned data straight to updatePaymentTable. The
 * download button asks for write permission, then fetches a file from a URL the view model
 * returns.
 */
package com.ixrito.app.fragment.hybrid

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixrito.R
import com.ixrito.app.activity.AbstractActivity
import com.ixrito.app.adapters.GoodsPaymentAdapter
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.NetworkError
import com.ixrito.app.data.PayInfo
import com.ixrito.app.data.PaymentTable
import com.ixrito.app.data.enums.PayGoodAction
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.PaymentClickListener
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.DownloadUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.PaymentDialog
import com.ixrito.app.viewmodels.GoodsDetailViewModel
import com.ixrito.databinding.FragmentGoodsPaymentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL

@AndroidEntryPoint
class GoodsPaymentFragment:Hilt_GoodsPaymentFragment(), PaymentClickListener {
    /**
     * Scoped to this fragment, and kept across the fee, payment and download calls;
     * setAdjustMailFeeDialog reads its cached mPaymentTable.
     */
    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    private val goodsPaymentAdapter = GoodsPaymentAdapter()
    lateinit var binding: FragmentGoodsPaymentBinding
    /**
     * Used as the prefix of the downloaded file name; it stays empty unless the code that creates
     * the fragment sets it.
     */
    var title = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_goods_payment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Row confirm and urge actions from the adapter come back to onConfirmClick and onUrge.
        goodsPaymentAdapter.paymentClickListener = this
        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        // Pull-to-refresh reruns the same load; both callbacks of getPayment clear the refreshing
        // spinner.
        binding.swipe.setOnRefreshListener { getPayment() }
        binding.rcPayment.adapter = goodsPaymentAdapter
        getPayment()
    }

    /**
     * Shows the progress bar and requests the table; success and failure both stop the spinner and
     * hide progress, but only success redraws the table.
     */
    fun getPayment() {
        binding.progress.visibility = View.VISIBLE
        goodsDetailViewModel.getPaymentTable(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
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
        // Data of any other type is ignored, and the views keep whatever they showed before.
        if(data !is PaymentTable)
            return
        val isAdmin =  data.role == "leader" || data.role == "admin"
        // If paytable, userInfos or mailPricePayRule is missing, the method stops before changing
        // any view; a missing details map just becomes empty.
        val payTable = data.paytable ?: return
        val users = data.userInfos ?: return
        val rule = data.mailPricePayRule ?: return
        val details = data.details ?: HashMap()
        val status = data.status
        binding.mailFee.text = "¥${data.mailPrice ?: 0.0}"
        // requireActivity throws once the fragment is detached, so the admin-only handlers are
        // only attached while it is added.
        if (isAdmin && isAdded) {
            binding.mailFee.setDrawable(requireActivity(), 2, R.drawable.icon_update)
            binding.mailFee.setOnClickListener {
                if (isAdded)
                    setAdjustMailFeeDialog()
            }
        }
        // The rule is used as an index into MAIL_FEE_METHOD, so a rule equal to or above the list
        // size leaves the previous label unchanged.
        if (CommonConstants.MAIL_FEE_METHOD.size > rule) {
            binding.mailFeeMethod.text = "均摊类型：${CommonConstants.MAIL_FEE_METHOD[rule]}"
        }
        if (isAdmin && isAdded) {
            binding.mailFeeMethod.setDrawable(requireActivity(), 2, R.drawable.ic_rank_arrow_down)
            binding.mailFeeMethod.setOnClickListener { updateFeeMethod() }
        }
        val feeTotal = "应付款总额  ¥${data.totalCost ?: 0.0}"
        binding.feeTotal.text = Utils.spannablePaymentPrice(feeTotal)
        val feeConfirm = "已确认  ¥${data.totalConfirmed ?: 0.0}"
        binding.feeConfirm.text = Utils.spannablePaymentPrice(feeConfirm)
        goodsPaymentAdapter.setData(payTable, users, details, isAdmin, status)
        // The handler is set again on every update; downCSV only runs after PermissionUtils grants
        // write access.
        binding.downloadCsv.setOnClickListener {
            PermissionUtils.writePermission(requireActivity()) {
                downCSV()
            }
        }
    }

    private fun updateFeeMethod() {
        if (!isAdded)
            return
        // Only the methods at indices 0 and 2 are offered in the menu.
        val methods = listOf(CommonConstants.MAIL_FEE_METHOD[0], CommonConstants.MAIL_FEE_METHOD[2])
        LayoutUtils.makeMenuList(requireActivity(), binding.mailFeeMethod, methods ) { _,_, position, _ ->
            binding.progress.visibility = View.VISIBLE
            // menu entries map to fee method indices 0 and 2
            val pos = if (position != 0) 2 else 0
            // The chosen index is sent as text, so picking the second entry sends "2".
            goodsDetailViewModel.updateFeeMethod(pos.toString(), object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    Handler(Looper.getMainLooper()).post {
                        binding.progress.visibility = View.GONE
                        // After a successful change the label is set at once, and getPayment then
                        // reloads the whole table with the new split.
                        if (CommonConstants.MAIL_FEE_METHOD.size > pos) {
                            binding.mailFeeMethod.text = "均摊类型：${CommonConstants.MAIL_FEE_METHOD[pos]}"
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

    fun downCSV() {
        binding.progress.visibility = View.VISIBLE
        goodsDetailViewModel.getCSVUrl(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                // Anything other than a URL string is treated as an error.
                if (data !is String) {
                    showToast("获取下载文件错误")
                    return
                }
                Handler(Looper.getMainLooper()).post {
                    binding.progress.visibility = View.GONE
                }
                // The current time is converted to seconds before formatting, giving a name part
                // such as 2020_01_02_03_04_05.
                val date = Utils.getCSTDateTimeFromUTC(System.currentTimeMillis() / 1000, "yyyy_MM_dd_HH_mm_ss")
                // The extension comes from the last URL path segment after its last dot; if the
                // segment has no dot, xlsx is used.
                val ext = URL(data).path?.substringAfterLast("/")?.substringAfterLast(".", "xlsx") ?: "xlsx"
                // For title "abc" and a URL path ending in "/report.csv", the name is
                // abc_<date>.csv.
                val fileName = "${title}_${date}.$ext"
                DownloadUtils.downloadFile(requireActivity(), data, fileName)
            }

            override fun onFail() {
                Handler(Looper.getMainLooper()).post {
                    showToast("获取结算详表失败")
                    binding.progress.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The confirmation text depends on whether the row is already marked paid; only the OK button
     * goes on to payGoods.
     */
    override fun onConfirmClick(action: PayGoodAction, payInfo: PayInfo) {
        if (!isAdded)
            return
        val msg = if (payInfo.paid) {
            "是否确认${payInfo.userName}已收款？"
        }else {
            "${payInfo.userName}尚未付款，是否确认收款？"
        }
        DoubleBtnWithContentDialog(requireActivity())
            .setContent(msg)
            .setTitle(getString(R.string.notify_title))
            .setBtn1Text(getString(R.string.cancel_button))
            .setBtn2Text(getString(R.string.ok_button))
            .setBtn1ClickListener {
                it.dismiss()
            }.setBtn2ClickListener {
                // The request starts before the dialog is dismissed; cancel only closes the
                // dialog.
                payGoods(action, payInfo)
                it.dismiss()
            }.setCanCancel(true)
            .show()
    }

    /**
     * Required by PaymentClickListener; urging has no effect on this screen.
     */
    override fun onUrge(data: PayInfo) {
        // do nothing
    }

    private fun payGoods(action: PayGoodAction, payInfo: PayInfo) {
        // Without a user id nothing happens, not even the progress bar.
        val userId = payInfo.userId ?: return
        binding.progress.visibility = View.VISIBLE
        goodsDetailViewModel.payGoods(action, userId, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    binding.progress.visibility = View.GONE
                    // The response is applied directly rather than reloaded, and
                    // updatePaymentTable ignores it unless it is a PaymentTable.
                    updatePaymentTable(data)
                }
            }
            override fun onFail() {
                Handler(Looper.getMainLooper()).post {
                    binding.progress.visibility = View.GONE
                }
            }
        })
    }

    private fun setAdjustMailFeeDialog() {
        if (!this.isAdded)
            return
        // The current fee comes from the view model's mPaymentTable rather than from the data last
        // drawn, so that LiveData must already hold a table.
        val mailFeeNow: String = goodsDetailViewModel.mPaymentTable.value!!.mailPrice.toString()
        PaymentDialog(requireContext())
            .setData(mailFeeNow)
            .setListener(PaymentDialog.OnPaymentListener { dialog, price -> adjustMailFee(dialog, price) })
            .show()
    }

    private fun adjustMailFee(dialog: Dialog, price: Editable) {
        // The dialog closes before the request, and the entered price is sent as raw text without
        // parsing.
        dialog.dismiss()
        goodsDetailViewModel.updateMailFee(price.toString(), object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    updatePaymentTable(data)
                    showToast("邮费修改成功，结算表已刷新")
                }
            }
            // A server error message, when present, is shown in the host activity's error dialog;
            // otherwise a generic failure toast appears.
            override fun onFail(data: Any?) {
                Handler(Looper.getMainLooper()).post {
                    if (data is NetworkError && !data.errMsg.isNullOrEmpty())
                        (activity as AbstractActivity).showErrorDialog(data.errMsg)
                    else
                        showToast("邮费修改失败，请稍后再试")
                }
            }
        })
    }

}
