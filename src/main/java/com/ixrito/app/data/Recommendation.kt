/*
 * Every field is nullable and defaults to null, so callers must null-check each.
 */
package com.ixrito.app.data

data class Recommendation(
    val msg:String?=null,
    val data:List<RecommendationItem>?=null,
    val pageNum:Int?=null,
    val groupAvatars: Map<String, String>?=null,
    val estimatedTotalHits:Int?=null,
)
