package org.valnoria.ldstools.ux.finance.expenses.detail.component

import org.valnoria.ldstools.domain.finance.expense.ExpenseReceiptData

// No-op receipt callback for the preview.
internal class PreviewPaymentRequestPdfClick : (ExpenseReceiptData) -> Unit {
    /**
     * Ignores the receipt, so tapping it in the preview does nothing.
     */
    override fun invoke(it: ExpenseReceiptData) {}
}
