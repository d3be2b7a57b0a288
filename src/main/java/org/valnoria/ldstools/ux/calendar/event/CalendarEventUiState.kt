/*
 * Bundles one StateFlow per part of the event screen so each part can be collected separately.
 * Details, info and color may be null, while menu items always hold a list.
 */
package org.valnoria.ldstools.ux.calendar.event

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

data class CalendarEventUiState(
    val detailsFlow: StateFlow<CalendarEventUiModel.Details?>,
    val infoFlow: StateFlow<CalendarEventUiModel.Info?>,
    val colorFlow: StateFlow<CalendarColor?>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
)
