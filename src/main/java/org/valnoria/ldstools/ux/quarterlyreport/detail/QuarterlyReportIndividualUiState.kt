/*
 * Holds what the individuals list needs: StateFlows for search text, description, chips and rows,
 * plus callbacks that send search edits, row taps and sheet dismissal back to the producer.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class QuarterlyReportIndividualUiState(
    val searchTextFlow: StateFlow<String>,
    val description: StateFlow<String>,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val individualsFlow: StateFlow<List<QuarterlyReportEntryIndividualUiModel>>,
    val onSearchTextChanged: (String) -> Unit,
    val onIndividualClicked: (String, Long, String) -> Unit,
    val onBottomSheetDismissed: () -> Unit,
)
