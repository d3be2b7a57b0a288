/*
 * Sets purpose and referenceNumber of one Expense together, so a caller changing only one of them
 * must still pass the current value of the other.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpensePurposeStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET purpose = ?, referenceNumber = ? WHERE id = ?"
}
