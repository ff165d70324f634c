/*
 * Builds a two-button dialog whose title, button labels, button styles, width and close icon are
 * set through chained setters that only record values. onCreate inflates the shared frame, lets a
 * subclass adjust those values in configDialog, and applies them once. It then inflates the
 * subclass's layout from getLayoutId into the container and hands that binding to initDialog.
 * Click handlers read the listener fields at click time, so they work whenever they are set; the
 * other setters matter only before the dialog is first shown.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.tools.toColorValue
import com.ixrito.databinding.DialogDoubleBtnBinding

open class DoubleBtnDialog(context: Context) : KSDialog(context) {
    /**
     * Kept so enableBtn2 can reach the live button; null until onCreate runs.
     */
    private var pBinding: DialogDoubleBtnBinding? = null

    private var btn1ClickListener: KSDialogClickListener? = null
    private var btn2ClickListener: KSDialogClickListener? = null
    private var closeClickListener: KSDialogClickListener? = null

    private var isShowClose = false
    private var title: String? = null
    private var btn1Text: String? = null
    private var btn2Text: String? = null
    /**
     * Selection only picks a style: true gives the filled orange background with white text, false
     * the outlined one with orange text. By default the second button is filled and the first is
     * outlined.
     */
    private var isBtn1Select = false
    private var isBtn2Select = true
    /**
     * Default button width is 118/360 of the screen width in pixels, e.g. 1080 px gives 354, with
     * integer division dropping any fraction.
     */
    private var width = 118 * context.resources.displayMetrics.widthPixels / 360
    private var enableBtn2 = true

    @LayoutRes
    open fun getLayoutId(): Int {
        // Zero means no extra content layout is inflated into the container.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pBinding = DataBindingUtil
            .inflate<DialogDoubleBtnBinding>(layoutInflater, R.layout.dialog_double_btn, null, false)
            .also { this.pBinding = it }
        setContentView(pBinding.root)
        // Runs before the stored fields are applied below, so setters a subclass calls here are
        // still honoured.
        configDialog()

        pBinding.close.visibility = if (isShowClose) View.VISIBLE else View.GONE
        title?.let { pBinding.title.text = it }
        btn1Text?.let { pBinding.btn1.text = it }
        btn2Text?.let { pBinding.btn2.text = it }
        if (isBtn1Select) {
            pBinding.btn1.setBackgroundResource(R.drawable.shape_orange_22rad)
            pBinding.btn1.setTextColor(toColorValue(R.color.ks_white))
        } else {
            pBinding.btn1.setBackgroundResource(R.drawable.shape_orange_22rad_stroke)
            pBinding.btn1.setTextColor(toColorValue(R.color.ks_orange))
        }
        if (isBtn2Select) {
            pBinding.btn2.setBackgroundResource(R.drawable.shape_orange_22rad)
            pBinding.btn2.setTextColor(toColorValue(R.color.ks_white))
        } else {
            pBinding.btn2.setBackgroundResource(R.drawable.shape_orange_22rad_stroke)
            pBinding.btn2.setTextColor(toColorValue(R.color.ks_orange))
        }
        // One width value is given to both buttons, so they always match.
        pBinding.btn1.layoutParams.width = width.also {
            pBinding.btn2.layoutParams.width = it
        }
        pBinding.btn2.isEnabled = enableBtn2
        pBinding.close.setOnClickListener {
            // With no listener the click does nothing, and the dialog never dismisses itself here,
            // so each listener must call dismiss if it should close.
            closeClickListener?.onClick(this)
        }
        pBinding.btn1.setOnClickListener {
            btn1ClickListener?.onClick(this)
        }
        pBinding.btn2.setOnClickListener {
            btn2ClickListener?.onClick(this)
        }
        // Subclasses supply their own content layout, inflated into the container
        if (getLayoutId() != 0) {
            // Inflated with attach true into the container, so its views are already in the frame
            // when initDialog runs. initDialog runs after the button listeners are wired and may
            // set them again.
            val dBinding = DataBindingUtil
                .inflate<ViewDataBinding>(
                    layoutInflater, getLayoutId(), pBinding.container as ViewGroup, true)
            initDialog(dBinding)
        }
    }

    open fun configDialog() {}
    open fun initDialog(binding: ViewDataBinding) {}

    fun setBtn1ClickListener(onClickListener: KSDialogClickListener): DoubleBtnDialog {
        this.btn1ClickListener = onClickListener
        return this
    }

    fun setBtn2ClickListener(onClickListener: KSDialogClickListener): DoubleBtnDialog {
        this.btn2ClickListener = onClickListener
        return this
    }

    fun setCloseClickListener(onClickListener: KSDialogClickListener): DoubleBtnDialog {
        this.closeClickListener = onClickListener
        return this
    }

    fun setTitle(title: String): DoubleBtnDialog {
        this.title = title
        return this
    }

    fun showClose(isShow: Boolean): DoubleBtnDialog {
        this.isShowClose = isShow
        return this
    }

    fun setBtn1Text(btnText: String): DoubleBtnDialog {
        this.btn1Text = btnText
        return this
    }

    fun setBtn2Text(btnText: String): DoubleBtnDialog {
        this.btn2Text = btnText
        return this
    }

    fun enableBtn2(enable: Boolean): DoubleBtnDialog {
        this.enableBtn2 = enable
        // Updates the live button when the dialog already exists; before that only the field
        // changes and onCreate applies it.
        pBinding?.btn2?.isEnabled = enable
        return this
    }

    fun setBtn1SelectStyle(select: Boolean): DoubleBtnDialog {
        this.isBtn1Select = select
        return this
    }

    fun setBtn2SelectStyle(select: Boolean): DoubleBtnDialog {
        this.isBtn2Select = select
        return this
    }

    fun setBtnWidth(width: Int): DoubleBtnDialog {
        this.width = width
        return this
    }
}
