/*
 * Submits an expense through the DAO with its worker and notification text, picks the status it
 * ends in, and returns true when a row changed.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun submitExpenseAction(
    expenseId: String,
    hasReceipts: Boolean,
    paymentType: PaymentType,
    printsChecks: Boolean,
    database: FinanceDatabase,
    workerId: String,
    notificationTitle: String,
    notificationMessage: String,
): Boolean =
    database.expenseDao()
        .submitExpense(
            expenseId,
            workerId,
            notificationTitle,
            notificationMessage,
            if (!hasReceipts && paymentType == PaymentType.CHECK && printsChecks) {
                // Only a check payment without receipts, when checks are printed, waits for
                // printing; CHECK with no receipts but printsChecks false goes to SUBMITTED.
                ExpenseStatus.PENDING_PRINT
            } else {
                ExpenseStatus.SUBMITTED
            }
        ) > 0
