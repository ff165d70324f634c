/*
 * Orders MembersInfo entries by their quanpin list joined with spaces, a null list giving an empty
 * string, and compares those strings with String.compareTo except where exactly one of them starts
 * with a non-letter.
 */
package com.ixrito.app.utilities

import android.text.TextUtils
import com.ixrito.app.data.MembersInfo

class AllMembersNameComparator : Comparator<MembersInfo> {
    override fun compare(o1: MembersInfo, o2: MembersInfo): Int {
        val s1: String? = java.lang.String.join(" ", o1.quanpin ?: arrayListOf())
        val s2: String? = java.lang.String.join(" ", o2.quanpin ?: arrayListOf())

        return when {
            TextUtils.isDigitsOnly(s1) && TextUtils.isDigitsOnly(s2) ->
                s1!!.compareTo(s2!!)
            // A non-letter start sorts after a letter start: "#" against "ZHANG SAN" returns 1.
            s1 != null && s1.isNotEmpty() && !Character.isLetter(s1[0]) && s2 != null && s2.isNotEmpty() && Character.isLetter(s2[0]) ->
                1
            s2 != null && s2.isNotEmpty() && !Character.isLetter(s2[0]) && s1 != null && s1.isNotEmpty() && Character.isLetter(s1[0]) ->
                -1
            else -> s1!!.compareTo(s2!!)
        }
    }
}
