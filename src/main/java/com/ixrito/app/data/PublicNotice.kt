/*
 * Holds a notice's message and modifiedAt value, both nullable; the class is Serializable.
 */
package com.ixrito.app.data

import java.io.Serializable

data class PublicNotice(
    var message: String? = null,
    var modifiedAt: Float? = null
) : Serializable
