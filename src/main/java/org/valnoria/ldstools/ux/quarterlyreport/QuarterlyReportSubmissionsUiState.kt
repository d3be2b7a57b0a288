/*
 * Bundles the submissions screen's observable flows with the callbacks it invokes, as one of the
 * sealed QuarterlyReportUiState cases; the quarter flow starts as null.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.util.Quarter

class QuarterlyReportSubmissionsUiState(
    val quarterFlow: StateFlow<Quarter?>,
    val submissionsFlow: StateFlow<List<QuarterlyReportSubmissionUiModel>>,
    val refreshingFlow: StateFlow<Boolean>,
    val onSubmissionClick: (QuarterlyReportSubmissionUiModel) -> Unit,
    val onSendReminderClick: () -> Unit,
    val onRefresh: () -> Unit,
) : QuarterlyReportUiState
