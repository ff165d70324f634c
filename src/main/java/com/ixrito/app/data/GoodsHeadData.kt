/*
 * Mutable header record: every field is a nullable var that defaults to null, so it can be filled
 * in after construction.
 */
package com.ixrito.app.data

data class GoodsHeadData(
        var title: String? = null,
        var avatar: String? = null,
        var groupname: String? = null,
        var role: String? = null,
        var tags: Tags? = null,
        var diffTime: Long? = null,
        var pic: String? = null,
        var desc: String? = null,
        var workname: String? = null
)
