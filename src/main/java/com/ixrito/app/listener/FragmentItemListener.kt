/*
 * Callbacks a fragment item uses to report a finished refresh and to open settings or user info.
 */
package com.ixrito.app.listener

interface FragmentItemListener {

    fun refreshFinish()

    fun openSetting()

    fun openUserInfo()
}
