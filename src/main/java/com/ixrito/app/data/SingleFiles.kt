/*
 * Serializable pair of optional strings, pic0 and path, defaulting to null.
 */
package com.ixrito.app.data

import java.io.Serializable

data class SingleFiles(
        var pic0: String? = null,
        var path: String? = null
) : Serializable
