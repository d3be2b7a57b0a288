/*
 * Sets the amount of one ExpenseCategoryCharge row. Values are bound in order: amount, then
 * expenseId, then the charge id.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateExpenseCategoryChargeAmountStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseCategoryCharge SET amount = ? WHERE expenseId = ? AND id = ?"
}
