/*
 * Groups the manage-calendars screen's read-only StateFlows with the callbacks the screen invokes,
 * so one value carries both the data to render and the actions to send back.
 */
package org.valnoria.ldstools.ux.calendar.manage

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.selection.SelectableItem

/**
 * A null in calendarColorBottomSheetFlow or dialogFlow stands for having no sheet or dialog state.
 */
data class ManageCalendarsUiState(
    val isRefreshingFlow: StateFlow<Boolean>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val calendarsFlow: StateFlow<List<SelectableItem<CalendarUiModel>>>,
    val calendarColorBottomSheetFlow: StateFlow<CalendarColorPickerUiState?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,

    val refreshData: () -> Unit,
    val onCalendarClick: (CalendarUiModel) -> Unit,
    val onCalendarColorClick: (CalendarUiModel) -> Unit,
    val onBack: () -> Unit,
)
