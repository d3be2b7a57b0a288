/*
 * Pairs the receipt list and the payment-request PDF list, each held as a StateFlow, with per-item
 * callbacks that receive the chosen ExpenseReceiptData.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.expense.ExpenseReceiptData

/**
 * Both lists hold the same element type, so which list an item came from shows only in which
 * callback is invoked.
 */
data class ExpenseReceiptState(
    val receiptsFlow: StateFlow<List<ExpenseReceiptData>>,
    val paymentRequestPdfFlow: StateFlow<List<ExpenseReceiptData>>,

    val onDownloadReceiptClicked: (ExpenseReceiptData) -> Unit,
    val onReceiptClicked: (ExpenseReceiptData) -> Unit,
    val onPaymentRequestPdfClicked: (ExpenseReceiptData) -> Unit,
)
