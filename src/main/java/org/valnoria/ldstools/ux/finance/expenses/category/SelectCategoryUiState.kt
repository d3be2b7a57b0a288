/*
 * Bundles the observable category list and search text with the callbacks a category-selection
 * screen invokes, implementing CategoriesUiState.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory

/**
 * Holds no logic; current values come from each StateFlow, and user actions go through the stored
 * lambdas.
 */
data class SelectCategoryUiState(
    val categoriesFlow: StateFlow<List<DisplayFinanceCategory>>,
    val searchTextFlow: StateFlow<String>,
    val onSearchTextChanged: (String) -> Unit,
    val onCategoryClicked: (DisplayFinanceCategory) -> Unit,
    val onCreateSubcategoryClicked: () -> Unit,
) : CategoriesUiState
