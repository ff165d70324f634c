/*
 * Shows a payment notice dialog for one Good and reports the chosen payment kind, note, percentage
 * and amount to the listener on submit. initDialog works out which payment kinds to offer from the
 * payments already recorded on the good and picks the first as the default. updateStatus then lays
 * out the fields for the current kind. The text watcher, the amount/percentage toggle, the kind
 * menu and the submit button all read and write the shared payStatus, isFixedMoney and input
 * fields, and submit uses input rather than the field's current text.
 */
package com.ixrito.app.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.data.Good
import com.ixrito.app.data.enums.PayStatus
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.databinding.DialogOrderNoticeBinding

/**
 * 收款通知弹窗
 */
class OrderDialog(private val context: Context, private val good: Good, private val listener: (action: String, note: String, percent: Int, deposit: Float) -> Unit) : SingleBtnDialog(context) {
    /**
     * Starts as NULL and is replaced in initDialog by the first offered kind, then by each menu
     * pick.
     */
    private var payStatus = PayStatus.NULL
    /**
     * True when an amount is entered and false when a percentage is entered; rgOrder toggles it
     * and a menu pick sets it back to true.
     */
    private var isFixedMoney = true
    /**
     * Holds the last text reported by the money watcher or preset by updateStatus.
     */
    private var input = ""

    override fun getLayoutId() = R.layout.dialog_order_notice


    override fun configDialog() {
        setTitle("收款通知")
        showClose(true)
        setBtnText("提交并发送")
        setCloseClickListener {
            dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogOrderNoticeBinding) return
        binding.deposit.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
        LayoutUtils.setMoneyEditText(binding.deposit) { fixText ->
            input = fixText
            // In percentage mode a value over 100 loses its last character, e.g. "101" becomes
            // "10".
            if (!isFixedMoney && fixText.isNotEmpty() && input.toDouble() > 100) {
                val text = input.dropLast(1)
                binding.deposit.setText(text)
                binding.deposit.setSelection(text.length)
            }
        }
        // Switching between amount and percentage clears the field, and percentage mode removes
        // the decimal flag because submit parses the text with toInt().
        binding.rgOrder.setListener {
            isFixedMoney = it
            input = ""
            binding.deposit.setText(input)
            if (it) {
                binding.scale.visibility = View.GONE
                binding.deposit.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                binding.deposit.inputType = EditorInfo.TYPE_CLASS_NUMBER
                binding.scale.visibility = View.VISIBLE
            }
            when (payStatus) {
                PayStatus.DINGJIN -> binding.depositTitle.text = if (it) "定金总金额" else "定金比例"
                PayStatus.WEIKUAN -> {
                    // Prefills the unpaid amount or unpaid percentage from the good, using 0 when
                    // either is null.
                    val unpay = good.unpaidNum ?: 0F
                    val unpayPercent = good.unpaidPercent ?: 0
                    binding.depositTitle.text = if (it) "尾款总金额" else "尾款比例"
                    binding.deposit.setText(if (it) unpay.toString() else unpayPercent.toString())
                }
                else -> {}
            }
        }


        //根据已付选类型
        val isQuankuan = good.pays?.quankuan != null
        val isDingjin = good.pays?.dingjin != null
        val isWeikuan = good.pays?.weikuan != null
        // Already paid in full, or final payment recorded, offers only refund/top-up; only a
        // deposit recorded offers the final payment; nothing paid offers full payment or deposit.
        // Full payment is checked first.
        val types = if (isQuankuan) {
            listOf(PayStatus.TUIBU)
        } else if (isWeikuan) {
            listOf(PayStatus.TUIBU)
        } else if (isDingjin) {
            listOf(PayStatus.WEIKUAN)
        } else {
            listOf(PayStatus.QUANKUAN, PayStatus.DINGJIN)
        }
        // Every branch yields at least one kind, so the first entry becomes the default.
        payStatus = types[0]
        binding.orderType.setText(payStatus.value)
        updateStatus(binding, isQuankuan)
        binding.orderType.setOnClickListener {
            LayoutUtils.makeMenuList(context as Activity, it, types.map { s ->
                s.value
            }) { _, _, pos, _ ->
                isFixedMoney = true
                payStatus = types[pos]
                binding.orderType.setText(payStatus.value)
                binding.orderType.setTextColor(R.color.ks_orange.toColorValue())
                binding.deposit.setText("")
                updateStatus(binding, isQuankuan)
            }.show()
        }

        setBtnClickListener {
            if (payStatus == PayStatus.NULL) {
                showToast("请选择收款类型")
                return@setBtnClickListener
            }
            if (input.isEmpty()) {
                showToast(if (isFixedMoney) "请输入金额" else "请输入比例")
                return@setBtnClickListener
            }
            val note = binding.note.text.toString()
            // Amount mode sends the amount with percent 0, and percentage mode sends the percent
            // with amount 0, e.g. "30" as a percentage gives percent 30 and deposit 0F.
            val num = if (isFixedMoney) input.toFloat() else 0F
            val percent = if (isFixedMoney) 0 else input.toInt()
            listener.invoke(payStatus.key, note, percent, num)
            it.dismiss()
        }
    }


    /**
     * Hides the scale, then shows the groups for the current kind. QUANKUAN and WEIKUAN lock the
     * field and preset input with the good's total or unpaid amount (0 when null), so submit works
     * without typing. DINGJIN and TUIBU leave the field editable. isQuankuan picks the total
     * formula text.
     */
    private fun updateStatus(binding: DialogOrderNoticeBinding, isQuankuan: Boolean) {
        binding.scale.visibility = View.GONE
        when (payStatus.key) {
            PayStatus.QUANKUAN.key -> {
                val total = good.totalCost ?: 0F
                binding.rgOrder.visibility = View.GONE
                binding.groupTotal.visibility = View.GONE
                binding.groupNote.visibility = View.GONE
                binding.depositTitle.text = "收款总金额"
                binding.deposit.isEnabled = false
                binding.deposit.setText(total.toString())
                input = total.toString()
            }
            PayStatus.DINGJIN.key -> {
                binding.rgOrder.visibility = View.VISIBLE
                binding.rgOrder.setFirst(true)
                binding.groupTotal.visibility = View.VISIBLE
                binding.groupNote.visibility = View.GONE
                binding.totalTitle.text = "收款总金额"
                binding.total.text = "总金额=定金+尾款"
                binding.depositTitle.text = "定金总金额"
                binding.deposit.isEnabled = true
            }
            PayStatus.WEIKUAN.key -> {
                val unpay = good.unpaidNum ?: 0F
                binding.rgOrder.visibility = View.VISIBLE
                binding.rgOrder.setFirst(true)
                binding.groupTotal.visibility = View.VISIBLE
                binding.groupNote.visibility = View.GONE
                binding.totalTitle.text = "收款总金额"
                binding.total.text = "总金额=定金+尾款"
                binding.depositTitle.text = "尾款总金额"
                binding.deposit.isEnabled = false
                binding.deposit.setText(unpay.toString())
                input = unpay.toString()
            }
            PayStatus.TUIBU.key -> {
                binding.rgOrder.visibility = View.GONE
                binding.groupTotal.visibility = View.VISIBLE
                binding.groupNote.visibility = View.VISIBLE
                binding.totalTitle.text = "收款总金额"
                binding.total.text = if (isQuankuan) "总金额=全款+退补" else "总金额=定金+尾款+退补"
                binding.depositTitle.text = "退补金额"
                // Refund/top-up accepts signed decimals, so a negative adjustment can be entered.
                binding.deposit.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_SIGNED or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
                binding.deposit.isEnabled = true
            }
        }
    }


}
