/*
 * Serializable record for one lineup entry; every field defaults to null except timestamp, which
 * defaults to 0.
 */
package com.ixrito.app.data

import java.io.Serializable

/**
 * Username, avatar, color fields and localTaozou are var and may be reassigned after construction;
 * other fields are fixed.
 */
data class LineupRes(
        val canceling: Boolean?=null,
        val userId: String?=null,                       //用户 id
        var username: String?=null,                     //昵称
        var avatarUrl: String?=null,                    //头像
        val rank: String?=null,                         //总排位
        var colorInt: Int?=null,                        //头像颜色(这里存颜色对应的int值)
        var rgb: List<Int>?=null,                       //道具颜色(这里存有3项，依次为R\G\B 值)
        val rankNum: String?=null,                      //个人排队号
        val timestamp: Long?= 0,                        //个人排队时间戳
        var localTaozou: String?= null                  //替身使用道具的本地地址
):Serializable
