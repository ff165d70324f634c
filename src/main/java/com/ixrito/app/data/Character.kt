/*
 * Plain holder pairing a name and cid with a mutable select flag.
 */
package com.ixrito.app.data

data class Character (
    val name: String,
    val cid: String,
    var select: Boolean
)
