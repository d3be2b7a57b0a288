/*
 * Replaces one payee id with another on every Expense that holds it; the new id binds first and
 * the old id second.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpensePayeeIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET payeeId = ? WHERE payeeId = ?"
}
