/*
 * Maps each category charge of an expense to the CategorizedAmount the breakdown shows, with one
 * entry per charge in the same order.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge

internal fun breakDownState(categorizedAmounts: List<DisplayExpenseCategoryCharge>): List<CategorizedAmount> =
    categorizedAmounts.map { charge ->
        CategorizedAmount(
            id = charge.id,
            categoryId = charge.categoryId,
            categoryName = { CategoryDisplayNameText(charge)() },
            amount = FinanceAmount(charge.amount),
            recipientNeeded = charge.type?.requiresRecipient == true,
            recipient = charge.getExpenseParticipant(),
            error = charge.error,
            errorArgs = charge.errorArgs,
        )
    }
