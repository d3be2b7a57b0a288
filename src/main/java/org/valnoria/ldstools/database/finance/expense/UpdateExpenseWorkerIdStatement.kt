/*
 * Assigns a worker id to one Expense and, in the same statement, copies its current status into
 * nextStatus.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseWorkerIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET workerId = ?, nextStatus = status WHERE id = ?"
}
