/*
 * Supplies two reusable composable lambdas: the first draws a CalendarColorPicker with ARCTIC
 * selected and every CalendarColor except UNKNOWN, ordered by HsvColorComparator; the second
 * places the first inside a Surface.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.util.HsvColorComparator

/**
 * Factory for Composable functions in package [org.valnoria.ldstools.ux.calendar.manage]
 */
object ComposableSingletonsCalendarColorSelection {
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // The change handler ignores its argument, so picking a color here never changes the
            // selection, which always stays ARCTIC.
            CalendarColorPicker(
                selectedColor = CalendarColor.ARCTIC,
                colors = CalendarColor.entries
                    .filter { it != CalendarColor.UNKNOWN }
                    .toList()
                    .sortedWith(HsvColorComparator),
                onSelectedColorChanged = { _: CalendarColor -> },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    internal val `lambda-2`: @Composable () -> Unit =
        @Composable {
            Surface(content = `lambda-1`)
        }
}
