/*
 * Sets the bound error and clears the worker claim in one statement; bind order is error,
 * unitNumber, individualUuid, type.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateOrdinationErrorStatement(scope: RoomDatabase) : SharedSQLiteStatement(scope) {
    override fun createQuery(): String =
        "UPDATE Ordination SET error = ?, workerId = NULL WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
}
