/*
 * Sets the receiptUri of one receipt, which is matched by its expense id and its own id, binding
 * second and third.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseReceiptUriStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseReceipt SET receiptUri = ? WHERE expenseId = ? AND id = ?"
}
