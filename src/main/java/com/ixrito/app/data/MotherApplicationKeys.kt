/*
 * Mutable holder of five non-null strings, all required at construction.
 */
package com.ixrito.app.data

data class MotherApplicationKeys(
    var character:String,
    var note:String,
    var rank:String,
    var nickname:String,
    var workname:String
)
