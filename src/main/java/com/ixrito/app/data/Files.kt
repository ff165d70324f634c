/*
 * Serializable holder of four optional picture strings, each defaulting to null.
 */
package com.ixrito.app.data

import java.io.Serializable

data class Files(
        var pic0: String? = null,
        var pic1: String? = null,
        var pic2: String? = null,
        var pic3: String? = null
):Serializable
