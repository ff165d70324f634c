/*
 * Holds one lineup record as a data class in which every property is nullable and has a default,
 * so an instance can be built from any subset of fields and then copied with a public clone.
 */
package com.ixrito.app.data

/**
 * Because every constructor parameter has a default, a no-argument constructor also exists. The
 * price and count fields are lists of lists, and lineup, baoweiList and aoyuList nest LineupRes
 * three levels deep.
 */
data class Lineup(
    val goodId: String? = null,
    val types: ArrayList<String>? = null,
    val characters: ArrayList<String>? = null,
    val set: Int? = 0,
    val finalPrices: ArrayList<ArrayList<Float>>? = null,
    val finalPrices_1: ArrayList<ArrayList<Float>>? = null,
    val originPrices: ArrayList<ArrayList<Float>>? = null,
    var itemForbids: ArrayList<ArrayList<Int>>? = null,
    var totalNums: ArrayList<ArrayList<Int>>? = null,
    var maProtectionForbids: ArrayList<ArrayList<Int>>? = null,
    val lineup: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null,
    var userInfos: Map<String, Player>? = null,
    var myRanks: Map<String, String>? = null,
    var workname: String? = null,
    val estimatedDiscount: Float? = null,
    val discounts: Float? = null,
    var title: String? = null,
    var title0: String? = null,
    var status: String? = null,
    var isTedian: Boolean? = false,
    var goodsStageStarts: Long? = 0,
    var myLineupCount: ArrayList<ArrayList<LineupCount>>? = null,
    var timestamp: Long? = null,
    var extras: ArrayList<Tokuten>? = null,
    var myExtrasCount: ArrayList<MyExtrasCount>? = null,
    val typesTaozouList: ArrayList<ArrayList<LineupRes>>? = null,
    val baoweiList: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null,
    val aoyuList: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null
) : Cloneable {
    /**
     * Object.clone copies only the field references, so the clone shares every list and map with
     * the original. A change inside a nested list shows in both objects, but reassigning a var
     * property changes only one.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Lineup = super.clone() as Lineup
}
