/*
 * Wraps a mutable list of Player entries that defaults to null.
 */
package com.ixrito.app.data

data class PuppetList(
    var puppets: MutableList<Player>? = null
)
