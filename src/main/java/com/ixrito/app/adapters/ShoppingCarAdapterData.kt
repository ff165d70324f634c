/*
 * Immutable id and name, two positions defaulting to -1, and a flag.
 */
package com.ixrito.app.adapters

data class ShoppingCarAdapterData(
    val id: String,
    val name: String,
    val position: Int = -1,
    val taozouPosition: Int = -1,
    val isTaozou: Boolean = false
)
