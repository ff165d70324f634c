/*
 * Room access to the users table: getUserInfo reads the row with a given userId, or null, and
 * insert stores a User.
 */
package com.ixrito.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    @Query("SELECT * FROM users WHERE userId = :id")
    fun getUserInfo(id: String): User?

    /**
     * REPLACE overwrites the stored row of the same userId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)
}
