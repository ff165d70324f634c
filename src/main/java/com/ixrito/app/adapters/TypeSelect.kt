/*
 * Mutable pair of a type string and a selected flag, which starts unselected.
 */
package com.ixrito.app.adapters

data class TypeSelect(
    var type: String,
    var select: Boolean = false,
)
