/*
 * Bottom sheet that lists the given work names through SelectWorknameAdapter and hands one string
 * back to the caller. Cancel dismisses without calling the listener. Confirm passes whatever
 * string the adapter's getData returns and then dismisses.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.adapters.SelectWorknameAdapter
import com.ixrito.databinding.DialogAddWorknameBinding

class ChooseWorkNameDialog(
    context: Context,
    private val worknames: ArrayList<String>,
    private val listener: (String) -> Unit
) : BottomStyleDialog(context) {
    private var dBinding: DialogAddWorknameBinding? = null
    private var selectWorknameAdapter = SelectWorknameAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.dialog_add_workname,
            null,
            false
        ) as DialogAddWorknameBinding
        setContentView(inflate.root)
        this.dBinding = inflate
        selectWorknameAdapter.setData(worknames)
        inflate.rvWorkname.adapter = selectWorknameAdapter
        inflate.cancel.setOnClickListener {
            dismiss()
        }
        inflate.confirm.setOnClickListener {
            // The listener runs before dismiss, so the caller receives the value while the dialog
            // is still showing.
            listener(selectWorknameAdapter.getData())
            dismiss()
        }
    }
}
