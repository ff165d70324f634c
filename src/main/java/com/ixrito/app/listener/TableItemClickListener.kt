/*
 * A callback for a table item click, given the data, role id and name, and column position.
 */
package com.ixrito.app.listener

interface TableItemClickListener {
    fun onItemClick(data: Any, roleId: String, roleName: String, columnPosition: Int)
}
