/*
 * Moves one ExpenseCategoryCharge row to another category. Values are bound in order: categoryId,
 * categoryUnitNumber, expenseId, then the charge id.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateExpenseCategoryChargeCategoryStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseCategoryCharge SET categoryId = ?, categoryUnitNumber = ? WHERE expenseId = ? AND id = ?"
}
