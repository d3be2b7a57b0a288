/*
 * Builds a tally-counter icon from four rectangles in one even-odd path, cached in the file-level
 * field after the first read.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A hand tally counter: an outlined body with a display window and the press button on top. Same
 * lazy caching as the other icons.
 */
public val AppIcons.Outlined.Counter: ImageVector
    get() {
        if (_counter != null) {
            // The non-null assertion is required because the var field cannot be smart cast after
            // the null check.
            return _counter!!
        }
        _counter = Builder(name = "Counter", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill counts crossings. The band between the body outline and the inner
            // rectangle counts 1 and is filled, the inside of the inner rectangle counts 2 and is
            // empty, and the display window counts 3, so the window shows solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Body outline, 2 units thick
                moveTo(4.0f, 6.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(4.0f)
                close()
                moveTo(6.0f, 8.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(8.0f)
                close()
                // Display window
                moveTo(8.0f, 10.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.0f)
                close()
                // Press button
                moveTo(10.0f, 2.0f)
                // The button spans y 2 to 5 and the body starts at y 6, which leaves a 1-unit gap;
                // the button lies outside the body, so its count is 1 and it fills.
                horizontalLineTo(14.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(10.0f)
                close()
            }
        }
        .build()
        // The field was set by the assignment just above, so the assertion holds on this path.
        return _counter!!
    }

/**
 * Stays null until the first read of Counter, then holds the built vector.
 */
private var _counter: ImageVector? = null
