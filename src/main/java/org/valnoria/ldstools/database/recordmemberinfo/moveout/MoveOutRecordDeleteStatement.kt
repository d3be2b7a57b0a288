/*
 * Supplies a reusable Room statement that deletes the MoveOutRecord row whose id equals the single
 * bound parameter.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("FunctionName")
class MoveOutRecordDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "DELETE FROM MoveOutRecord WHERE id = ?"
    }
}
