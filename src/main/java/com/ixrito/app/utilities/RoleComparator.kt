/*
 * Orders Role objects by a pinyin key: the quanpin list joined with spaces, or, if that is empty
 * and the name is not, the name converted with Pinyin.toPinyin and upper-cased. Spaces are then
 * stripped and when3 compares the keys, placing a key that starts with a digit after one that does
 * not.
 */
package com.ixrito.app.utilities

import android.text.TextUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.ixrito.app.data.Role
import java.util.Locale

class RoleComparator: Comparator<Role> {
    override fun compare(o1: Role, o2: Role): Int {
        var s1: String? = java.lang.String.join(" ", o1.quanpin ?: arrayListOf())
        var s2: String? = java.lang.String.join(" ", o2.quanpin ?: arrayListOf())
        if (s1!!.isEmpty() && o1.name.isNotEmpty()) s1 = Pinyin.toPinyin(o1.name, " ").uppercase(Locale.ROOT)
        if (s2!!.isEmpty() && o2.name.isNotEmpty()) s2 = Pinyin.toPinyin(o2.name, " ").uppercase(Locale.ROOT)
        // Without stripping, the space would sort before letters: "LI NA" would precede "LIANG",
        // but "LINA" follows it.
        return when3(s1.replace(" ", ""), s2.replace(" ", ""))
    }

    private fun when3(s1: String?, s2: String?): Int {
        return when {
            TextUtils.isDigitsOnly(s1) && TextUtils.isDigitsOnly(s2) -> {
                s1!!.compareTo((s2)!!)
            }

            s1 != null && s1.isNotEmpty() && TextUtils.isDigitsOnly(s1.substring(0, 1)) &&
                    s2!!.isNotEmpty() && !TextUtils.isDigitsOnly(s2.substring(0, 1)) -> {
                1
            }
            s2 != null && s2.isNotEmpty() && TextUtils.isDigitsOnly(s2.substring(0, 1)) &&
                    s1!!.isNotEmpty() && !TextUtils.isDigitsOnly(s1.substring(0, 1)) -> {
                -1
            }

            else -> {
                s1!!.compareTo((s2)!!)
            }
        }
    }
}
