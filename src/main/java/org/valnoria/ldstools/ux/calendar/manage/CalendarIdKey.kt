/*
 * Maps a selectable calendar to its calendar id, for use as a key.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valnoria.mobile.ui.selection.SelectableItem

private object CalendarIdKey: (SelectableItem<CalendarUiModel>) -> Any {
    override fun invoke(calendar: SelectableItem<CalendarUiModel>) = calendar.item.id
}
