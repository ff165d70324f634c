/*
 * Bundles nested-list counts with a title, timestamp and status; all fields are nullable.
 */
package com.ixrito.app.data

/**
 * set and goodsStageStarts default to 0 rather than null.
 */
data class MyExtrasCount(
    val types:ArrayList<String>?=null, //商品种类
    val characters:ArrayList<String>?=null, //角色
    var itemForbids:ArrayList<ArrayList<Int>>?=null,
    var totalNums:ArrayList<ArrayList<Int>>?=null, //商品每个角色的数量
    val set:Int?=0,
    var myLineupCount:ArrayList<ArrayList<LineupCount>>?=null,
    var title:String?=null,  //名字
    var timestamp:Long?=null,  //时间戳
    var goodsStageStarts: Long?=0,  //商品开始时间
    var status:String?=null
)
