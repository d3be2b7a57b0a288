/*
 * Groups the flows a screen of people without an assignment observes with the callbacks it invokes
 * to refresh, search and open an entry.
 */
package org.valnoria.ldstools.ux.ministering.withoutassignment

import kotlinx.coroutines.flow.StateFlow

data class WithoutAssignmentUiState(
    val withoutAssignmentFlow: StateFlow<PersonWithChildrenPagingData>,
    val searchTextFlow: StateFlow<String?>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val menuItemsFlow: StateFlow<List<WithoutAssignmentMenuItem>>,
    val refreshData: () -> Unit,
    val onSearchTextChanged: (String?) -> Unit,
    val onEntryClicked: (PersonWithChildren) -> Unit,
)
