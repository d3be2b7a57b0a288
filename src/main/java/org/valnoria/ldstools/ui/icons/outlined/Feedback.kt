/*
 * Builds a 24 by 24 vector icon on first access and reuses the cached instance afterward. One path
 * holds four separate subpaths: a right-pointing arrow, a speech-bubble outline with a tail at the
 * lower left, and two horizontal bars inside the bubble.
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

public val AppIcons.Outlined.Feedback: ImageVector
    get() {
        if (_feedback != null) {
            // The field was just checked for null; the double bang is needed only because it is a
            // mutable top-level var.
            return _feedback!!
        }
        _feedback = Builder(name = "Feedback", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Arrow with its tip at (22, 17): the shaft runs from x 14 to 18.175 between y
                    // 16 and 18, and the two head arms reach back to x 16.6.
                    moveTo(18.0f, 21.0f)
                    lineTo(16.6f, 19.6f)
                    lineTo(18.175f, 18.0f)
                    horizontalLineTo(14.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(18.175f)
                    lineTo(16.6f, 14.4f)
                    lineTo(18.0f, 13.0f)
                    lineTo(22.0f, 17.0f)
                    lineTo(18.0f, 21.0f)
                    close()
                    // The bubble outline is one contour that walks the outer edge and then the
                    // inner edge, so the interior stays unfilled without a separate hole subpath.
                    moveTo(3.0f, 21.0f)
                    verticalLineTo(6.0f)
                    curveTo(3.0f, 5.45f, 3.196f, 4.979f, 3.588f, 4.588f)
                    curveTo(3.979f, 4.196f, 4.45f, 4.0f, 5.0f, 4.0f)
                    horizontalLineTo(17.0f)
                    curveTo(17.55f, 4.0f, 18.021f, 4.196f, 18.413f, 4.588f)
                    curveTo(18.804f, 4.979f, 19.0f, 5.45f, 19.0f, 6.0f)
                    // The right edge stops at y 11.075 and the bottom edge at x 12.075; short
                    // curves bow out to y 11 and x 12 to close the outline, leaving the
                    // lower-right corner open where the arrow sits, at x 14 to 22 and y 13 to 21.
                    verticalLineTo(11.075f)
                    curveTo(18.833f, 11.042f, 18.667f, 11.021f, 18.5f, 11.012f)
                    curveTo(18.333f, 11.004f, 18.167f, 11.0f, 18.0f, 11.0f)
                    curveTo(17.833f, 11.0f, 17.667f, 11.004f, 17.5f, 11.012f)
                    curveTo(17.333f, 11.021f, 17.167f, 11.042f, 17.0f, 11.075f)
                    verticalLineTo(6.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(12.075f)
                    curveTo(12.042f, 16.167f, 12.021f, 16.333f, 12.012f, 16.5f)
                    curveTo(12.004f, 16.667f, 12.0f, 16.833f, 12.0f, 17.0f)
                    curveTo(12.0f, 17.167f, 12.004f, 17.333f, 12.012f, 17.5f)
                    curveTo(12.021f, 17.667f, 12.042f, 17.833f, 12.075f, 18.0f)
                    horizontalLineTo(6.0f)
                    // Tail: the bottom edge ends at x 6 and a diagonal runs to (3, 21).
                    lineTo(3.0f, 21.0f)
                    close()
                    // Two bars 2 units tall, spanning x 7 to 15 and x 7 to 12; they lie in the
                    // bubble's unfilled interior and do not touch the outline.
                    moveTo(7.0f, 10.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(10.0f)
                    close()
                    moveTo(7.0f, 14.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(14.0f)
                    close()
                }
            }
        }
        .build()
        return _feedback!!
    }

private var _feedback: ImageVector? = null
