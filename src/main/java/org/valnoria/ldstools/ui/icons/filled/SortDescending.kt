/*
 * Gives the Filled set a downward triangle: the early return hands back the stored vector, so only
 * the first read runs the builder, whose result also stores before returning.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a triangle pointing down.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.SortDescending: ImageVector
    get() {
        _sortDescending?.let { return it }
        return ImageVector.Builder(
            name = "Filled.SortDescending",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The base runs along y 6 from x 4 to x 20, then down to the point (12, 20), and
                // close() returns to (4, 6), so the shape mirrors the ascending one about y 12.
                moveTo(4.0f, 6.0f)
                horizontalLineTo(20.0f)
                lineTo(12.0f, 20.0f)
                close()
            }
        }.build().also { _sortDescending = it }
    }

private var _sortDescending: ImageVector? = null
