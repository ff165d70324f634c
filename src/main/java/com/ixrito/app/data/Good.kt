/*
 * Defines the record for one good, which Room stores as a row of the "goods" table and which can
 * also be passed around through Java serialization. Only goodId and title have no default, so an
 * instance can be built from those two alone, with every other field starting null or at its
 * default value. Many fields are mutable, so code holding a Good can update it in place.
 */
package com.ixrito.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The primary key column is named "id" while the property is goodId. Data class equals and
 * hashCode cover every constructor property, including the var ones, so changing, say, title after
 * putting a Good into a HashSet leaves it unfindable there. Java serialization throws
 * NotSerializableException unless Files, Tags, Tokuten, LineupRes and Pays are serializable too.
 */
@Entity(tableName = "goods")
data class Good (
    @PrimaryKey @ColumnInfo(name = "id") var goodId: String,
    val goodsNum: String? = null,
    var title: String,
    var title0: String? = "",
    val workname: String? = null,
    val worknameCn: String? = null,
    var groupId: String? = null,
    val official: Boolean = true,
    val updatedAt: Float? = 0F,
    var types: ArrayList<String>? = null,
    var files: Files? = null,
    var characters: ArrayList<String>? = null,
    var description: String? = null,
    var status: String? = null,
    val notificationSetted: Int? = null,
    var set: Int? = 0,
    val setFirst: Boolean? = true,
    val authorized: Boolean = false,

    var cancelLimit: Boolean? = false,
    var cancelLimitEnds: Long? = 0L,

    var maProtection: Boolean? = true,
    var maProtectionTime: Int? = 24,
    var maProtectionExpire: Long? = 0L,
    var qinmaE1: Int? = 0,
    var qinmaE2: Int? = 0,
    var fenshiE1: Int? = 0,
    var fenshiE2: Int? = 0,

    var groupname: String? = null,
    var tags: Tags? = null,
    var goodsStageStarts: Long? = 0L,
    var goodsStageStarts0: Long? = 0L,
    var originPrices: ArrayList<ArrayList<Float>>? = null,
    var finalPrices: ArrayList<ArrayList<Float>>? = null,
    var itemForbids: ArrayList<ArrayList<Int>>? = null,
    var points: ArrayList<ArrayList<Int>>? = null,
    var extras:  ArrayList<Tokuten>? = null,

    var aomaForce: Boolean? = false,

    var shiliangForce: Boolean? = true,

    var timestamp: Long? = 0L,
    var version: String? = null,
    var buyingLimitAll: Int? = 0,
    var buyingLimitT: ArrayList<Int>? = null,
    var buyingLimitC: ArrayList<Int>? = null,
    var adjustPriceModes: ArrayList<Int>? = null,
    var averagePrices: ArrayList<Float>? = null,
    var allowTaozouT: ArrayList<Int>? = null,
    var lineup: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null, //lineup[t][point][page]

    val pays: Pays? = null,
    val totalCost: Float? = 0F,
    val paidNum: Float? = 0F,
    val unpaidNum: Float? = 0F,
    val paidPercent: Float? = 0F,
    val unpaidPercent: Float? = 0F,
    val estimatedDiscount: Float? = null

): Serializable
