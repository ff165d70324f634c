/*
 * Pairs goodsId and userId with optional rush number groups, characters and types.
 */
package com.ixrito.app.data

data class PrepareRushNumber(
    var goodsId: String,

    var userId: String,

    var rushNumber: ArrayList<ArrayList<Int>>? = null,

    var characters: ArrayList<String>? = null,

    var types: ArrayList<String>? = null,
)
