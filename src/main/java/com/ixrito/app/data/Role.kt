/*
 * Serializable data holder for one role: its name, colour data, identifiers, player slots in
 * several nullable lists, price and rank strings, and players grouped by string key.
 */
package com.ixrito.app.data

import java.io.Serializable

/**
colors: 角色的颜色数据
 */
data class Role(
    var name: String,
    var colors: List<List<Int>>? = null,
    var id: Int? = 0,
    var cid: String? = null,
    val quanpin: List<String>? = arrayListOf(),
    var allMa: Player? = null,
    var qinMas: List<Player?>? = arrayListOf(null),
    var fenShis: List<Player?>? = arrayListOf(null),
    var jianLous: List<Player?>? = arrayListOf(null),
    var totalPrice: String? = null,
    var originTotalPrice: String? = null,
    var rank: String? = null,
    var role: String? = null,
    var shiliangRanks: Map<String, List<Player>>? = null
) : Serializable {
    /**
     * Overrides the data-class default, so string templates and string conversion show only the
     * name instead of every field.
     */
    override fun toString(): String {
        return this.name
    }
}
