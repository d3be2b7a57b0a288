/*
 * Sets an expense's workerId and clears its error in one update; the worker id is bound first and
 * the expense id second.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateExpenseWorkerStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET workerId = ?, error = NULL WHERE id = ?"
}
