package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentReceiptData

class GetPaymentRequestButtonsUseCase @Inject constructor() {

    operator fun invoke(
        purpose: String,
        maxPurposeLength: Int,
        categorizedAmounts: List<CategorizedAmount>,
        receipts: List<PaymentReceiptData>,
        maxReceiptCount: Int,
    ): List<FinanceUiButton> {
        // Purpose must be non-blank and at most maxPurposeLength long, receipts at most
        // maxReceiptCount, and there must be at least one charge, all valid.
        val submitEnabled = purpose.isNotBlank() && purpose.length <= maxPurposeLength
                && categorizedAmounts.isNotEmpty()
                && categorizedAmounts.all { it.isValid }
                && receipts.size <= maxReceiptCount

        return listOf(
            FinanceUiButton(
                button = FinanceButton.SUBMIT,
                enabled = submitEnabled,
            )
        )
    }

}
