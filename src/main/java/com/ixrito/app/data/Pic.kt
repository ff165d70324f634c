/*
 * Describes a picture by index, name, URL and an optional path.
 */
package com.ixrito.app.data

data class Pic(
    val picIndex: Int,
    val picName: String,
    val picUrl: String,
    val picPath: String? = null)
