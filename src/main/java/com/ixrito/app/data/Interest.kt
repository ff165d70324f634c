/*
 * Serializable, immutable record of a work; every field is nullable and defaults to null, so any
 * subset can be built.
 */
package com.ixrito.app.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

data class Interest(
    val workname: String? = null,
    val worknameCn: String? = null,
    val avatarUrl: String? = null,
    val files: HashMap<String, String>? = null,
    val quanpin: ArrayList<String>? = null,
    val modifiedAt: Float? = null
) : Serializable
