/*
 * Sets paymentMethodId on the Expense chosen by id; the new value binds first and the id second.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpensePaymentMethodIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET paymentMethodId = ? WHERE id = ?"
}
