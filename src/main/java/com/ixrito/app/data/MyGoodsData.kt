/*
 * Goods details and images, all nullable with null defaults; totalPrices is stored as text.
 */
package com.ixrito.app.data

data class MyGoodsData (
    val images: Map<String,MyGoodsImageData>?=null,     // 商品详情图片
    val data: ArrayList<MyGoodsItemData>?=null,         // 商品详情
    val ossDomain: String?=null,
    val totalPrices:String?=null

    )
