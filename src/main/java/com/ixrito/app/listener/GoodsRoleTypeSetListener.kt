/*
 * Callbacks for a role type list: add an item, delete one by position, or submit.
 */
package com.ixrito.app.listener

interface GoodsRoleTypeSetListener {

    fun addItem()

    fun delItem(pos: Int)

    fun submit()
}
