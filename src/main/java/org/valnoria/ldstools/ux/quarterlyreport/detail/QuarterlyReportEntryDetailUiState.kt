/*
 * Holds a StateFlow that emits the past-quarter detail state, which is either loading or data.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import kotlinx.coroutines.flow.StateFlow

data class QuarterlyReportEntryDetailUiState(
    val pastQuarterDetailList: StateFlow<QuarterlyReportEntryDetailState>,
)
