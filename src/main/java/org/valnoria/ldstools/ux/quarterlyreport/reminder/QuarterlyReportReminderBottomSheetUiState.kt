/*
 * Holds a flow of the sheet to show, null when none, and its hide callback.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import kotlinx.coroutines.flow.StateFlow

data class QuarterlyReportReminderBottomSheetUiState(
    val bottomSheetFlow: StateFlow<QuarterlyReportReminderBottomSheet?>,
    val bottomSheetHidden: () -> Unit,
)
