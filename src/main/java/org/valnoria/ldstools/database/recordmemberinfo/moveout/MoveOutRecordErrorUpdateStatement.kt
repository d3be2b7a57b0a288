/*
 * Supplies a reusable Room statement that sets error on the MoveOutRecord matching an id and
 * clears its workerId; error binds at 1, id at 2.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("FunctionName")
class MoveOutRecordErrorUpdateStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "UPDATE MoveOutRecord SET error = ?, workerId = NULL WHERE id = ?"
    }
}
