/*
 * Callbacks from a goods detail screen for joining or opening a group, lineup rush and rank
 * clicks, big images and notify settings per position.
 */
package com.ixrito.app.listener

interface GoodsDetailClickListener {

    fun onJoinGroupClick()

    fun onOpenGroup(isFollow: Boolean);

    fun onLineupRushClick(
        lineupID: String,
        pos: Int
    )

    fun onLineupRankClick(
        lineupID: String,
        pos: Int
    )

    fun onShowBigImage(fileName: String, path: String)

    fun onSetNotifyClick(pos: Int, extraId: String, notifySet: Int)
}
