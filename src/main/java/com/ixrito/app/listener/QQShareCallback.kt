/*
 * Callbacks for sharing to QQ or to QQ Zone.
 */
package com.ixrito.app.listener

interface QQShareCallback {

    fun qqShare()

    fun qqZoneShare()
}
