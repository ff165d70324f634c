/*
 * Base dialog whose setters only record cancel behaviour, size, gravity and window animation. show
 * calls the platform show first and then applies these values to the window. The window's decor
 * view is made transparent and padding-free, so the content layout alone draws the dialog's shape
 * and edges.
 */
package com.ixrito.app.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.GravityInt
import androidx.annotation.StyleRes

abstract class KSDialog(context: Context) : Dialog(context) {

    private var cancel: Boolean = true
    /**
     * Default width is 296/360 of the screen width in pixels, e.g. 1080 px gives 888; height wraps
     * content.
     */
    private var width: Int = 296 * context.resources.displayMetrics.widthPixels / 360
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var dialogListener: DialogListener? = null

    @GravityInt
    private var gravity: Int? = null

    @StyleRes
    private var animId: Int? = null

    override fun show() {
        super.show()
        // One flag controls both back-press and outside-touch cancelling.
        setCancelable(cancel)
        setCanceledOnTouchOutside(cancel)
        // With no window, size, gravity and animation are skipped, though the cancel flags were
        // already applied.
        val window = window ?: kotlin.run { return }
        val layoutParams = window.attributes
        layoutParams.width = width
        layoutParams.height = height
        window.attributes = layoutParams
        // A null gravity or animation leaves the window's defaults.
        gravity?.let { window.setGravity(it) }
        animId?.let { window.setWindowAnimations(it) }
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        window.decorView.setPadding(0, 0, 0, 0)
    }

    open fun getListener(): DialogListener? {
        return dialogListener
    }

    fun setListener(listener: DialogListener): KSDialog {
        this@KSDialog.dialogListener = listener
        return this
    }

    fun setCanCancel(cancel: Boolean): KSDialog {
        this.cancel = cancel
        return this
    }

    fun setHeight(height: Int): KSDialog {
        this.height = height
        return this
    }

    fun setWidth(width: Int): KSDialog {
        this.width = width
        return this
    }

    fun setMaxWidth(): KSDialog {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        return this
    }

    fun setGravity(@GravityInt gravity: Int): KSDialog {
        this.gravity = gravity
        return this
    }

    fun setAnim(@StyleRes animId: Int): KSDialog {
        this.animId = animId
        return this
    }

    /**
     * Marker type: subclasses extend it with their own callback and narrow getListener to that
     * type.
     */
    interface DialogListener
}
