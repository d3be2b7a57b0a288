/*
 * Models a receipt on an expense, parsing its optional URI into an okio path and flagging prefixed
 * ids as new.
 */
package org.valnoria.ldstools.database.finance.entities.expense

import okio.Path.Companion.toPath
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType

data class ExpenseReceipt(
    val id: String,
    val expenseId: String,
    val filename: String?,
    val receiptType: ReceiptType?,
    val receiptUri: String?,
    val status: ReceiptStatus?,
    val paymentRequestSummary: Boolean,
    val sortOrder: Int,
) {
    /**
     * Null when receiptUri is null; kept out of equals and hashCode.
     */
    val receiptPath = receiptUri?.toPath()

    fun isNewReceipt() = id.startsWith(NEW_PREFIX)

    companion object {
        const val NEW_PREFIX = "NEW_"
    }
}
