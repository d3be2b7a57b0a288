/*
 * Unpacks an expense and its currentParticipantIds list, then emits every value of the
 * editable-check use case's flow into the current collector.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.IsExpenseEditableUseCase

private suspend fun FlowCollector<Boolean>.emitExpenseEditable(
    pair: Pair<ExpenseDetails, List<*>>,
    isExpenseEditableUseCase: IsExpenseEditableUseCase,
) {
    val (expense, currentParticipantIds) = pair
    emitAll(isExpenseEditableUseCase(expense, currentParticipantIds))
}
