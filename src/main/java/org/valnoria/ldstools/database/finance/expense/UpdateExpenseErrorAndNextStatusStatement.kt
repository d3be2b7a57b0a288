/*
 * Stores an error on one Expense and clears its worker id and next status in the same update, so
 * neither of those remains set afterwards.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseErrorAndNextStatusStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET error = ?, workerId = NULL, nextStatus = NULL WHERE id = ?"
}
