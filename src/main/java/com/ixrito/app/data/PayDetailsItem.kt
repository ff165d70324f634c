/*
 * Immutable row of optional text fields for title, content, price and picture.
 */
package com.ixrito.app.data

data class PayDetailsItem(
    val title: String? = null,
    val content: String? = null,
    val price: String? = null,
    val pic: String? = null
)
