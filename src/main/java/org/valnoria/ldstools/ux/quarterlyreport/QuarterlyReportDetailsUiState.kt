/*
 * Bundles state flows for the selected section, its entries and refresh status, plus callbacks for
 * entry clicks and refresh requests.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import kotlinx.coroutines.flow.StateFlow

class QuarterlyReportDetailsUiState(
    val selectedSectionFlow: StateFlow<QuarterlyReportSectionUiModel?>,
    val entriesFlow: StateFlow<List<QuarterlyReportEntryUiModel>>,
    val refreshingFlow: StateFlow<Boolean>,
    val onEntryClick: (QuarterlyReportEntryUiModel) -> Unit,
    val onRefresh: () -> Unit,
) : QuarterlyReportUiState
