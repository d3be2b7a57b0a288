/*
 * Moves every charge from one category id to another. The new id binds first and the old id
 * second, and all matching rows change regardless of their expense.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseCategoryChargeCategoryIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseCategoryCharge SET categoryId = ? WHERE categoryId = ?"
}
