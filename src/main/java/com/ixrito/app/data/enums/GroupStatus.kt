/*
 * Flags for a group: NONE is 0, and CERTIFIED sets the lowest bit.
 */
package com.ixrito.app.data.enums

enum class GroupStatus(value: Int) {
    NONE(0),
    CERTIFIED(0b1),
}
