/*
 * Reassigns the Expense row chosen by id to another account; the new account id binds first and
 * the id second.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseAccountIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE Expense SET accountId = ? WHERE id = ?"
}
