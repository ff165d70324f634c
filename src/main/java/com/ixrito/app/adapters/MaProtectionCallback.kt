/*
 * Applies the yes/no maProtection choice to a goods row: the label shows 是 or 否, the flag goes
 * into the Tokuten, and the duration, aomaForce, qinma and fenshi fields with their titles are
 * shown for yes and hidden for no.
 */
package com.ixrito.app.adapters

import android.view.View
import com.ixrito.app.data.Tokuten
import com.ixrito.databinding.ListGoodsDetails2GoodBinding
import kotlin.jvm.internal.Lambda

internal class MaProtectionCallback(
    internal val binding: ListGoodsDetails2GoodBinding,
    internal val data: Tokuten
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        binding.maProtection.text = if (it) "是" else "否"
        data.maProtection = it
        binding.maProtectionDurationTitle.visibility = if (it) View.VISIBLE else View.GONE
        binding.maProtectionDuration.visibility = if (it) View.VISIBLE else View.GONE
        // The duration text is reset to the 请设置 prompt on every toggle, whether the field ends up
        // shown or hidden.
        binding.maProtectionDuration.text = "请设置"
        binding.aomaForceTitle.visibility = if (it) View.VISIBLE else View.GONE
        binding.aomaForce.visibility = if (it) View.VISIBLE else View.GONE
        binding.qinmaTitle.visibility = if (it) View.VISIBLE else View.GONE
        binding.qinma.visibility = if (it) View.VISIBLE else View.GONE
        binding.fenshiTitle.visibility = if (it) View.VISIBLE else View.GONE
        binding.fenshi.visibility = if (it) View.VISIBLE else View.GONE
    }
}
