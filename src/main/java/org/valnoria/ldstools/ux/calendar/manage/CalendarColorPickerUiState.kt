/*
 * Carries the selected color, the offered colors and the click and dismiss callbacks a color
 * picker needs.
 */
package org.valnoria.ldstools.ux.calendar.manage

import org.valroro.membertools.shared.sync.data.CalendarColor

data class CalendarColorPickerUiState(
    val selectedColor: CalendarColor,
    val colors: List<CalendarColor>,
    val onColorClick: (CalendarColor) -> Unit,
    val onDismiss: () -> Unit,
)
