/*
 * Two nullable integer counts, both defaulting to null, in a Serializable holder.
 */
package com.ixrito.app.data

import java.io.Serializable

data class LineupCount(
        val waiting: Int? = null,
        val got: Int? = null
) : Serializable
