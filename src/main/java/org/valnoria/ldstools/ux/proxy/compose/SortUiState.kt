/*
 * Bundles the observed selected sort and available options with callbacks for choosing one or
 * dismissing.
 */
package org.valnoria.ldstools.ux.proxy.compose

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

data class SortUiState(
    val selectedSortFlow: StateFlow<SortOrder>,
    val sortOptions: StateFlow<List<SortOrder>>,
    val onClick: (SortOrder) -> Unit,
    val onDismiss: () -> Unit,
)
