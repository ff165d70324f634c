/*
 * Shows a dialog for entering a discount factor between 0 and 1 and hands the result to an
 * OnPaymentListener through onNewFee. The first button sends "0" to cancel the discount, and the
 * confirm button sends the field's Editable. Confirm stays disabled until a non-zero value is
 * typed.
 */
package com.ixrito.app.view

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.databinding.DialogAdjustMailFeeBinding
import kotlin.math.abs

class Payment2Dialog(context: Context) : DoubleBtnDialog(context) {
    override fun getLayoutId() = R.layout.dialog_adjust_mail_fee


    /**
     * Casts the base listener to OnPaymentListener so onNewFee can be called.
     */
    override fun getListener() = super.getListener() as OnPaymentListener?

    override fun configDialog() {
        super.configDialog()
        setTitle("设置预估折扣")
        setBtn1Text("取消折扣")
        setBtn2Text(context.getString(R.string.confirm_button))
        enableBtn2(false)
        showClose(true)
        setCloseClickListener { it.dismiss() }
        setBtn1ClickListener {
            getListener()?.onNewFee(this, SpannableStringBuilder("0"))
            it.dismiss()
        }
    }


    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogAdjustMailFeeBinding) return

        // 设置内容
        binding.content.text = "只适用于可被减均的谷子"
        binding.input.hint = "请输入0-1范围内数字，例:0.888为8.88折"

        // 输入框文字改变回调 (折扣)
        LayoutUtils.setMoney3EditText(binding.input) { fixText ->
            if (fixText.isNotEmpty() && fixText.toDouble() >= 1.0) {
                val text = "0.999"
                binding.input.setText(text)
                binding.input.setSelection(text.length)
            }
            // Confirm is enabled only for a non-blank value whose magnitude exceeds 1e-8, so "0"
            // or "0.000" keep it disabled.
            val fineName = fixText.isNotBlank() && abs(fixText.toDouble()) > 1e-8
            enableBtn2(fineName)
        }

        // 确认按钮点击回调
        setBtn2ClickListener {
            // Dismisses the dialog first, then passes the field's Editable to the listener.
            it.dismiss()
            getListener()?.onNewFee(this, binding.input.text)
        }
    }


    fun interface OnPaymentListener : KSDialog.DialogListener {
        fun onNewFee(dialog: KSDialog, price: Editable)
    }
}
