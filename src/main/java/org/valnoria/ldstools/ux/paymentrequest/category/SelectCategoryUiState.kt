/*
 * Holds the read-only category and search-text flows plus the two callbacks the screen calls; the
 * view model fills every field.
 */
package org.valnoria.ldstools.ux.paymentrequest.category

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory

data class SelectCategoryUiState(
    val categoriesFlow: StateFlow<List<DisplayFinanceCategory>>,
    val searchTextFlow: StateFlow<String>,
    val onSearchTextChanged: (String) -> Unit,
    val onCategoryClicked: (DisplayFinanceCategory) -> Unit,
)
