/*
 * A dialog for picking goods types. TypeAdapter shows the types from
 * DBUtils.getBasicType(workname) in a flexbox RecyclerView, and the user can add new types by
 * typing them into a text field capped at 10 characters. The confirm button passes the adapter's
 * selectList to the listener, and closing reports onAddTypeClose. setListener must be called
 * before any click or destroy because mDialogListener is lateinit. workname must be set before
 * onViewCreated, which is when setType reads it.
 */
package com.ixrito.app.fragment.dialog

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.adapters.TypeAdapter
import com.ixrito.app.tools.showToast
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.Utils

class AddTypeDialogFragment(selectList: ArrayList<String>) : DialogFragment() {
    private lateinit var rushGoodsTypeRC: RecyclerView
    var workname: String? = null

    private lateinit var mDialogListener: AddTypeDialogListener

    fun setListener(listener: AddTypeDialogListener) {
        mDialogListener = listener
    }

    /**
     * Built from the constructor's selectList, so the initial selection is fixed when the dialog
     * is created.
     */
    private var typeAdapter = TypeAdapter(selectList)

    private lateinit var newTypeET: EditText
    private lateinit var addTypeButton: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_add_type, container, false)

        // 关闭
        view.findViewById<View>(R.id.dialog_close).setOnClickListener {
            mDialogListener.onAddTypeClose()
            dismiss()
        }

        // 增加种类
        val addTypeButton = view.findViewById<TextView>(R.id.add_type_button).apply {
            setOnClickListener {
                val text = newTypeET.text.toString()
                // If checkRepeat is true, the text goes to addSelect instead of being inserted
                // again. Either way the field is cleared, and afterTextChanged then disables the
                // button.
                if (typeAdapter.checkRepeat(text)) {
                    typeAdapter.addSelect(text)
                    newTypeET.text.clear()
                } else {
                    typeAdapter.insertNewType(text)
                    newTypeET.text.clear()
                }
            }
            // Stays disabled until the field holds non-blank text.
            isEnabled = false
            // The local val shadows the property, so this also stores the same view in the
            // property.
            this@AddTypeDialogFragment.addTypeButton = this
        }
        newTypeET = view.findViewById<EditText>(R.id.new_type_ET).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input such as "  " keeps the button disabled.
                    addTypeButton.isEnabled = !s.toString().isBlank()
                    // 超过 10 个字符时截断
                    if (s != null && s.length > 10) {
                        showToast("最多可输入10个字符")
                        newTypeET.setText(s.subSequence(0, 10))
                        Selection.setSelection(newTypeET.text, 10)
                    }
                }

            })
        }

        // 初始化 recyclerview
        rushGoodsTypeRC = view.findViewById(R.id.goods_types)

        // 确认修改
        val dialogBottomConfirm = view.findViewById<View>(R.id.dialog_bottom_confirm)
        dialogBottomConfirm.setOnClickListener {
            // Reports the selection without dismissing, so closing is left to the listener.
            mDialogListener.onAddTypeConfirmClick(typeAdapter.selectList)
        }

        LayoutUtils.setFlexboxRC(requireContext(), rushGoodsTypeRC)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setType()
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the inflated layout's background shows.
        dialog?.window?.setBackgroundDrawable(null)
        // On a 1080×1920 screen this gives a width of 1026 and a height of 1152, unless 384dp in
        // pixels is larger.
        val dialogWindowWidth = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val heightIn160Height = (resources.displayMetrics.heightPixels * 0.6).toInt()
        // 高度不小于 384dp
        val dp384 = Utils.dip2px(384f)
        val dialogWindowHeight =
            if (heightIn160Height < dp384) dp384 else heightIn160Height
        dialog?.window?.setLayout(
            dialogWindowWidth,
            dialogWindowHeight
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mDialogListener.onAddTypeClose()
    }

    interface AddTypeDialogListener {
        fun onAddTypeClose()

        fun onAddTypeConfirmClick(selectList: ArrayList<String>?)
    }

    private fun setType() {
        typeAdapter.setData(
            DBUtils.getBasicType(workname)
        )
        // The adapter is attached after its data is set, so the list first appears already filled.
        rushGoodsTypeRC.adapter = typeAdapter
    }
}
