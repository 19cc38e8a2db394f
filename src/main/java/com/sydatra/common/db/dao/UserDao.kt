/*
 * Room access to word_table rows as User: a Flow that re-emits the list sorted by word on each
 * table change, an insert that skips conflicting rows, and a full delete.
 */
package com.sydatra.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sydatra.common.db.entity.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    // kotlin的flow用法
    @Query("SELECT * FROM word_table ORDER BY word ASC")
    fun getAlphabetizedWords(): Flow<List<User>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(word: User)

    @Query("DELETE FROM word_table")
    suspend fun deleteAll()
}
