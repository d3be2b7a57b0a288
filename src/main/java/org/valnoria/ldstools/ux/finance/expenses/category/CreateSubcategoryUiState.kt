/*
 * Bundles read-only flows for a new subcategory's parent, name and permission list with the
 * callbacks that change them, as one CategoriesUiState variant.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory

data class CreateSubcategoryUiState(
    val parentCategoryFlow: StateFlow<FinanceCategory?>,
    val nameFlow: StateFlow<String>,
    val onNameChange: (String) -> Unit,
    val onChangeParentCategoryClicked: () -> Unit,
    val permissions: StateFlow<List<SubcategoryPermission>>,
    val onPermissionClicked: (SubcategoryPermission) -> Unit,
) : CategoriesUiState
