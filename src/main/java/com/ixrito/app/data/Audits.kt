/*
 * Describes one audit record whose every field is nullable and defaults to null, so a record can
 * be built from only the values present. createdAt and modifiedAt are stored as Float.
 */
package com.ixrito.app.data

data class Audits(
    val note : String? = null,
    val character : String? = null,
    val read : Boolean? = null,
    val workname : String? = null,
    val sender : String? = null,
    val createdAt : Float? = null,
    val rank : String? = null,
    val targetId : String? = null,
    val id : String? = null,
    val modifiedAt : Float? = null,
    val eventname : String? = null,
    val status : String? = null,
)
