/*
 * Claims the matched Ordination row for a worker; bind order is workerId, then unitNumber,
 * individualUuid and type.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateOrdinationWorkerIdStatement(scope: RoomDatabase) : SharedSQLiteStatement(scope) {
    override fun createQuery(): String =
        "UPDATE Ordination SET workerId = ? WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
}
