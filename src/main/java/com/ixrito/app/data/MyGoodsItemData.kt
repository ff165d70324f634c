package com.ixrito.app.data

/**
 * Every field has a default, so parsing still succeeds when the server omits any key.
 */
data class MyGoodsItemData(
    var index: Int = 0,
    var workname: String? =  null  ,
    var imageUrl: String? =  null  , // goods url
    val content: String? =  null  ,  // content
    val id: String? =  null  , // id unique identification
    val out: Int? =  null  ,
    val price: String? =  null  ,  // price
    val title: String? =  null  ,  // title
    val type: String? =  null
)
