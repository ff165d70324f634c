/*
 * Callbacks from a member details screen for renaming, reminding an admin, cancelling a rank entry
 * identified by work name, index and position, and showing an avatar.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.MemberDetailRank

interface MemberDetailsClickListener {

    fun changeName(nickName: String)

    fun onRequestRemindAdmin()

    fun cancelRank(
        workname: String,
        index: Int,
        position: Int,
        data: MemberDetailRank
    )

    fun showAvatar(url: String)
}
