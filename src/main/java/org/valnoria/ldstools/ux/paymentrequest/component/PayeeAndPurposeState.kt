/*
 * Holds the payee and purpose values as StateFlows for PayeeAndPurpose to read, plus the callbacks
 * it calls on user actions.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant

data class PayeeAndPurposeState(
    val payeeFlow: StateFlow<ExpenseParticipant?>,
    val onPayeeClick: () -> Unit,
    val purposeFlow: StateFlow<String>,
    val onPurposeChange: (String) -> Unit,
    val maxPurposeLengthFlow: StateFlow<Int?>,
)
