/*
 * Sets the advancedPayment flag of one Expense by id; the insertion adapter stores this column as
 * 1, 0 or NULL.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseAdvancedPaymentStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET advancedPayment = ? WHERE id = ?"
}
