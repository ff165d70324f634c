/*
 * Serializable tag fields; the five strings must be passed, while both extra lists default to
 * null.
 */
package com.ixrito.app.data

import java.io.Serializable
import java.util.ArrayList

data class Tags(
    var workname: String?,
    var worknameCn: String?,
    var city: String?,
    var appetite: String?,
    var groupType: String?,
    var extraCities: ArrayList<String>? = null,
    var extraWorks: ArrayList<ExtraWorksItem>? = null
) : Serializable
