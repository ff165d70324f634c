/*
 * Mutable group-creation header fields; groupType defaults to the first GROUP_TYPES entry, as in
 * GroupCreateFoot.
 */
package com.ixrito.app.data

import com.ixrito.app.constants.CommonConstants

import java.util.ArrayList

data class GroupCreateHead(
    var imgPath: String? = null,
    var groupName: String? = null,
    var qqNumber: String? = null,
    var appetite: String? = null,
    var groupType: String = CommonConstants.GROUP_TYPES[0],
    var city: ArrayList<String> = arrayListOf(),
    var workFiles: ArrayList<WorkFile> = arrayListOf()
)
