/*
 * Groups a nullable list of rank entries with two optional work names.
 */
package com.ixrito.app.data

data class MemberDetailRanks(
    val ranks: ArrayList<MemberDetailRank>? = null,
    val workname: String? = null,
    val worknameCn: String? = null
)
