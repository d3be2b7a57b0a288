/*
 * Reusable statement that sets workerId to NULL on every Ordination row claimed by the bound
 * worker id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearOrdinationWorkerIdStatement(scope: RoomDatabase) : SharedSQLiteStatement(scope) {
    override fun createQuery(): String =
        "UPDATE Ordination SET workerId = NULL WHERE workerId = ?"
}
