/*
 * Flags one Expense row as deleted and records the worker id in a single update, leaving the row
 * in the table.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class MarkExpenseDeletedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET deleted = 1, workerId = ? WHERE id = ?"
}
