/*
 * Collects typed text through a single-button dialog and passes it to the constructor's callback
 * when the button is pressed.
 */
package com.ixrito.app.view

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.databinding.DialogGoodsDissolveBinding

class GoodsDissolveDialog(context: Context, private val listener: (String) -> Unit) : SingleBtnDialog(context) {

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.dialog_goods_dissolve
    }

    override fun configDialog() {
        super.configDialog()
        setTitle("散团通知")
        showClose(true)
        setBtnText("提交并发送")

        // Closing dismisses without calling the listener.
        setCloseClickListener {
            dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogGoodsDissolveBinding) return
        setBtnClickListener {
            val text = binding.input.text.toString()
            // The listener runs before dismiss and receives an empty string when nothing was
            // typed.
            listener.invoke(text)
            dismiss()
        }
    }

}
