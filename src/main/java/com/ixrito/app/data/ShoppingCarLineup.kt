/*
 * Holds a message, lineup data entries and two string-keyed maps of triply nested LineupRes lists.
 */
package com.ixrito.app.data

data class ShoppingCarLineup(
    val msg: String? = null,
    val data: ArrayList<ShoppingCarLineupData>? = null,
    val aoyu: HashMap<String, ArrayList<ArrayList<ArrayList<LineupRes>>>>? = null,
    val baowei: HashMap<String, ArrayList<ArrayList<ArrayList<LineupRes>>>>? = null
)
