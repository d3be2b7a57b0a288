/*
 * Pairs an observable list of categorized amounts with click callbacks; most callbacks, including
 * removing a category, are keyed by an expense amount id, category clicks by an expense category
 * id, and adding a category takes no argument.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount

public data class ExpenseBreakDownState(
    val categorizedAmountsFlow: StateFlow<List<CategorizedAmount>>,
    val onCategoryClicked: (expenseCategoryId: String) -> Unit,
    val onAmountClicked: (expenseAmountId: String) -> Unit,
    val onAddCategoryClicked: () -> Unit,
    val onRemoveCategoryClicked: (expenseAmountId: String) -> Unit,
    val onRecipientClicked: (expenseAmountId: String) -> Unit,
)
