/*
 * Bundles search text and a nullable row list as state flows, with callbacks for search edits and
 * officiant taps.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import kotlinx.coroutines.flow.StateFlow

data class UnitOfficiantUiState(
    val searchTextFlow: StateFlow<String>,
    val dataFlow: StateFlow<List<UnitOfficiantUiModel>?>,
    val onSearchTextChange: (String) -> Unit,
    val onOfficiantClick: (UnitOfficiantUiModel.Officiant) -> Unit
)
