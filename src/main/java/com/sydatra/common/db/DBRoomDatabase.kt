/*
 * Provides one shared Room database of User rows and seeds it with two sample users when the
 * database file is first created. getDatabase builds the instance lazily under a lock. Room's
 * creation callback then launches the seeding on the caller's scope in the IO dispatcher.
 */
package com.sydatra.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sydatra.common.db.dao.UserDao
import com.sydatra.common.db.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(entities = [User::class], version = 1)
abstract class DBRoomDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        @Volatile
        private var INSTANCE: DBRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): DBRoomDatabase {
            // The volatile read skips locking once the instance exists; the second check inside
            // synchronized stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    DBRoomDatabase::class.java,
                    "word_database"
                ).fallbackToDestructiveMigration()
                    .addCallback(WordDatabaseCallback(scope))
                    .build()
                INSTANCE = instance
                instance
            }
        }

        suspend fun populateDatabase(userdao: UserDao) {
            // Clearing first means repeated seeding does not pile up copies of the sample users.
            userdao.deleteAll()

            userdao.insert(User(1, "Hello", "test@mail.example"))
            userdao.insert(User(2, "world!", "world@mail.example"))
        }

        class WordDatabaseCallback(private val scope: CoroutineScope) : RoomDatabase.Callback() {

            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // Seeding uses the shared instance; if INSTANCE is still null when Room calls
                // onCreate, no sample users are inserted.
                INSTANCE?.let { database ->
                    scope.launch(Dispatchers.IO) {
                        populateDatabase(database.userDao())
                    }
                }
            }
        }
    }
}
