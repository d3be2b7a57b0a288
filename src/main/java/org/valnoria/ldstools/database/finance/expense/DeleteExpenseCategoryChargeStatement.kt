/*
 * Deletes one ExpenseCategoryCharge row; the charge id is bound first and its expense id second.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteExpenseCategoryChargeStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM ExpenseCategoryCharge WHERE id = ? AND expenseId = ?"
}
