/*
 * Immutable group record that holds its GoodsGroupItem entries in goods; every field defaults to
 * null when it is absent.
 */
package com.ixrito.app.data

import java.util.ArrayList

data class GoodsGroup (
        val groupId: String? = null,
        val groupname: String? = null,
        val groupAvatar: String? = null,
        val status: String? = null,
        val reason: String? = null,
        val goods: ArrayList<GoodsGroupItem>? = null
)
