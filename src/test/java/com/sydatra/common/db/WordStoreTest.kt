/*
 * Checks the word store built on the Room database through UserRepository. The database comes up
 * holding two words, a second insert with an existing key keeps the first row, and allWords lists
 * rows ordered by name.
 */
package com.sydatra.common.db

import com.sydatra.Host
import com.sydatra.common.db.entity.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordStoreTest {
    @Test
    fun theStoreStartsWithItsTwoWordsKeepsTheFirstOfOneKeyAndListsByWord() = runBlocking {
        val repository = UserRepository(DBRoomDatabase.getDatabase(Host.app, this).userDao())
        // Waits for the two starting rows to arrive before inserting, so the inserts run on a
        // store that already holds them.
        repository.allWords.first { it.size == 2 }
        repository.insert(User(3, "apple", "apple@mail.example"))
        repository.insert(User(3, "zebra", "zebra@mail.example"))
        // The list is by word in plain character order: 'H' (72) comes before 'a' (97) and 'w'
        // (119). The "zebra" insert reused key 3, so only "apple" is kept.
        assertEquals(listOf("Hello", "apple", "world!"), repository.allWords.first { it.size == 3 }.map { it.name })
    }
}
