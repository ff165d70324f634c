/*
 * Describes one lineup entry, with counts, a title, string lists, float and nested float price
 * lists, integer limit and forbid lists, and a triply nested LineupRes lineup.
 */
package com.ixrito.app.data

/**
 * Every property is nullable and defaults to null, so the class can be built without arguments and
 * any absent value reads as null, while copy shares the same list instances.
 */
data class ShoppingCarLineupData(
    val cLength: Int? = null,
    val characters: ArrayList<String>? = null,
    val extraId: String? = null,
    val finalPrices: ArrayList<ArrayList<Float>>? = null,
    val finalPricesC: ArrayList<Float>? = null,
    val finalPricesCRaw: ArrayList<Float>? = null,
    val finalPricesRaw: ArrayList<ArrayList<Float>>? = null,
    val finalPricesT: ArrayList<Float>? = null,
    val finalPricesTTaw: ArrayList<Float>? = null,
    val id: String? = null,
    val itemForbids: ArrayList<ArrayList<Int>>? = null,
    val lineup: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null,
    val buyingLimitAll: Int? = null,
    val buyingLimitC: ArrayList<Int>? = null,
    val buyingLimitT: ArrayList<Int>? = null,
    val estimatedDiscount: Float? = null,
    val set: Int? = null,
    val tLength: Int? = null,
    val title: String? = null,
    val types: ArrayList<String>? = null,
    val allowTaozouT: ArrayList<Int>? = null,
    val allowTaozouC: ArrayList<Int>? = null
)
