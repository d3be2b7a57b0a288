/*
 * Holds a state flow of calendar models together with the callbacks for clicking one calendar and
 * for dismissing.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import kotlinx.coroutines.flow.StateFlow

data class DisplayCalendarsUiState(
    val calendarsFlow: StateFlow<List<DisplayCalendarUiModel>>,
    val onCalendarClick: (DisplayCalendarUiModel) -> Unit,
    val onDismiss: () -> Unit,
)
