/*
 * Holds one group from a search response. Every field is nullable with a null default, so keys
 * missing from the response leave those fields null.
 */
package com.ixrito.app.data

/**
 * memberNums is the only var field, so it can be changed after decoding while the rest stay
 * read-only.
 */
data class SearchResultGroup (val avatarUrl: String? = null,
                              val addresses: ArrayList<Addressee>? = null,
                              val qqGroupNumber: String? = null,
                              val workname: String? = null,
                              var memberNums: Int? = null,
                              val city: String? = null,
                              val groupId: String? = null,
                              val appetite: String? = null,
                              val groupType: String? = null,
                              val id: String? = null,
                              val modifiedAt: Double? = null,
                              val groupname: String? = null,
                              val worknameCn: String? = null)
