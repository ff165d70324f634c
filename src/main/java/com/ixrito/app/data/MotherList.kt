/*
 * Groups player, rank, audit and custom-character data under string keys; every field defaults to
 * null, so MotherList() needs no arguments.
 */
package com.ixrito.app.data

data class MotherList(
    var userInfos:Map<String,Player>?=null,
    var rankNums: RankNums?=null,  //排名人数
    val workname: String?=null,
    val shiliang: Int?=null,
    var ranks: Map<String, Moms>?=null,   //排名
    var shiliangRanks:HashMap<String,HashMap<String,ArrayList<Player>>>?=null,
    val auditInfo:AuditInfos?=null,
    var customWorks: HashMap<String,HashMap<String, ArrayList<CustomCharacter>>>?=null
)
