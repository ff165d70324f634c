/*
 * Reminder state codes, read through setted: 0, 1 or 2.
 */
package com.ixrito.app.data.enums

enum class NotificationSetted(val setted: Int) {
    OPEN(0b0),
    SET_ALERM(0b1),    // 设置开团提醒
    CLOSED(0b10)
}
