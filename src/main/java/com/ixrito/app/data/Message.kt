/*
 * Splits message owners into normal groups and admin groups.
 */
package com.ixrito.app.data

data class Message(
    val normalGroups: List<MessageOwner>,
    val adminGroups: List<MessageOwner>
)
