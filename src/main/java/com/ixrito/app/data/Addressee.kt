/*
 * Serializable address record; Gson reads and writes isDefault under the JSON key "default".
 */
package com.ixrito.app.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Addressee(
    val addresseeId: Int = 0,
    val receiver: String? = null,
    val phone: String? = null,
    val location: String? = null,
    val address: String? = null,
    @SerializedName("default")
    var isDefault: Boolean = false
) : Serializable
