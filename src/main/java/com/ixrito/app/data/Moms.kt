/*
 * Serializable holder of four optional Player lists, each null until assigned.
 */
package com.ixrito.app.data

import java.io.Serializable

data class Moms(
    var aoma:List<Player>? = null,
    var qinma:List<Player>? = null,
    var fenshi:List<Player>? = null,
    var jianlou:List<Player>? = null
):Serializable
