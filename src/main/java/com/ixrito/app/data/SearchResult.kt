/*
 * Holds one decoded search response: a message, the groups and a hit estimate.
 */
package com.ixrito.app.data

class SearchResult (val msg: String? = null, val groups: ArrayList<SearchResultGroup>? = null,
                    val estimatedTotalHits: Int? = null) {
}
