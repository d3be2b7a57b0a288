/*
 * Groups the read-only StateFlows an expense detail view observes with the callbacks it calls on
 * user input. Values change only through whatever emits into those flows. The StateFlows always
 * hold a current value to read.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant

/**
 * rejectionReasonFlow and advancedPaymentFlow have nullable types, so null is a valid emitted
 * value distinct from an empty string or false.
 */
data class ExpenseDetailsState(
    val approversFlow: StateFlow<List<ExpenseParticipant>>,
    val needsToBePrintedFlow: StateFlow<Boolean>,
    val rejectionReasonFlow: StateFlow<String?>,
    val advancedPaymentFlow: StateFlow<Boolean?>,
    val purposeFlow: StateFlow<String>,
    val paymentTypeState: PaymentTypeState,
    val accountState: AccountState,

    val onAdvancedPaymentToggled: () -> Unit,
    val onAdvancedPaymentDescriptionClicked: () -> Unit,
    val onPurposeChanged: (String) -> Unit,
)
