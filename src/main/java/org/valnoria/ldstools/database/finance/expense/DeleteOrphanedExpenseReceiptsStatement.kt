package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Clears receipts whose expense row no longer exists; run after deleting expenses so no receipt is
 * left pointing at a missing id.
 */
internal class DeleteOrphanedExpenseReceiptsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM ExpenseReceipt WHERE expenseId NOT IN (SELECT id FROM Expense)"
}
