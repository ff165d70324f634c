/*
 * Serializable member record that displays as its nickname; equals and hashCode depend only on
 * userId, so records that differ only in role or name collapse into one entry in sets and maps.
 */
package com.ixrito.app.data

import java.io.Serializable

data class MembersInfo(
    val setAdminAt: Float? = null,
    var role: String? = null,
    var nickname: String? = null,
    var userId: String? = null,
    var avatarUrl: String? = null,
    var rgb: List<Int>? = null,
    val isPuppet: Boolean = false,
    val addAdmin: Boolean = false,
    var isAdmin: Boolean = false,
    val quanpin: List<String>? = arrayListOf()
) : Serializable {
    /**
     * A null nickname yields an empty string.
     */
    override fun toString(): String {
        return nickname ?: ""
    }

    // Members are identified by userId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MembersInfo

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null userId hashes to 0, which agrees with equals, since two null userIds compare
        // equal.
        return userId?.hashCode() ?: 0
    }
}
