/*
 * Holds a reusable Room delete that removes the Expense row whose id is bound to the only
 * placeholder.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteExpenseStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM Expense WHERE id = ?"
}
