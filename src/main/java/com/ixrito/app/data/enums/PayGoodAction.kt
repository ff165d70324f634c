/*
 * Payment actions on a good, each paired with its undo counterpart.
 */
package com.ixrito.app.data.enums

enum class PayGoodAction(val action: String) {
    PAY("pay"),
    UNPAY("unpay"),
    CONFIRM("confirm"),
    UNCONFIRM("unconfirm"),
}
