/*
 * Groups the StateFlows a temple-list screen reads with the callbacks it invokes for clicks,
 * refresh and search edits, so state comes in as flows and events go back out as calls.
 */
package org.valnoria.ldstools.ux.temple.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.temple.name.TempleName

data class AllTemplesUiState(
    val templesFlow: StateFlow<List<TempleUiModel>>,
    val searchTextFlow: StateFlow<String>,
    val isLoadingFlow: StateFlow<Boolean>,
    val selectedUnitNumberFlow: StateFlow<Long>,
    val myTempleFlow: StateFlow<TempleName?>,
    val initialPageFlow: StateFlow<Int>,
    val onTempleClicked: (TempleName) -> Unit,
    val refreshList: () -> Unit,
    val onSearchTextChanged: (String) -> Unit,
)
