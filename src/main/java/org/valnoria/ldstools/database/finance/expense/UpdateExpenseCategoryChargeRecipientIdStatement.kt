/*
 * Replaces one recipient id with another on every matching charge across all expenses; the new id
 * binds first and the old id second.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseCategoryChargeRecipientIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE ExpenseCategoryCharge SET recipientId = ? WHERE recipientId = ?"
}
