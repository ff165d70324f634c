/*
 * Orders Character objects by the key getPinYinFirstCap makes from each name, using
 * String.compareTo, except that a key equal to "0" always sorts after any other key.
 */
package com.ixrito.app.utilities

import com.ixrito.app.data.Character
import com.ixrito.app.tools.getPinYinFirstCap

class CharacterNameComparator: Comparator<Character> {
    override fun compare(o1: Character, o2: Character): Int {
        // 按照是字符串，先转换为拼音然后排序
        val s1: String = getPinYinFirstCap((o1.name))
        val s2: String = getPinYinFirstCap(o2.name)

        return if (s1 == "0") {
            if (s2 == "0") s1.compareTo(s2)
            else 1
        } else if (s2 == "0") {
            -1
        } else s1.compareTo(s2)
    }
}
