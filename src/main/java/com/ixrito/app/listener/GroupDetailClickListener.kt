/*
 * Callbacks from a group detail screen for showing the notice, following, a generic action, a big
 * image, and opening or deleting a Good.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.Good

interface GroupDetailClickListener {

    fun showGroupNotice()

    fun followGroup()

    fun doAction()

    fun showBigImage(resId: Int, url: String?, isAvatar: Boolean)

    fun openGood(data: Good)

    fun delGood(data: Good)
}
