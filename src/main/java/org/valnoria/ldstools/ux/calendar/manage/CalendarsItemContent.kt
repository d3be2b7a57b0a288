/*
 * Draws the calendar row at a given index within a lazy list item scope, passing that item and
 * both click callbacks to CalendarItem with a full-width modifier.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.mobile.ui.selection.SelectableItem

private class CalendarsItemContent(
    private val items: List<SelectableItem<CalendarUiModel>>,
    private val onCalendarClick: (CalendarUiModel) -> Unit,
    private val onCalendarColorClick: (CalendarUiModel) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        CalendarItem(
            item,
            onCalendarClick,
            onCalendarColorClick,
            Modifier.fillMaxWidth(),
        )
    }
}
