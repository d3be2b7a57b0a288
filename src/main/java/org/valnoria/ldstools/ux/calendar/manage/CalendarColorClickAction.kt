/*
 * Binds one selectable calendar row to the color callback, which receives the unwrapped calendar
 * model rather than its selection wrapper.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valnoria.mobile.ui.selection.SelectableItem

private class CalendarColorClickAction(
    private val onCalendarColorClick: (CalendarUiModel) -> Unit,
    private val uiModel: SelectableItem<CalendarUiModel>,
): () -> Unit {
    override fun invoke() = onCalendarColorClick(uiModel.item)
}
