/*
 * Identifiers for setting or cancelling a goods start reminder.
 */
package com.ixrito.app.data.enums

enum class NotificationAction(val notify: String) {
    SET_GOODS_START_ALERM("set_goods_start_alerm"),
    CANCEL_GOODS_START_ALERM("cancel_goods_start_alerm")
}
