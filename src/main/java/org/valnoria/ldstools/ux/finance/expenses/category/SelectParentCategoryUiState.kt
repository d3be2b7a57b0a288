/*
 * Carries the parent categories to choose from, a click callback, and a flag showing whether this
 * selection was reached from subcategory creation.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory

/**
 * Unlike SelectCategoryUiState, its items are FinanceCategory entities rather than
 * DisplayFinanceCategory.
 */
data class SelectParentCategoryUiState(
    val parentCategoriesFlow: StateFlow<List<FinanceCategory>>,
    val onParentCategoryClicked: (FinanceCategory) -> Unit,
    val fromCreateSubcategory: Boolean,
) : CategoriesUiState
