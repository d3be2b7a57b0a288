/*
 * Groups the state flows that a screen of unassigned households collects with the callbacks it
 * calls to refresh, change the search text and open a household record.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

data class MinisteringUnassignedUiState(
    val unassignedHouseholdFlow: StateFlow<List<UnassignedHousehold>>,
    val searchTextFlow: StateFlow<String>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val refreshData: () -> Unit,
    val onSearchTextChanged: (String) -> Unit,
    val onEntryClicked: (UnassignedHousehold.Record) -> Unit,
)
