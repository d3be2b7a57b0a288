/*
 * Sealed interface with no members; implementations must live in this package and module.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

sealed interface CategoriesUiState {
}
