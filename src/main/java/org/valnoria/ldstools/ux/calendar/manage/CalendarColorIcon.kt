/*
 * Draws a rounded palette icon tinted with the given calendar's color.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.theme.CalendarColor

private class CalendarColorIcon(private val calendarColor: CalendarColor) {
    @Composable
    operator fun invoke() {
        // The null contentDescription marks the icon as decorative, so accessibility services do
        // not announce it.
        Icon(imageVector = Icons.Rounded.Palette, contentDescription = null, tint = calendarColor.color)
    }
}
