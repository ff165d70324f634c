/*
 * Shows group contact details in a single-button dialog that back press and outside touch cannot
 * cancel. When the button is pressed, the typed note goes to an OnRequestJoinListener.
 */
package com.ixrito.app.view

import android.content.Context
import android.text.Editable
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.databinding.DialogJoinBinding

class JoinGroupDialog(context: Context) : SingleBtnDialog(context) {

    /**
     * Callback for the send button; it receives this dialog and the note field's live Editable.
     */
    fun interface OnRequestJoinListener: DialogListener {
        fun joinGroup(dialog: KSDialog, note: Editable)
    }

    private var cn: String? = null
    private var qq: String? = null
    private var phone: String? = null

    /**
     * Only stores the values; initDialog reads them when the content is inflated, so call this
     * before the dialog is shown.
     */
    fun setData(cn: String?, qq: String?, phone: String?): JoinGroupDialog {
        this.cn = cn
        this.qq = qq
        this.phone = phone
        return this
    }

    override fun getListener(): OnRequestJoinListener? {
        // Throws ClassCastException if the listener given to setListener is some other
        // DialogListener; a null listener stays null.
        return super.getListener() as OnRequestJoinListener?
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.dialog_join
    }

    override fun configDialog() {
        super.configDialog()
        showClose(true)
        setBtnMaxWidth(true)
        val string = context.getString(R.string.confirm_send_button)
        setBtnText(string)
        context.getString(R.string.join_group).also { setTitle(it) }
        setCanCancel(false)
        setCloseClickListener {
            it.dismiss()
        }
    }

    override fun initDialog(binding: ViewDataBinding) {
        if (binding !is DialogJoinBinding) return
        binding.groupCn.isVisible = cn.isNullOrEmpty().not()
        binding.cn.text = cn ?: ""
        // Null, empty and the literal text undefined all show the placeholder.
        binding.qq.text = if (qq.isNullOrEmpty().not() && qq != "undefined") qq else "未填写"
        binding.groupPhone.isVisible = phone.isNullOrEmpty().not()
        binding.phone.text = phone ?: ""
        setBtnClickListener {
            // Dismisses first, then calls the listener; with no listener the dialog just closes.
            it.dismiss()
            getListener()?.joinGroup(this, binding.note.text)
        }
    }
}
