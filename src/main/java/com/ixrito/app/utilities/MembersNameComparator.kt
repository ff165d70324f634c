/*
 * Orders MembersInfo by quanpin syllables joined with spaces, an absent list becoming an empty
 * string, so the result follows String.compareTo on those strings unless only one of them begins
 * with a non-letter.
 */
package com.ixrito.app.utilities

import android.text.TextUtils
import com.ixrito.app.data.MembersInfo

class MembersNameComparator : Comparator<MembersInfo> {
    override fun compare(o1: MembersInfo, o2: MembersInfo): Int {
        val s1: String? = java.lang.String.join(" ", o1.quanpin ?: arrayListOf())
        val s2: String? = java.lang.String.join(" ", o2.quanpin ?: arrayListOf())

        return when {
            // Also catches two empty strings, which TextUtils.isDigitsOnly accepts, giving 0.
            TextUtils.isDigitsOnly(s1) && TextUtils.isDigitsOnly(s2) ->
                s1!!.compareTo(s2!!)
            s1 != null && s1.isNotEmpty() && !Character.isLetter(s1[0]) && s2 != null && s2.isNotEmpty() && Character.isLetter(s2[0]) ->
                1
            s2 != null && s2.isNotEmpty() && !Character.isLetter(s2[0]) && s1 != null && s1.isNotEmpty() && Character.isLetter(s1[0]) ->
                -1
            else -> s1!!.compareTo(s2!!)
        }
    }
}
