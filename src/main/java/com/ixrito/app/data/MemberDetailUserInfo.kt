/*
 * Holds a user's optional profile fields; only isPuppet is non-null, and it defaults to false.
 */
package com.ixrito.app.data

data class MemberDetailUserInfo(
    val avatarUrl: String? = null,
    val groupNickname: String? = null,
    val qqCode: String? = null,
    val nickname: String? = null,
    val appUserNum: Int? = null,
    val isPuppet: Boolean = false
)
