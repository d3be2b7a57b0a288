/*
 * Reusable statement that stores an error on one MoveInRecord by id and clears its workerId at
 * once.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class SetErrorQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE MoveInRecord SET error = ?, workerId = NULL WHERE id = ?"
}
