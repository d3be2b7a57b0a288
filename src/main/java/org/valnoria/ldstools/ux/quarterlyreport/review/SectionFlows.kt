/*
 * Pairs a state flow of convert rows with a state flow of entry rows for one review section.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntryUiModel

data class SectionFlows(
    val convertsFlow: StateFlow<List<QuarterlyReportConvertUiModel>>,
    val entriesFlow: StateFlow<List<QuarterlyReportEntryUiModel>>,
)
