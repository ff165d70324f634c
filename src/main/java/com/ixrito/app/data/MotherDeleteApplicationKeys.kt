/*
 * Mutable holder of five non-null strings, including targetId, all required at construction.
 */
package com.ixrito.app.data

data class MotherDeleteApplicationKeys(
    var character:String,
    var note:String,
    var rank:String,
    var targetId:String,
    var workname:String
)
