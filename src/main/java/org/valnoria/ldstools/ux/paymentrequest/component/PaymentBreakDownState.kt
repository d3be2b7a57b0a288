/*
 * Bundles a live list of categorized amounts with the click callbacks a payment breakdown view
 * calls, each taking a category or amount id string.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount

data class PaymentBreakDownState(
    val categorizedAmountsFlow: StateFlow<List<CategorizedAmount>>,
    val onCategoryClicked: (categoryId: String) -> Unit,
    val onAmountClicked: (amountId: String) -> Unit,
    val onAddCategoryClicked: () -> Unit,
    val onRemoveCategoryClicked: (categoryId: String) -> Unit,
)
