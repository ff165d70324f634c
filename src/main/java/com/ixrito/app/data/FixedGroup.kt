/*
 * Describes one entry in a grouped list, with type taken from the eight codes below. Constructors
 * set either the Group content (optionally with a follow flag) or only the isShow flag. Equality
 * and hashCode compare type alone.
 */
package com.ixrito.app.data

data class FixedGroup(val type: Int) {

    companion object {
        const val GROUP_TITLE_MY = 1
        const val GROUP_TITLE_FOLLOW = 2
        const val GROUP_TITLE_RECOMMEND = 3
        const val GROUP_MORE_MY = 4
        const val GROUP_MORE_FOLLOW = 5
        const val GROUP_MY = 6
        const val GROUP_FOLLOW = 7
        const val GROUP_RECOMMEND = 8
    }


    var contentData: Group?=null
    var isShow=false
    var isFollow=false

    constructor(type: Int,contentData:Group):this(type){

        this.contentData=contentData

    }

    constructor(type: Int,contentData: Group,isFollow:Boolean):this(type){

        this.contentData=contentData
        this.isFollow=isFollow

    }

    constructor(type: Int,isShow:Boolean):this(type){

        this.isShow = isShow

    }


}
