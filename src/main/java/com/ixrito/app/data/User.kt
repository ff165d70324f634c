package com.ixrito.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user as get_myself returns it (read with the snake-case Gson); one row per userId.
 * interests maps "works" to the works the user follows.
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey val userId: String,
    val nickname: String? = null,
    val username: String? = null,
    val phoneNumber: String? = null,
    val ossBaseUrl: String? = null,
    val rgb: List<Int>? = null,
    val appUserId: String? = null,
    val appUserNum: Int? = null,
    val interests: HashMap<String, ArrayList<Interest>>? = null,
    val personalizedRecommendation: Boolean? = null,
    val identityVerified: Boolean? = null,
    val qqNickname: String? = null,
    val qqCode: String? = null,
    val passwordSetted: Boolean? = null
)
