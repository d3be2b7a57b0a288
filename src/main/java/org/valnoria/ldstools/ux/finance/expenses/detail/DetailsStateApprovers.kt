/*
 * Wraps GetApproversUseCase and returns its participant list for the given expense unchanged;
 * unlike the neighbouring mappers, it requires non-null details.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant
import org.valnoria.ldstools.domain.finance.expense.GetApproversUseCase

internal class DetailsStateApprovers(private val getApproversUseCase: GetApproversUseCase) {
    suspend operator fun invoke(details: ExpenseDetails): List<ExpenseParticipant> =
        getApproversUseCase(details)
}
