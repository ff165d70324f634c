/*
 * Shows a fee method layout as a full-width dialog anchored to the bottom of the screen, with a
 * bottom in-and-out window animation.
 */
package com.ixrito.app.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import com.ixrito.R
import com.ixrito.databinding.DialogFeeMethodBinding

class FeeMethodDialog(context: Context) : KSDialog(context) {
    private var dBinding: DialogFeeMethodBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil
            .inflate<DialogFeeMethodBinding>(layoutInflater, R.layout.dialog_fee_method, null, false)
        setContentView(binding.root)
        this.dBinding = binding
        // These only record values; KSDialog.show applies them to the window after super.show has
        // run onCreate, so setting them here still takes effect.
        setMaxWidth()
        setGravity(Gravity.BOTTOM)
        setAnim(R.style.BottomInAndOutStyle)
    }
}
