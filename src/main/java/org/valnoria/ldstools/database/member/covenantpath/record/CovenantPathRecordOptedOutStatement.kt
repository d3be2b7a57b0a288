/*
 * Supplies reusable SQL that sets one record's optedOut flag, binding the value and then the id,
 * and also marks the record dirty and not syncing.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CovenantPathRecordOptedOutStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val query = "UPDATE CovenantPathRecord SET optedOut = ?, dirty = 1, syncing = 0 WHERE id = ?"
        return query
    }
}
