/*
 * Immutable record with nickname, gender and figureurl fields; apart from the integer ret, every
 * value, even level and vip flags, is a String.
 */
package com.ixrito.app.data

data class QQUserInfo(
    val is_yellow_year_vip: String,
    val ret: Int,
    val figureurl_qq_1: String,
    val figureurl_qq_2: String,
    val nickname: String,
    val yellow_vip_level: String,
    val msg: String,
    val figureurl_1: String,
    val vip: String,
    val level: String,
    val figureurl_2: String,
    val is_yellow_vip: String,
    val gender: String,
    val figureurl: String
)
