/*
 * Sets the status of one receipt, which is matched by its expense id and its own id, binding
 * second and third.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseReceiptStatusStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseReceipt SET status = ? WHERE expenseId = ? AND id = ?"
}
