/*
 * Describes one section page in the review, with fixed identity and verified flag plus live
 * StateFlows for its converts and entries.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntryUiModel

data class QuarterlyReportSectionReviewPage(
    val reportId: String,
    val sectionId: Int,
    val sectionName: String,
    val convertsFlow: StateFlow<List<QuarterlyReportConvertUiModel>>,
    val entriesFlow: StateFlow<List<QuarterlyReportEntryUiModel>>,
    val verified: Boolean,
)
