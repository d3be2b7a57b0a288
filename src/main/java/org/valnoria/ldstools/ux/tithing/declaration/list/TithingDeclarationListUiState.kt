/*
 * Bundles everything the tithing declaration list screen reads: values backed by flows that it
 * collects, callbacks for refreshing data and resetting the selection, and nested states for the
 * undeclared list, the declared list and the summary. The unit name and the selection arguments
 * can both hold null.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.tithing.declaration.detail.TithingDeclarationDetailArgs

data class TithingDeclarationListUiState(
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val refreshData: () -> Unit,
    val resetSelection: () -> Unit,
    val undeclaredUiState: DeclarationListUiState,
    val declaredUiState: DeclarationListUiState,
    val summaryUiState: DeclarationSummaryUiState,
    val unitNameFlow: StateFlow<String?>,
    val selectionArgsFlow: StateFlow<TithingDeclarationDetailArgs?>,
)
