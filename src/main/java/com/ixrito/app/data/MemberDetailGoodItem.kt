/*
 * Holds a count paired with a name as one immutable value.
 */
package com.ixrito.app.data

data class MemberDetailGoodItem(
    val num: Int,
    val name: String
)
