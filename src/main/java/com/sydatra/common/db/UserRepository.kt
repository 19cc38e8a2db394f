/*
 * Wraps UserDao for the view model, exposing the DAO's user flow and forwarding inserts.
 */
package com.sydatra.common.db

import com.sydatra.common.db.dao.UserDao
import com.sydatra.common.db.entity.User
import kotlinx.coroutines.flow.Flow

class UserRepository(private val dao: UserDao) {

    val allWords: Flow<List<User>> = dao.getAlphabetizedWords()

    suspend fun insert(user: User) {
        dao.insert(user)
    }
}
