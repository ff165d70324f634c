/*
 * Serializable data class holding one member's mutable group nickname.
 */
package com.ixrito.app.data

import java.io.Serializable

data class GroupMember(
    var groupNickname: String
): Serializable {
}
