/*
 * Forwards a dialog confirm click to GoodsDetail2Adapter.onDialogConfirm with the mode, both
 * IntRef holders, both list adapters and the position captured at construction.
 */
package com.ixrito.app.adapters

import android.view.View
import kotlin.jvm.internal.Ref

class DialogConfirmClickListener(
    val mode: Int,
    val firstRef: Ref.IntRef,
    val secondRef: Ref.IntRef,
    val firstAdapter: ListDialogAdapter,
    val secondAdapter: ListDialogAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        GoodsDetail2Adapter.onDialogConfirm(mode, firstRef, secondRef, firstAdapter, secondAdapter, position, view)
    }
}
