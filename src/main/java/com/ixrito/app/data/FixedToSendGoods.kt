/*
 * Row of an expandable list: parent and request rows carry a GoodsGroup, child rows a
 * GoodsGroupItem. Each constructor sets one lateinit field, so reading either of the others throws
 * UninitializedPropertyAccessException.
 */
package com.ixrito.app.data

class FixedToSendGoods {

    companion object{
        const val PARENT = 1
        const val CHILD = 2
        const val REQUEST = 3
    }

    var type=0


    /**
     * Stays true when the request constructor is used.
     */
    var isExpanded=true
    lateinit var parentData:GoodsGroup
    lateinit var requestData:GoodsGroup
    lateinit var childData:GoodsGroupItem

    constructor(type:Int,requestData:GoodsGroup){

        this.type=type
        this.requestData=requestData

    }

    constructor(type:Int, parentData:GoodsGroup, isExpanded:Boolean){

        this.type=type
        this.parentData=parentData
        this.isExpanded=isExpanded

    }

    constructor(type:Int, childData:GoodsGroupItem, isExpanded:Boolean){

        this.type=type
        this.childData=childData
        this.isExpanded=isExpanded

    }


}
