/*
 * Orders arbitrary objects by the String that Utils.readInstanceProperty returns for the property
 * name key, converted with getPinYinFirstCap and compared with String.compareTo, with a converted
 * value of "0" placed last.
 */
package com.ixrito.app.utilities

import com.ixrito.app.tools.getPinYinFirstCap

class KeyedNameComparator(val key: String): Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // 按照是字符串，先转换为拼音然后排序
        val s1: String = Utils.readInstanceProperty<String>(o1, key)
        val s2: String = Utils.readInstanceProperty<String>(o2, key)

        val c1: String = getPinYinFirstCap((s1))
        val c2: String = getPinYinFirstCap(s2)

        return if (c1 == "0") {
            if (c2 == "0") c1.compareTo(c2)
            else 1
        } else if (c2 == "0") {
            -1
        } else c1.compareTo(c2)
    }
}
