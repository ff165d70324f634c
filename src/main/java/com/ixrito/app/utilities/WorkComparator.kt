/*
 * Orders Interest entries by their quanpin list joined with spaces, a null list giving an empty
 * string, comparing with String.compareTo except that a string starting with a digit sorts after
 * one that does not.
 */
package com.ixrito.app.utilities

import android.text.TextUtils
import com.ixrito.app.data.Interest

class WorkComparator : Comparator<Interest> {
    override fun compare(o1: Interest, o2: Interest): Int {
        val s1: String? = java.lang.String.join(" ", o1.quanpin ?: arrayListOf())
        val s2: String? = java.lang.String.join(" ", o2.quanpin ?: arrayListOf())

        return when {
            TextUtils.isDigitsOnly(s1) && TextUtils.isDigitsOnly(s2) ->
                s1!!.compareTo(s2!!)
            // For example "3 D" against "SAN" returns 1, so the digit-led entry comes later.
            s1 != null && s1.isNotEmpty() && TextUtils.isDigitsOnly(s1.substring(0, 1)) && s2 != null && s2.isNotEmpty() && !TextUtils.isDigitsOnly(s2.substring(0, 1)) ->
                1
            s2 != null && s2.isNotEmpty() && TextUtils.isDigitsOnly(s2.substring(0, 1)) && s1 != null && s1.isNotEmpty() && !TextUtils.isDigitsOnly(s1.substring(0, 1)) ->
                -1
            else -> s1!!.compareTo(s2!!)
        }
    }
}
