/*
 * Saves a user's info by handing it straight to UserDao.insert.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(private val userDao: UserDao) {

    fun updateMyInfo(user: User) = userDao.insert(user)
}
