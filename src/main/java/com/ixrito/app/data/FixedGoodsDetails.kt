/*
 * Wraps one row of a mixed list whose kind is given by type. Each secondary constructor fills only
 * the fields that kind needs and leaves the rest null, zero, -1 or false. Equality and hashCode
 * look only at type, because the other fields are declared in the class body.
 */
package com.ixrito.app.data

data class FixedGoodsDetails (val type:Int) {


    /**
     * Values for type. No constructor checks that the type passed is one of them.
     */
    companion object {
        const val GOODS_DETAILS_HEAD = 1
        const val GOODS_DETAILS_RANK_TITLE = 2
        const val GOODS_DETAILS_RANK = 3
        const val GOODS_DETAILS_MORE = 4
        const val GOODS_DETAILS_GOOD_TITLE = 5
        const val GOODS_DETAILS_GOOD = 6
        const val GOODS_DETAILS_BOTTOM =7

    }

    var headData:GoodsHeadData?=null
    var title:String?=null
    var totalPrices:String?=null
    var rankData:MyGoodsItemData?=null
    var rankSize=0
    var isShowMore=false
    var goodsData:Tokuten?=null
    /**
     * -1 means no goods position was given.
     */
    var goodsPos=-1
    var myGoodsData:MyGoodsData?=null

    constructor(type: Int,headData: GoodsHeadData):this(type){

        this.headData=headData

    }

    constructor(type: Int,title:String,totalPrices:String):this(type){

        this.title=title
        this.totalPrices=totalPrices

    }

    constructor(type: Int,rankData:MyGoodsItemData,rankSize:Int):this(type){

        this.rankData=rankData
        this.rankSize=rankSize

    }

    constructor(type: Int,goodsData:Tokuten,goodsPos:Int):this(type){

        this.goodsData=goodsData
        this.goodsPos=goodsPos

    }

    constructor(type: Int,isShowMore:Boolean,myGoodsData:MyGoodsData):this(type){

        this.isShowMore=isShowMore
        this.myGoodsData=myGoodsData

    }



}
