/*
 * Builds a 24 by 24 page with three chart bars cut out of it, once, on the first read, and caches
 * it in the file-private variable at the end.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a page with three bars of a chart cut out of it.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.Reports: ImageVector
    get() {
        _reports?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Filled.Reports",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd fill turns each bar, which lies wholly inside the page, into a hole.
            path(fill = SolidColor(Color.Black), pathFillType = EvenOdd) {
                // The page runs from 4,3 to 20,21, making it 16 units wide and 18 tall.
                moveTo(4.0f, 3.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(4.0f)
                close()
                // The bars are 2 units wide with 2-unit gaps (x 7 to 9, 11 to 13, 15 to 17) and
                // share a baseline at y 18. Their tops at 12, 7 and 10 give heights of 6, 11 and
                // 8.
                moveTo(7.0f, 12.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(12.0f)
                close()
                moveTo(11.0f, 7.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(7.0f)
                close()
                moveTo(15.0f, 10.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build().also { _reports = it }
    }

private var _reports: ImageVector? = null
