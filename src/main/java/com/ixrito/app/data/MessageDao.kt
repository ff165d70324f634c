/*
 * Declares storage operations for message owners keyed by a string id: read, insert, update and
 * delete.
 */
package com.ixrito.app.data

interface MessageDao {
    fun getAllMessage(): List<MessageOwner>

    /**
     * Returns null when no owner has the given id.
     */
    fun getMessage(id: String): MessageOwner?

    fun insert(message: MessageOwner)

    fun insertAll(message: List<MessageOwner>)

    fun updateAll(message: List<MessageOwner>)

    fun deleteMessage(id: String)

    fun deleteAllMessage()
}
