/*
 * Sets the payee id and name of one Expense and clears its paymentMethodId in the same update.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpensePayeeStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET payeeId = ?, payeeName = ?, paymentMethodId = NULL WHERE id = ?"
}
