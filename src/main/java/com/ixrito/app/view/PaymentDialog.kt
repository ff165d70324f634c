/*
 * Asks for a new amount in one of three modes chosen by type: 1 and 2 show the current value
 * through a format string, and 3 asks for a discount rate with a fixed hint. setData stores that
 * current value. initDialog reads it to fill the text and to compare input, so setData must run
 * before the view is bound. The input is filtered by LayoutUtils, and confirm is enabled only when
 * the typed number differs from the stored one. Confirming dismisses the dialog, then passes the
 * raw Editable to OnPaymentListener.onNewFee.
 */
package com.ixrito.app.view

import android.content.Context
import android.text.Editable
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.databinding.DialogAdjustMailFeeBinding
import kotlin.math.abs

class PaymentDialog(context: Context, val type: Int? = 1): SingleBtnDialog(context) {

    /**
     * Current value as text; when null, the input comparisons treat it as 0.0.
     */
    private var mNow: String? = null

    override fun getLayoutId(): Int = R.layout.dialog_adjust_mail_fee

    fun setData(now: String): PaymentDialog {
        mNow = now
        return this
    }

    /**
     * The Kotlin cast throws ClassCastException if a listener of another type was set.
     */
    override fun getListener(): OnPaymentListener? = super.getListener() as OnPaymentListener?

    override fun configDialog() {
        super.configDialog()

        setTitle(
            when(type) {
                1 -> context.getString(R.string.good_adjust_mail_fee_title)
                2 -> context.getString(R.string.good_adjust_discount_fee_title)
                3 -> "设置预估折扣"
                else -> ""
            }
        )
        setBtnText(context.getString(R.string.confirm_button))
        // Starts disabled so confirm stays unavailable until the input listener sees a changed
        // value.
        enableBtn(false)
        showClose(true)
        setCloseClickListener { it.dismiss() }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogAdjustMailFeeBinding) return
        when(type) {
            1 -> {
                binding.content.text =
                    String.format(context.getString(R.string.good_adjust_mail_fee_now),
                        mNow)
            }
            2 -> {
                binding.content.text =
                    String.format(context.getString(R.string.good_adjust_discount_fee_now),
                        mNow)
            }
            3 -> {
                binding.content.text = "只适用于可被减均的谷子"
                binding.input.hint = "请输入0-1范围内数字，例:0.888为8.88折"
            }
        }


        if (type != 3) {
            // Tolerance compare: with mNow "12.50", typing "12.5" gives a difference of 0 and
            // keeps the button disabled, while "12.6" enables it.
            LayoutUtils.setMoneyEditText(editText = binding.input) { fixText ->
                enableBtn(if (fixText.isBlank()) false else
                    (abs(fixText.toDouble() - (mNow?.toDouble() ?: 0.0)) > 1e-8))
            }
        } else {
            LayoutUtils.setMoney3EditText(editText = binding.input) { fixText ->
                // the discount rate has to stay below 1
                if (fixText.isNotEmpty() && fixText.toDouble() >= 1 ) {
                    val str = "0.999"
                    binding.input.setText(str)
                    binding.input.setSelection(str.length)
                }
                enableBtn(if (fixText.isBlank()) false else
                    (abs(fixText.toDouble() - (mNow?.toDouble() ?: 0.0)) > 1e-8))
            }
        }

        // Dismisses first, then hands over the live Editable rather than a parsed number.
        setBtnClickListener {
            it.dismiss()
            getListener()?.onNewFee(this, binding.input.text)
        }
    }

    fun interface OnPaymentListener : DialogListener {
        fun onNewFee(dialog: KSDialog, price: Editable)
    }
}
