package com.ixrito.app.data

/**
 * Every field has a default, so Gson can leave absent JSON fields at null, false or zero;
 * avatarUrl is mutable because the data source fills it after parsing.
 */
data class RecommendationItem(
    val characters: List<String>? = null, // 角色
    val description: String? = null, // 简介
    val official: Boolean = false, // 是否官方
    val types: List<String>? = null, // 类型
    val workname: String? = null, // 作品的原名
    val groupId: String? = null, // 分组 ID
    var avatarUrl: String? = null, // 分组 ID 对应头像

    val pic0Url: String? = null, // 图片
    val goodsNum: String? = null, // 商品数量
    val goodsStageStarts: Long? = 0L,
    val id: String? = null,
    val modifiedAt: Float? = null, // 最后一次更新时间
    val title: String? = null, // 主标题
    val worknameCn: String? = null, // 作品的中文名
    val status: String? = null, // 状态
    val version: String? = null, // 版本

)
