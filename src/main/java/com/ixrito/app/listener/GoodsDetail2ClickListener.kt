/*
 * Callbacks from a goods detail screen, covering role type and time setup, goods updates, the head
 * image, opening a group, lineup rush, title and description edits, and big-image display.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.Tokuten

interface GoodsDetail2ClickListener {

    fun openRoleTypeSet(goodPos: Int)

    fun openTimeSet();

    /**
     * imgPath defaults to an empty string, so callers may leave it out.
     */
    fun updateGoods(position: Int, tokuten: Tokuten, imgPath: String = "")

    fun onChangeHeadImage(imgPath: String)

    fun onOpenGroup(isFollow: Boolean);

    /**
     * timer is nullable, so implementations must handle a missing value.
     */
    fun onLineupRushClick(
        lineupID: String,
        pos: Int,
        timer: Long?
    )
    
    fun onUpdateTitleAndDesc(title: String, desc: String)

    fun onJoinGroupClick()

    fun onShowBigImage(fileName: String, path: String)
}
