/*
 * Names three actions on a good, each with a lowercase identifier.
 */
package com.ixrito.app.data.enums

enum class GoodAction(val action: String) {
    PAYING("paying"),
    ORDERING("ordering"),
    RECEIVED("received"),
}
