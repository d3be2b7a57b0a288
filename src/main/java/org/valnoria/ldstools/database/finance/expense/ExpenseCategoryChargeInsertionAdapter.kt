/*
 * Writes ExpenseCategoryCharge rows through Room's insertion adapter: createQuery supplies an
 * upsert and bind fills its eight placeholders from one entity in column order. Each nullable
 * field is bound explicitly as SQL NULL rather than skipped, so a replaced row keeps none of its
 * earlier values.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge

class ExpenseCategoryChargeInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<ExpenseCategoryCharge>(database) {
    /**
     * With INSERT OR REPLACE, a charge whose id already exists is removed and rewritten instead of
     * failing with a conflict.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ExpenseCategoryCharge` (`id`,`expenseId`,`categoryId`,`categoryUnitNumber`,`amount`,`recipientId`,`recipientUnitNumber`,`recipientName`) VALUES (?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indexes are one-based and must line up with the column list in createQuery, so
     * adding a column means changing both places.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ExpenseCategoryCharge) {
        statement.bindString(1, entity.id)
        val _tmpExpenseId: String? = entity.expenseId
        if (_tmpExpenseId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpExpenseId)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpCategoryId)
        }
        val _tmpCategoryUnitNumber: Long? = entity.categoryUnitNumber
        if (_tmpCategoryUnitNumber == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpCategoryUnitNumber)
        }
        // amount is bound without a null check and converted with toLong, so it is stored as an
        // SQLite integer.
        statement.bindLong(5, entity.amount.toLong())
        val _tmpRecipientId: String? = entity.recipientId
        if (_tmpRecipientId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpRecipientId)
        }
        val _tmpRecipientUnitNumber: Long? = entity.recipientUnitNumber
        if (_tmpRecipientUnitNumber == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpRecipientUnitNumber)
        }
        val _tmpRecipientName: String? = entity.recipientName
        if (_tmpRecipientName == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpRecipientName)
        }
    }
}
