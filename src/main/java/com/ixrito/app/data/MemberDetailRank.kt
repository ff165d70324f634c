/*
 * Holds an optional character, rank text and rank number, all defaulting to null.
 */
package com.ixrito.app.data

data class MemberDetailRank(
    val character: String? = null,
    val rank: String? = null,
    val rankNum: Int? = null
)
