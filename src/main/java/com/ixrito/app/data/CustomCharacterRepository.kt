/*
 * Injected singleton forwarding each call unchanged to CustomCharacterDao; it adds no threading,
 * so every call blocks its caller until the database work finishes.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomCharacterRepository @Inject constructor(
    private val customCharacterDao: CustomCharacterDao
) {
    fun getCustomCharacters(workname: String) = customCharacterDao.getCustomCharacters(workname)
    fun insert(customCharacter: CustomCharacter) = customCharacterDao.insert(customCharacter)
    fun insertAll(customCharacters: List<CustomCharacter>) = customCharacterDao.insertAll(customCharacters)
    fun update(customCharacter: CustomCharacter) = customCharacterDao.update(customCharacter)
    fun delete(customCharacter: CustomCharacter) = customCharacterDao.delete(customCharacter)
    /**
     * Removes every row with this workname, across all groups.
     */
    fun deleteCustomCharacters(workname: String) = customCharacterDao.deleteCustomCharacters(workname)
}
