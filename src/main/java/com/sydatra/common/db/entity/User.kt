package com.sydatra.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for word_table; the name is stored in the column "word", which the DAO sorts by.
 */
@Entity(tableName = "word_table")
data class User(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "word") val name: String,
    val email: String
)
