/*
 * Holds a unit officiant screen's inputs: unit selection state, the search text and list rows as
 * state flows, and callbacks for text edits and officiant clicks.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

data class UnitOfficiantUiState(
    val unitSelectionUiState: UnitSelectionUiState,
    val searchTextFlow: StateFlow<String?>,
    val dataFlow: StateFlow<List<UnitOfficiantUiModel>>,
    val onSearchTextChange: (searchText: String?) -> Unit,
    val onOfficiantClick: (individualUuid: String?) -> Unit,
)
