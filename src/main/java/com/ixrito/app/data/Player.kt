/*
 * Holds a player's profile; every field is a nullable var defaulting to null, so Player() yields
 * an empty instance to fill in.
 */
package com.ixrito.app.data

import java.io.Serializable

data class Player(
    var userId: String? = null,
    var avatarUrl: String? = null,
    var role: String? = null,
    var colorInt: Int? = null,
    var rgb: List<Int>? = null,
    var groupNickname: String? = null,
    var nickname: String? = null,
    var username: String? = null,
    var rankname: String? = null,
    var num: Int? = null,
) : Serializable
