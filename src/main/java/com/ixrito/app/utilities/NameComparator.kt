/*
 * Orders strings by their getPinYinFirstCap form via String.compareTo, placing any string whose
 * form equals "0" after all others.
 */
package com.ixrito.app.utilities

import com.ixrito.app.tools.getPinYinFirstCap

class NameComparator: Comparator<String> {
    override fun compare(str1: String, str2: String): Int {
        // 按照是字符串，先转换为拼音然后排序
        val s1: String = getPinYinFirstCap((str1))
        val s2: String = getPinYinFirstCap(str2)

        return if (s1 == "0") {
            if (s2 == "0") s1.compareTo(s2)
            else 1
        } else if (s2 == "0") {
            -1
        } else s1.compareTo(s2)
    }
}
