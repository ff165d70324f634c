/*
 * Nullable goods record; closedAt is a Float, totalCost a String, and goods holds its item list.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class MemberDetailGood(
        val closedAt: Float? = null,
        val totalCost: String? = null,
        val goods: ArrayList<MemberDetailGoodItem>? = null,
        val goodId: String? = null,
        val title: String? = null,
        val pic0Name: String? = null,
        val status: String? = null,
        val reason: String? = null
)
