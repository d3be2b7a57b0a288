/*
 * Sets the recipient id, unit number and name of one charge. The charge is matched by both its own
 * id and its expense id, which bind fourth and fifth.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseCategoryChargeRecipientStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseCategoryCharge SET recipientId = ?, recipientUnitNumber = ?, recipientName = ? WHERE id =? AND expenseId = ?"
}
