/*
 * Exposes an expense's total as a FinanceAmount StateFlow held in the given scope. The value is
 * null both before the first emission and whenever the repository has no total.
 */
package org.valnoria.ldstools.domain.finance.expense

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.mobile.ext.stateInDefault

class GetExpenseTotalUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
) {

    operator fun invoke(id: String, viewModelScope: CoroutineScope): StateFlow<FinanceAmount?> =
        expenseRepository.getExpenseTotalFlow(id)
            .mapLatest {
                // Only non-null totals are wrapped, and mapLatest drops a pending wrap once a
                // newer total arrives.
                it?.let(::FinanceAmount)
            }
            .stateInDefault(
                scope = viewModelScope,
                initialValue = null,
            )

}
