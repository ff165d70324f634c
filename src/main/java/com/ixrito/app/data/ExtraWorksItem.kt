/*
 * Serializable record of two required mutable strings: workname and worknameCn.
 */
package com.ixrito.app.data

import java.io.Serializable

data class ExtraWorksItem (

    var workname: String,
    var worknameCn: String

) :Serializable
