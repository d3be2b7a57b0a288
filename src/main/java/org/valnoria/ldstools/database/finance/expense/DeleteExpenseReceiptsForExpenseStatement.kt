/*
 * Deletes all ExpenseReceipt rows that belong to the single expense id bound to the placeholder.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteExpenseReceiptsForExpenseStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM ExpenseReceipt WHERE expenseId = ?"
}
