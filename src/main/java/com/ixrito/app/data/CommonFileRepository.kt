/*
 * Injected singleton that passes fileId lookups straight to CommonFileDao, yielding null when no
 * row exists.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonFileRepository @Inject constructor(
    private val commonFileDao: CommonFileDao
) {
    fun getFile(fileId : String) = commonFileDao.getFile(fileId)
}
