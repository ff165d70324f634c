/*
 * Keeps six values fixed at creation and hands them, with the clicked view, to
 * GoodsPublish2Adapter.handleClick on each click. Any change handleClick makes to the two IntRef
 * boxes is seen by later clicks.
 */
package com.ixrito.app.adapters

import android.view.View

import kotlin.jvm.internal.Ref

// Forwards the click with its captured values to GoodsPublish2Adapter
class GoodsPublish2AdapterExternalSyntheticLambda31(
    val firstValue: Int,
    val firstRef: Ref.IntRef,
    val secondRef: Ref.IntRef,
    val firstAdapter: ListDialogAdapter,
    val secondAdapter: ListDialogAdapter,
    val lastValue: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        GoodsPublish2Adapter.handleClick(firstValue, firstRef, secondRef, firstAdapter, secondAdapter, lastValue, view);
    }
}
