/*
 * Builds a 24 by 24 solid square on its first read and stores it in the private variable at the
 * bottom of the file, which every later read returns.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a square.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.CalendarMultiselect: ImageVector
    get() {
        // A non-null cache ends the getter here, so the builder runs only once.
        _calendarMultiselect?.let { return it }
        return ImageVector.Builder(
            name = "Filled.CalendarMultiselect",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(4.0f, 4.0f)
                // The edges from 4,4 out to 20,20 make a 16-unit square with a 4-unit margin;
                // close adds the left edge.
                horizontalLineTo(20.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build().also { _calendarMultiselect = it }
    }

private var _calendarMultiselect: ImageVector? = null
