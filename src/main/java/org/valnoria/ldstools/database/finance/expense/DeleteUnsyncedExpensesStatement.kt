/*
 * Deletes expenses for one month and unit whose id does not match a bound LIKE pattern and that
 * have no workerId. Values are bound in order: month, unitNumber, pattern.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteUnsyncedExpensesStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM Expense WHERE month = ? AND unitNumber = ? AND id NOT LIKE ? AND workerId IS NULL"
}
