/*
 * Holds a reusable Room delete that removes a single receipt row, matched by both its expense id
 * and its own id.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteExpenseReceiptStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM ExpenseReceipt WHERE expenseId = ? AND id = ?"
}
