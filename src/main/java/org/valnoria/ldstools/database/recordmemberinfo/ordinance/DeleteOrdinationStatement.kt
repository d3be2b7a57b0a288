/*
 * Deletes Ordination rows matching unitNumber, individualUuid and type, bound in that order to
 * placeholders one to three.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteOrdinationStatement(scope: RoomDatabase) : SharedSQLiteStatement(scope) {
    override fun createQuery(): String =
        "DELETE FROM Ordination WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
}
