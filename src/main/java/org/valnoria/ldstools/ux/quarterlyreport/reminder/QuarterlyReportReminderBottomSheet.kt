/*
 * Defines the bottom sheets the reminder screen can show; Status carries the status options, the
 * current choice, and the callbacks for picking an option or dismissing.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import kotlinx.coroutines.flow.StateFlow

sealed interface QuarterlyReportReminderBottomSheet {
    data class Status(
        val statusesFlow: StateFlow<List<QuarterlyReportStatusFilter>>,
        val selectedStatusFlow: StateFlow<QuarterlyReportStatusFilter>,

        val onOptionClick: (QuarterlyReportStatusFilter) -> Unit,
        val onDismiss: () -> Unit,
    ) : QuarterlyReportReminderBottomSheet
}
