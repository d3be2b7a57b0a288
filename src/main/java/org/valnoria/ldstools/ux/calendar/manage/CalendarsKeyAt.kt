/*
 * Turns a per-item key function into an index lookup over the list, so each index yields its
 * item's key.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valnoria.mobile.ui.selection.SelectableItem

private class CalendarsKeyAt(
    private val key: (SelectableItem<CalendarUiModel>) -> Any,
    private val items: List<SelectableItem<CalendarUiModel>>,
): (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
