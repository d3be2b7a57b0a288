/*
 * Pairs state flows with no-argument click callbacks for a payee and total view, which reads the
 * flows and invokes the callbacks.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant

/**
 * Payee, total and payment type flows may hold null, which readers must handle.
 */
data class PayeeAndTotalState(
    val payeeEditableFlow: StateFlow<Boolean>,
    val payeeFlow: StateFlow<ExpenseParticipant?>,
    val totalFlow: StateFlow<FinanceAmount?>,
    val paymentTypeFlow: StateFlow<PaymentType?>,
    val onPayeeClicked: () -> Unit,
    val onLinkPayeeClicked: () -> Unit,
    val onAddNewPayeeClicked: () -> Unit,
)
