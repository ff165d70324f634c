package com.ixrito.app.data

import java.io.Serializable

// 根据角色分类的自定义数据
data class RoleTypeData (
    // 角色分类
    var type: String? = null,
    // 淘走指数
    var taozou: Int = 1,
    // 是否允许价格调整
    var isAdjustPrice: Boolean = true,
    // 角色ID列表
    var charIds: ArrayList<String>? = null,
    // 角色列表
    var chars: ArrayList<Role>? = null,
    // 原始价格
    var originPrices: ArrayList<Float>? = null,
    // 禁用的色数
    var forbids: ArrayList<Int>? = null,
    // 平均价格
    var averagePrices: Float? = null,
    var peiping: Float? = null,
    // 价格表
    var prices: HashMap<String, Float>? = null
) : Serializable
