/*
 * Holds one group record, which Room stores as a row of the "groups" table and which can also be
 * written with Java object serialization.
 */
package com.ixrito.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Only groupId must be supplied; it is the primary key, stored in the "id" column, while the other
 * properties use their own names as columns. Most flags default to false, but dayeVerify defaults
 * to true. Room can store nested objects and maps such as tags or memberInfos only through type
 * converters.
 */
@Entity(tableName = "groups")
data class Group(
    @PrimaryKey @ColumnInfo(name = "id") var groupId: String,
    var groupname: String = "",
    var oss_domain: String? = null,
    var role: String? = null,
    var message: Int? = null,
    var authorized: Boolean = false,
    var mom: Boolean = false,
    var memberNums: Int? = null,
    var tags: Tags? = null,
    var createdAt: Float? = null,
    var leaderInfo: Player? = null,
    var qqGroupNumber: String? = null,
    var publicNotice: PublicNotice? = null,
    var addressee: Addressee? = null,
    var rankNums: RankNums? = null,
    var ranks: Map<String, Moms>? = null,
    var memberInfos: Map<String, GroupMember>? = null,
    var files: Map<String, String>? = null,
    var customWorks: HashMap<String, HashMap<String, ArrayList<CustomCharacter>>>? = null,
    var joinGroupStatus: String? = null,
    var dayeVerify: Boolean? = true,
    var openLineup: Boolean? = false,
    var openPrices: Boolean? = false,
    var aojianTogether: Boolean? = false,
    var sendAdminCancelRankNotice: Boolean? = false,
    var sendAdminCancelLineupNotice: Boolean? = false,
    var openRanks: Boolean? = false,
    var shiliang: Int? = null,
    var shiliangRanks: HashMap<String, HashMap<String, ArrayList<Player>>>? = null,
    var version: String? = null
) : Serializable
