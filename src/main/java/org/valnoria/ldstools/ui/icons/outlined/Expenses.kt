/*
 * Builds a 24 by 24 vector icon once and caches it in a file-private field that later reads return
 * directly. Its single path draws a rounded rectangle frame with a circle in the middle and two
 * L-shaped marks in opposite corners. NonZero winding cuts out the frame's interior.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Outlined.Expenses: ImageVector
    get() {
        if (_expenses != null) {
            // Returning the cached instance keeps repeated reads from rebuilding the path data.
            return _expenses!!
        }
        _expenses = Builder(name = "Expenses", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // Stroke is null, so only the fill shows; the same color constant fills the
                // Feedback icon.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer rectangle from (2, 5) to (22, 19) with corner radius 2, traced
                    // clockwise.
                    moveTo(4.0f, 19.0f)
                    curveTo(3.45f, 19.0f, 2.979f, 18.804f, 2.588f, 18.413f)
                    curveTo(2.196f, 18.021f, 2.0f, 17.55f, 2.0f, 17.0f)
                    verticalLineTo(7.0f)
                    curveTo(2.0f, 6.45f, 2.196f, 5.979f, 2.588f, 5.588f)
                    curveTo(2.979f, 5.196f, 3.45f, 5.0f, 4.0f, 5.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.55f, 5.0f, 21.021f, 5.196f, 21.413f, 5.588f)
                    curveTo(21.804f, 5.979f, 22.0f, 6.45f, 22.0f, 7.0f)
                    verticalLineTo(17.0f)
                    curveTo(22.0f, 17.55f, 21.804f, 18.021f, 21.413f, 18.413f)
                    curveTo(21.021f, 18.804f, 20.55f, 19.0f, 20.0f, 19.0f)
                    horizontalLineTo(4.0f)
                    close()
                    // Inner rectangle from (4, 7) to (20, 17), traced counterclockwise; its
                    // winding cancels the outer +1 to 0, which leaves a frame 2 units thick.
                    moveTo(4.0f, 17.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(17.0f)
                    close()
                    // Lower-right L mark, 1.5 units thick, spanning x 15 to 19 and y 12 to 16; it
                    // is counterclockwise, so it fills inside the hole.
                    moveTo(15.0f, 16.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(17.5f)
                    verticalLineTo(14.5f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(16.0f)
                    close()
                    // Circle of radius 3 centered on the viewport center (12, 12), built from four
                    // cubic arcs.
                    moveTo(12.0f, 15.0f)
                    curveTo(12.833f, 15.0f, 13.542f, 14.708f, 14.125f, 14.125f)
                    curveTo(14.708f, 13.542f, 15.0f, 12.833f, 15.0f, 12.0f)
                    curveTo(15.0f, 11.167f, 14.708f, 10.458f, 14.125f, 9.875f)
                    curveTo(13.542f, 9.292f, 12.833f, 9.0f, 12.0f, 9.0f)
                    curveTo(11.167f, 9.0f, 10.458f, 9.292f, 9.875f, 9.875f)
                    curveTo(9.292f, 10.458f, 9.0f, 11.167f, 9.0f, 12.0f)
                    curveTo(9.0f, 12.833f, 9.292f, 13.542f, 9.875f, 14.125f)
                    curveTo(10.458f, 14.708f, 11.167f, 15.0f, 12.0f, 15.0f)
                    close()
                    // The lower-right mark reflected through (12, 12): its corner (19, 16) maps to
                    // (5, 8), which gives x 5 to 9 and y 8 to 12.
                    moveTo(5.0f, 12.0f)
                    horizontalLineTo(6.5f)
                    verticalLineTo(9.5f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(12.0f)
                    close()
                }
            }
        }
        .build()
        return _expenses!!
    }

private var _expenses: ImageVector? = null
