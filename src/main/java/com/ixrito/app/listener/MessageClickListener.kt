/*
 * A callback for a message item click; the id and group name may be null.
 */
package com.ixrito.app.listener

interface MessageClickListener {

    fun messageItemClick(id: String?, groupName: String?, isAdmin: Boolean)
}
