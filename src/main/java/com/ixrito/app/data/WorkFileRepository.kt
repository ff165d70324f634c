/*
 * Hands callers the DAO's location lookup, which matches its argument against workFiles.fileId.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkFileRepository @Inject constructor(private val workFileDao: WorkFileDao) {

    /**
     * The location of the work's downloaded file, or null.
     */
    fun getWorkFile(workName: String) = workFileDao.getWorkFile(workName)
}
