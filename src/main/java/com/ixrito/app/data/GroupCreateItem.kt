/*
 * Mutable group-creation input; groupType starts as the first GROUP_TYPES entry, and both string
 * lists start empty.
 */
package com.ixrito.app.data

import com.ixrito.app.constants.CommonConstants
import java.util.ArrayList

data class GroupCreateItem(
    var groupType: String = CommonConstants.GROUP_TYPES[0],
    var workFile: WorkFile? = null,
    var customChar: ArrayList<String> = arrayListOf(),
    var delChar: ArrayList<String> = arrayListOf()
)
