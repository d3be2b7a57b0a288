package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge

/**
 * Keeps input order and one entry per charge; an empty list gives an empty list.
 */
internal fun breakDownState(categorizedAmounts: List<DisplayExpenseCategoryCharge>): List<CategorizedAmount> =
    categorizedAmounts.map { charge ->
        CategorizedAmount(
            chargeId = charge.id,
            financeCategoryId = charge.categoryId,
            categoryDisplayName = { CategoryDisplayNameText(charge)() },
            amount = FinanceAmount(charge.amount),
            requiresRecipient = charge.type?.requiresRecipient == true,
            expenseParticipant = charge.getExpenseParticipant(),
            error = charge.error,
            errorArgs = charge.errorArgs,
        )
    }
