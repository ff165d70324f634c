/*
 * Holds seven values captured when a dialog is set up. On dismissal it passes them unchanged,
 * followed by the dismissed dialog, to GoodsPublish2Adapter.handleDismiss. The four Ref.IntRef
 * fields are mutable boxes shared with the code that created them, so a write made inside
 * handleDismiss is seen there too.
 */
package com.ixrito.app.adapters

import android.content.DialogInterface

import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsPublish2ItemBinding

import kotlin.jvm.internal.Ref

// Forwards the dialog dismissal with its captured values to GoodsPublish2Adapter
class GoodsPublish2AdapterExternalSyntheticLambda30(
    val firstValue: Int,
    val firstRef: Ref.IntRef,
    val secondRef: Ref.IntRef,
    val tokuten: Tokuten,
    val binding: ListGoodsPublish2ItemBinding,
    val thirdRef: Ref.IntRef,
    val fourthRef: Ref.IntRef
) : DialogInterface.OnDismissListener {
    /**
     * The dialog argument may be null and is handed on as it is.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        GoodsPublish2Adapter.handleDismiss(
            firstValue,
            firstRef,
            secondRef,
            tokuten,
            binding,
            thirdRef,
            fourthRef,
            dialogInterface
        );
    }
}
