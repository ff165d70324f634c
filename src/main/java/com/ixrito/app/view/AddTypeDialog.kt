/*
 * Bottom sheet for choosing a type tag, either by tapping an existing tag in TypeAdapter2 or by
 * typing a custom one and pressing add. Both paths report the chosen string through the
 * AddTypeDialogListener returned by getListener, then dismiss the dialog. typesSelected holds tags
 * already picked elsewhere, and typing one of those is refused with a toast.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.adapters.TypeAdapter2
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.databinding.DialogAddType2Binding

class AddTypeDialog(
    private val context: Context,
    private val select: String,
    private val typesToSelect: ArrayList<String>,
    private val typesSelected: ArrayList<String>,
) : BottomStyleDialog(context) {

    private var typeAdapter: TypeAdapter2? = null
        /**
         * Narrows the base listener to AddTypeDialogListener. A non-null listener of any other
         * type makes this cast throw.
         */
        override fun getListener(): AddTypeDialogListener? = super.getListener() as AddTypeDialogListener?
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.dialog_add_type2,
            null,
            false
        ) as DialogAddType2Binding
        setContentView(inflate.root)
        typeAdapter = TypeAdapter2(select, typesToSelect) {
            getListener()?.onTypeConfirm(it)
            dismiss()
        }
        // 初始化 RecyclerView
        LayoutUtils.setFlexboxRC(context, inflate.rv)
        inflate.rv.adapter = typeAdapter
        // 输入监听
        inflate.input.addTextChangedListener(AddTypeDialogTextWatcher(inflate))
        inflate.add.setOnClickListener {
            val inputTrim = inflate.input.text.toString()
            if (inputTrim.isEmpty()) {
                showToast("请输入自定义标签")
                return@setOnClickListener
            }
            if (typesSelected.contains(inputTrim)) {
                showToast("同名类型已选择。有复数个相同类型需要选择时，请区分名称。")
                return@setOnClickListener
            }
            // A typed tag is appended to the adapter only when the adapter does not already list
            // it. It is then marked selected in either case.
            if (typeAdapter?.checkRepeat(inputTrim) != true) {
                typeAdapter?.updateType(inputTrim)
            }
            typeAdapter?.updateSelect(inputTrim)
            inflate.input.text.clear()

            getListener()?.onTypeConfirm(inputTrim)
            dismiss()
        }

    }

    /**
     * Declared as a fun interface so that a lambda can serve as the listener.
     */
    fun interface AddTypeDialogListener : KSDialog.DialogListener {
        fun onTypeConfirm(type: String)
    }

}
