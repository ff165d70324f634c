/*
 * Groups a member's user info, rank list, goods list and status strings; every field is nullable
 * and defaults to null.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class MemberDetailData(
        val userInfo: MemberDetailUserInfo? = null,
        val myRanks: ArrayList<MemberDetailRanks>? = null,
        val myGoods: ArrayList<MemberDetailGood>? = null,
        val status: String? = null,
        val reason: String? = null,
        val targetRole: String? = null,
        val groupType: String? = null,
        val groupname: String? = null
)
