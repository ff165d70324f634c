/*
 * Bit flags; SET (0b11) is LEADER (0b01) combined with MOM (0b10).
 */
package com.ixrito.app.data.enums

enum class GoodRule(value: Int) {
    NONE(0),
    LEADER(0b01),
    MOM(0b10),
    SET(0b11),
    PRICE(0b100)
}
