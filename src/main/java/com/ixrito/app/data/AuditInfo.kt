/*
 * Holds one audit entry's character, sender, rank and event name as plain strings.
 */
package com.ixrito.app.data

data class AuditInfo(
    var character : String,
    var sender : String,
    var rank : String,
    var eventname : String
)
