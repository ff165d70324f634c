/*
 * Provides a dialog shell with a title, close icon, info and notice lines and one button, into
 * which subclasses can inflate their own content. Chained setters store values in fields, and
 * onCreate applies them after calling configDialog. onCreate then inflates the layout from
 * getLayoutId into the container and passes its binding to initDialog. The click handlers read the
 * listener fields only when clicked.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.ixrito.R
import com.ixrito.databinding.DialogSingleBtnBinding

open class SingleBtnDialog(context: Context) : KSDialog(context) {
    private var title: String? = null
    private var btnText: String? = null
    private var info: String? = null
    private var notice: String? = null
    private var isShowClose = false
    private var isMaxWidth = false
    /**
     * Null until onCreate inflates the shell, so setters that update the view use safe calls.
     */
    private var pBinding: DialogSingleBtnBinding? = null
    private var btnClickListener: KSDialogClickListener? = null
    private var closeClickListener: KSDialogClickListener? = null
    private var infoClickListener: KSDialogClickListener? = null
    /**
     * Null means the button keeps the enabled state from the layout.
     */
    private var enableBtn: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pBinding = DataBindingUtil.inflate<DialogSingleBtnBinding>(
            layoutInflater, R.layout.dialog_single_btn, null, false)
        setContentView(pBinding.root)
        this.pBinding = pBinding
        configDialog()
        // The close icon stays hidden unless showClose(true) was called before onCreate.
        pBinding.close.visibility = if (isShowClose) View.VISIBLE else View.GONE
        title?.also { pBinding.title.text = it }
        btnText?.also { pBinding.btn.text = it }
        info?.also {
            pBinding.info.visibility = View.VISIBLE
            pBinding.info.text = it
        }
        notice?.also {
            pBinding.notice.visibility = View.VISIBLE
            pBinding.notice.text = it
        }
        // The button wraps its content unless setBtnMaxWidth(true) was called before onCreate.
        pBinding.btn.layoutParams.width = if (isMaxWidth)
            ViewGroup.LayoutParams.MATCH_PARENT
        else
            ViewGroup.LayoutParams.WRAP_CONTENT
        enableBtn?.also { pBinding.btn.isEnabled = it }

        // Each listener is read at click time, so setting one after the dialog is shown still
        // takes effect.
        pBinding.close.setOnClickListener {
            closeClickListener?.onClick(this)
        }
        pBinding.btn.setOnClickListener {
            btnClickListener?.onClick(this)
        }
        pBinding.info.setOnClickListener {
            infoClickListener?.onClick(this)
        }

        // Zero, the default, means no content layout. Otherwise the layout is attached to the
        // container before initDialog receives its binding.
        if (getLayoutId() != 0) {
            val sBinding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater, getLayoutId(), pBinding.container, true)
            initDialog(sBinding)
        }
    }

    open fun getLayoutId() = 0

    open fun configDialog() {}

    open fun initDialog(binding: ViewDataBinding) {}

    /**
     * Stores the state for onCreate and also updates the button at once if the dialog is already
     * built.
     */
    fun enableBtn(enable: Boolean): SingleBtnDialog {
        enableBtn = enable
        pBinding?.btn?.isEnabled = enable
        return this
    }

    fun setBtnClickListener(onClickListener: KSDialogClickListener):
            SingleBtnDialog {
        btnClickListener = onClickListener
        return this
    }

    fun setCloseClickListener(onClickListener: KSDialogClickListener):
            SingleBtnDialog {
        closeClickListener = onClickListener
        return this
    }

    fun setInfoClickListener(onClickListener: KSDialogClickListener):
            SingleBtnDialog {
        infoClickListener = onClickListener
        return this
    }

    /**
     * Like enableBtn, this works both before and after onCreate.
     */
    fun setTitle(title: String): SingleBtnDialog {
        this.title = title
        pBinding?.title?.text = title
        return this
    }

    /**
     * Read only in onCreate, so this has no effect once the dialog is built. setBtnText, setInfo,
     * setNotice and setBtnMaxWidth behave the same way.
     */
    fun showClose(isShow: Boolean): SingleBtnDialog {
        isShowClose = isShow
        return this
    }

    fun setBtnText(btnText: String): SingleBtnDialog {
        this.btnText = btnText
        return this
    }

    fun setInfo(info: String): SingleBtnDialog {
        this.info = info
        return this
    }

    fun setNotice(notice: String): SingleBtnDialog {
        this.notice = notice
        return this
    }

    fun setBtnMaxWidth(isMaxWidth: Boolean): SingleBtnDialog {
        this.isMaxWidth = isMaxWidth
        return this
    }
}
