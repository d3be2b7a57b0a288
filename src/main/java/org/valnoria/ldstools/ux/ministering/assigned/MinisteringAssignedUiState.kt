/*
 * Bundles the assigned records, search text and refreshing flag as StateFlows, together with the
 * callbacks the UI invokes for entry clicks, refreshes and search edits.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import kotlinx.coroutines.flow.StateFlow

data class MinisteringAssignedUiState(
    val assignedFlow: StateFlow<List<DisplayRecords>>,
    val searchTextFlow: StateFlow<String>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val onEntryClicked: (DisplayRecords.Record) -> Unit,
    val refreshData: () -> Unit,
    val onSearchTextChanged: (String) -> Unit,
)
