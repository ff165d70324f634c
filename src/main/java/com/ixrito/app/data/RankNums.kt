/*
 * Four mutable Boolean flags plus four nullable Int counts, defaulting to false and zero.
 */
package com.ixrito.app.data

import java.io.Serializable

/**
 * Implements java.io.Serializable, so every field type must stay serializable.
 */
data class RankNums(
    var isAo: Boolean = false,
    var isQin: Boolean = false,
    var isFen: Boolean = false,
    var isJian: Boolean = false,
    var aoma: Int? = 0,
    var qinma: Int? = 0,
    var fenshi: Int? = 0,
    var jianlou: Int? = 0
) : Serializable
