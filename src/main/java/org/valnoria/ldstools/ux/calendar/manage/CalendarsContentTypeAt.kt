/*
 * Turns a per-item content-type function into an index lookup over the list, so an index outside
 * the list throws.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valnoria.mobile.ui.selection.SelectableItem

private class CalendarsContentTypeAt(
    private val contentType: (SelectableItem<CalendarUiModel>) -> Any?,
    private val items: List<SelectableItem<CalendarUiModel>>,
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
