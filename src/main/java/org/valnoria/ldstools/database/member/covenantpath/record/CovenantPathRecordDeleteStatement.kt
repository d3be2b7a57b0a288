/*
 * Supplies the reusable SQL that deletes one CovenantPathRecord row; the caller binds the row's id
 * as parameter 1.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CovenantPathRecordDeleteStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val query = "DELETE FROM CovenantPathRecord WHERE id = ?"
        return query
    }
}
