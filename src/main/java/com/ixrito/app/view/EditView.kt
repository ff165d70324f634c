/*
 * A text view that switches between a save look and an edit look, each setting its label, icon,
 * background and text color together.
 */
package com.ixrito.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixrito.R
import com.ixrito.app.tools.setDrawable

class EditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {

    private var isEditSelect = false

    /**
     * Only this call applies a look. Until it runs, the view shows whatever its XML attributes
     * give, while isEditSelect still reports false.
     */
    fun setEditSelect(isSelect: Boolean) {
        this.isEditSelect = isSelect
        if (isEditSelect) {
            text = "保存"
            setDrawable(context, 0, R.drawable.ic_goods_save)
            setBackgroundResource(R.drawable.shape_orange_4rad)
            setTextColor(ContextCompat.getColor(context, R.color.ks_white))
        } else {
            text = "编辑"
            setDrawable(context, 0, R.drawable.ic_goods_edit)
            setBackgroundResource(R.drawable.shape_line_4rad)
            setTextColor(ContextCompat.getColor(context, R.color.ks_dark_grey))
        }
    }

    fun isEditSelect(): Boolean {
        return isEditSelect
    }
}
