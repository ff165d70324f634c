/*
 * Carries four non-null strings, all of which must be given at construction.
 */
package com.ixrito.app.data

data class MotherPuppetApplicationKeys(
    var character:String,
    var rank: String,
    var puppetname:String,
    var workname:String
)
