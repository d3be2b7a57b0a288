/*
 * Asks GetExpenseButtonsUseCase for the expense screen's buttons, after reducing the categorized
 * amounts to a single validity flag.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.domain.finance.expense.GetExpenseButtonsUseCase
import org.valnoria.ldstools.ui.finance.FinanceUiButton

internal suspend fun buttonsFlow(
    getButtons: GetExpenseButtonsUseCase,
    details: ExpenseDetails,
    categorizedAmounts: List<CategorizedAmount>,
    receiptsValidationData: ReceiptsValidationData,
    paymentFlow: String?,
): List<FinanceUiButton> =
    getButtons(
        details = details,
        validationData = receiptsValidationData,
        areCategoriesValid = categorizedAmounts.all { it.isValid },
        paymentFlow = paymentFlow,
    )
