/*
 * Stores an error on one Expense and clears its worker id, leaving nextStatus as it was, unlike
 * UpdateExpenseErrorAndNextStatusStatement.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseErrorStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET error = ?, workerId = NULL WHERE id = ?"
}
