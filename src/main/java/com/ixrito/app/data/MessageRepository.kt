/*
 * Singleton wrapper injected with a MessageDao: each method passes its argument straight to the
 * DAO method of the same name and returns that call's result unchanged, adding no caching,
 * threading or checks of its own.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessageRepository @Inject constructor(private val messageDao: MessageDao) {

    fun getMessage(id: String) = messageDao.getMessage(id)

    fun getAllMessage() = messageDao.getAllMessage()

    /**
     * The parameter named id holds a whole MessageOwner row, not a key.
     */
    fun insert(id: MessageOwner) = messageDao.insert(id)

    fun updateAll(message: List<MessageOwner>) = messageDao.updateAll(message)

    fun insertAll(message: List<MessageOwner>) = messageDao.insertAll(message)

    fun deleteMessage(id: String) = messageDao.deleteMessage(id)

    fun deleteAllMessage() = messageDao.deleteAllMessage()
}
