/*
 * Bottom dialog whose list is backed by a CheckRoleAdapter created empty here. It extends KSDialog
 * directly rather than BottomStyleDialog, so it applies the width, gravity and animation itself
 * after setting its content. It also fixes the height at 380dp, converted to pixels.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixrito.R
import com.ixrito.app.adapters.CheckRoleAdapter
import com.ixrito.app.tools.dp
import com.ixrito.databinding.DialogCheckRoleBinding

class CheckRoleUpdate(context: Context) : KSDialog(context) {
    private var dBinding: DialogCheckRoleBinding? = null
    private var checkRoleAdapter = CheckRoleAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.dialog_check_role,
            null,
            false
        ) as DialogCheckRoleBinding
        setContentView(inflate.root)
        this.dBinding = inflate
        inflate.rv.adapter = checkRoleAdapter
        // 底部显示最大宽度或窗口宽度
        setMaxWidth()
        setHeight(380f.dp)
        // 底部显示
        setGravity(Gravity.BOTTOM)
        // 底部显示动画
        setAnim(R.style.BottomInAndOutStyle)
    }
}
