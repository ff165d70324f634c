/*
 * Mutable group-creation settings; group type defaults to the first GROUP_TYPES entry.
 */
package com.ixrito.app.data

import com.ixrito.app.constants.CommonConstants

data class GroupCreateFoot(
    var groupType: String = CommonConstants.GROUP_TYPES[0],
    var shiliang: Int? = null,
    var rankNums: RankNums = RankNums(),
    var isAgreePolicy: Boolean = false
)
