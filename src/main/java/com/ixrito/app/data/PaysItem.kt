/*
 * Holds one payment record; all fields are nullable with null defaults, and the class is
 * Serializable.
 */
package com.ixrito.app.data

import java.io.Serializable
import java.math.BigDecimal

data class PaysItem(
    val totalCost: String? = null,
    val paid: Boolean? = null,
    val confirmed: Boolean? = null,
    val num: Float? = null,
    var ts: BigDecimal? = null,
) : Serializable
