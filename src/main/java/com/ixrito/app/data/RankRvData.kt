/*
 * An immutable value holding flags, a count and an optional LineupRes; every field has a default.
 */
package com.ixrito.app.data

data class RankRvData(
    val showOver: Boolean = false,
    val isPageOver: Boolean = false,
    val overCount: Int = 0,
    val isMySelf: Boolean = false,
    val showMask: Boolean = false,
    val user: LineupRes? = null,
    val isChaopei: Boolean = false,
    )
