/*
 * Approves an expense in a single DAO call and reports whether any row changed. The committee
 * approval amount and history are stored exactly as passed.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun approveExpenseInDatabase(
    database: FinanceDatabase,
    userId: String,
    committeeApprovalRequestedAmount: String?,
    committeeApprovalHistoryTemp: String?,
    expenseId: String,
    paymentTypeTemp: PaymentType?
): Boolean {
    val rowCount = database.expenseDao().approveExpense(
        expenseId = expenseId,
        userId = userId,
        committeeApprovalRequestedAmount = committeeApprovalRequestedAmount,
        committeeApprovalHistory = committeeApprovalHistoryTemp,
        expenseStatus = if (paymentTypeTemp == PaymentType.CHECK) {
            ExpenseStatus.PENDING_PRINT
        } else {
            ExpenseStatus.APPROVED
        }
    )
    // False when no row matched expenseId.
    return rowCount > 0
}
