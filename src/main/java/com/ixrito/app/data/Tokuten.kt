/*
 * Holds one record as a data class whose constructor properties all have defaults, so it can be
 * built with no arguments and filled in field by field. It implements java.io.Serializable, so the
 * object and its nested ArrayLists can be written and read through Java serialization. It has no
 * methods of its own; the members Kotlin generates for a data class cover every constructor
 * property.
 */
package com.ixrito.app.data

import java.io.Serializable

/**
 * Equals, hashCode and copy work over all properties, and copy is shallow, so a copy shares the
 * same list instances as the original. Properties declared with val, such as status or lineup,
 * change only by building a new instance, for example with copy. Serialization throws
 * NotSerializableException if a held SingleFiles, LineupRes or LineupCount is not itself
 * serializable.
 */
data class Tokuten (
    // 目标标识
    var extraId: String? = null,
    // 目标封面
    var files: SingleFiles? = null,
    // 目标标题
    var title: String? = null,
    val work: String? = "abc",
    // 发行人，默认“官方”
    var issuer: String? = "官方",
    var types: ArrayList<String>? = null,
    // 角色
    var characters: ArrayList<String>? = null,
    // 目标介绍
    var description: String? = null,
    // 通知设定
    var notificationSetted: Int? = null,
    // 目标启动日期
    var goodsStageStarts: Long? = 0L,
    var goodsStageStarts0: Long? = 0L,
    // 目标状态
    val status: String? = null,
    var set: Int? = 5,
    var setFirst: Boolean? = false,
    // 认证状态
    val authorized: Boolean = false,
    // 取消限制及截止日期
    var cancelLimit: Boolean? = true,
    var cancelLimitEnds: Long? = 0L,
    // 保护开关、时长及到期时间
    var maProtection: Boolean? = true,
    var maProtectionTime: Int? = 24,
    val maProtectionExpire: Long? = 0L,
    var qinmaE1: Int? = 0,
    var qinmaE2: Int? = 0,
    var fenshiE1: Int? = 0,
    var fenshiE2: Int? = 0,
    var isAverage: Boolean? = true,
    var isTedian: Boolean? = false,
    // 原始价格及最终价格
    var originPrices: ArrayList<ArrayList<Float>>? = null,
    var finalPrices: ArrayList<ArrayList<Float>>? = null,
    val finalPrices_1: ArrayList<ArrayList<Float>>? = null,
    var itemForbids: ArrayList<ArrayList<Int>>? = null,
    var points: ArrayList<ArrayList<Int>>? = null,
    var totalNums: ArrayList<ArrayList<Int>>? = null,
    var maProtectionForbids: ArrayList<ArrayList<Int>>? = null,
    val lineup: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null,
    var myLineupCount: ArrayList<ArrayList<LineupCount>>? = null,
    var aomaForce: Boolean? = false,
    var shiliangForce: Boolean? = true,
    // 时间戳
    var timestamp: Long? = 0L,
    var allowTaozouT: ArrayList<Int>? = null,
    val typesTaozouList: ArrayList<ArrayList<LineupRes>>? = null,
    val baoweiList: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null,
    val aoyuList: ArrayList<ArrayList<ArrayList<LineupRes>>>? = null,
    var shiliangProtection: Boolean? = true,
    // 购买数量限制
    var buyingLimitAll: Int? = null,
    var buyingLimitT: ArrayList<Int>? = null,
    var buyingLimitC: ArrayList<Int>? = null,
    // 调价模式
    var adjustPriceModes: ArrayList<Int>? = null,
    // 均价
    var averagePrices: ArrayList<Float>? = null,
    // 预估折扣
    val estimatedDiscount: Float? = null
) : Serializable
