/*
 * Holds the screen's state for sending quarterly report reminders: bottom sheet and bottom bar
 * states, list and chip flows, and the person tap callback.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class QuarterlyReportReminderUiState(
    val bottomSheetUiState: QuarterlyReportReminderBottomSheetUiState,
    val bottomBarUiState: QuarterlyReportReminderBottomBarUiState,
    val reminderListFlow: StateFlow<List<UiModel>>,
    val filtersFlow: StateFlow<List<FilterChipState>>,
    val onPersonClick: (UnitPersonnel) -> Unit,
)
