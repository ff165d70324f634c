/*
 * Forwards a dialog dismissal to GoodsDetail2Adapter.onDialogDismiss with its mode, Tokuten, row
 * binding and four IntRef holders; because the refs are mutable holders, the handler sees values
 * written into them after construction.
 */
package com.ixrito.app.adapters

import android.content.DialogInterface
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Ref

class DialogDismissListener(
    val mode: Int,
    val firstRef: Ref.IntRef,
    val secondRef: Ref.IntRef,
    val tokuten: Tokuten,
    val binding: ListGoodsDetails2GoodBinding,
    val thirdRef: Ref.IntRef,
    val fourthRef: Ref.IntRef
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        GoodsDetail2Adapter.onDialogDismiss(mode, firstRef, secondRef, tokuten, binding, thirdRef, fourthRef, dialog)
    }
}
