/*
 * Maps an ExpenseReceipt entity onto an upsert of the ExpenseReceipt table for Room. bind fills
 * eight placeholders in column order. It turns the receipt type and status enums into strings
 * through the owning DAO's helpers and stores the paymentRequestSummary flag as 1 or 0.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt

class ExpenseReceiptInsertionAdapter(
    database: RoomDatabase,
    private val dao: ExpenseDao_Impl,
) : EntityInsertionAdapter<ExpenseReceipt>(database) {
    /**
     * A receipt with an existing id is replaced in full, so an entity with missing fields
     * overwrites stored values such as receiptUri with NULL.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ExpenseReceipt` (`id`,`expenseId`,`filename`,`receiptType`,`receiptUri`,`status`,`paymentRequestSummary`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ExpenseReceipt) {
        statement.bindString(1, entity.id)
        // expenseId is bound without a null check; the receipt delete and update statements match
        // rows on expenseId together with id.
        statement.bindString(2, entity.expenseId)
        val _tmpFilename: String? = entity.filename
        if (_tmpFilename == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpFilename)
        }
        val _tmpReceiptType: ReceiptType? = entity.receiptType
        if (_tmpReceiptType == null) {
            statement.bindNull(4)
        } else {
            // Enum values are stored in the DAO's string form, and a null type or status binds
            // NULL instead.
            statement.bindString(4, dao.__ReceiptType_enumToString(_tmpReceiptType))
        }
        val _tmpReceiptUri: String? = entity.receiptUri
        if (_tmpReceiptUri == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpReceiptUri)
        }
        val _tmpStatus: ReceiptStatus? = entity.status
        if (_tmpStatus == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, dao.__ReceiptStatus_enumToString(_tmpStatus))
        }
        // paymentRequestSummary is non-null, so the column always holds 1 for true or 0 for false.
        val _tmp: Int = if (entity.paymentRequestSummary) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // sortOrder is bound as an integer exactly as given; for example, 3 becomes 3L.
        statement.bindLong(8, entity.sortOrder.toLong())
    }
}
