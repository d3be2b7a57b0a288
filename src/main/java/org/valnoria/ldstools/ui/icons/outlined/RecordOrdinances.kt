/*
 * Draws a 24 by 24 dp icon of a ruled page with a round person badge over its lower-right corner,
 * cached in a file-private field after the first build. The getter returns the cached ImageVector
 * when present, otherwise builds it, stores it and returns it. One white, fill-only NonZero path
 * carries every shape. The person figure is cut out of the badge because its subpaths wind the
 * opposite way to the badge's disc, and the page frame is one band whose outline bends around the
 * badge.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Outlined.RecordOrdinances: ImageVector
    get() {
        if (_recordOrdinances != null) {
            return _recordOrdinances!!
        }
        // A 24-unit viewport at 24 dp gives one unit per dp.
        _recordOrdinances = ImageVector.Builder(
            name = "RecordOrdinances",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Head: a circle of radius 1.5 about (18, 16.5), traced counter-clockwise on
                    // screen (bottom, right, top, left), the reverse of the badge disc at the end
                    // of the path, so under NonZero it becomes a hole in that disc.
                    moveTo(18f, 18f)
                    curveTo(18.417f, 18f, 18.771f, 17.854f, 19.063f, 17.563f)
                    curveTo(19.354f, 17.271f, 19.5f, 16.917f, 19.5f, 16.5f)
                    curveTo(19.5f, 16.083f, 19.354f, 15.729f, 19.063f, 15.438f)
                    curveTo(18.771f, 15.146f, 18.417f, 15f, 18f, 15f)
                    curveTo(17.583f, 15f, 17.229f, 15.146f, 16.938f, 15.438f)
                    curveTo(16.646f, 15.729f, 16.5f, 16.083f, 16.5f, 16.5f)
                    curveTo(16.5f, 16.917f, 16.646f, 17.271f, 16.938f, 17.563f)
                    curveTo(17.229f, 17.854f, 17.583f, 18f, 18f, 18f)
                    close()
                    // Shoulders: an arc-topped shape from y 19 to 21, also counter-clockwise, so
                    // it too is cut out of the disc.
                    moveTo(18f, 21f)
                    curveTo(18.5f, 21f, 18.967f, 20.883f, 19.4f, 20.65f)
                    curveTo(19.833f, 20.417f, 20.192f, 20.092f, 20.475f, 19.675f)
                    curveTo(20.092f, 19.442f, 19.692f, 19.271f, 19.275f, 19.163f)
                    curveTo(18.858f, 19.054f, 18.433f, 19f, 18f, 19f)
                    curveTo(17.567f, 19f, 17.142f, 19.054f, 16.725f, 19.163f)
                    curveTo(16.308f, 19.271f, 15.908f, 19.442f, 15.525f, 19.675f)
                    curveTo(15.808f, 20.092f, 16.167f, 20.417f, 16.6f, 20.65f)
                    curveTo(17.033f, 20.883f, 17.5f, 21f, 18f, 21f)
                    close()
                    // Page frame as one contour: the outer rounded rectangle from 3 to 21, then
                    // the inner edge at 5 and 19. The right edge stops at y 11.7 and the bottom
                    // edge at x 11.675, clearing the badge, which reaches up to y 13 and spans x
                    // 14 to 22 at y 21.
                    moveTo(5f, 21f)
                    curveTo(4.45f, 21f, 3.979f, 20.804f, 3.588f, 20.413f)
                    curveTo(3.196f, 20.021f, 3f, 19.55f, 3f, 19f)
                    verticalLineTo(5f)
                    curveTo(3f, 4.45f, 3.196f, 3.979f, 3.588f, 3.588f)
                    curveTo(3.979f, 3.196f, 4.45f, 3f, 5f, 3f)
                    horizontalLineTo(19f)
                    curveTo(19.55f, 3f, 20.021f, 3.196f, 20.413f, 3.588f)
                    curveTo(20.804f, 3.979f, 21f, 4.45f, 21f, 5f)
                    verticalLineTo(11.7f)
                    curveTo(20.683f, 11.55f, 20.358f, 11.421f, 20.025f, 11.313f)
                    curveTo(19.692f, 11.204f, 19.35f, 11.125f, 19f, 11.075f)
                    verticalLineTo(5f)
                    horizontalLineTo(5f)
                    verticalLineTo(19f)
                    horizontalLineTo(11.05f)
                    curveTo(11.1f, 19.367f, 11.179f, 19.717f, 11.288f, 20.05f)
                    curveTo(11.396f, 20.383f, 11.525f, 20.7f, 11.675f, 21f)
                    horizontalLineTo(5f)
                    close()
                    moveTo(5f, 19f)
                    verticalLineTo(5f)
                    verticalLineTo(11.075f)
                    verticalLineTo(11f)
                    verticalLineTo(19f)
                    close()
                    // Lowest text row, y 15 to 17, ends near x 11.7 because at y 15 the badge
                    // already covers x 14 and beyond.
                    moveTo(7f, 17f)
                    horizontalLineTo(11.075f)
                    curveTo(11.125f, 16.65f, 11.204f, 16.308f, 11.313f, 15.975f)
                    curveTo(11.421f, 15.642f, 11.542f, 15.317f, 11.675f, 15f)
                    horizontalLineTo(7f)
                    verticalLineTo(17f)
                    close()
                    // Middle row, y 11 to 13: it runs to x 13.1, then curves up to (17, 11.075)
                    // rather than continuing straight, staying clear of the badge's top.
                    moveTo(7f, 13f)
                    horizontalLineTo(13.1f)
                    curveTo(13.633f, 12.5f, 14.229f, 12.083f, 14.887f, 11.75f)
                    curveTo(15.546f, 11.417f, 16.25f, 11.192f, 17f, 11.075f)
                    verticalLineTo(11f)
                    horizontalLineTo(7f)
                    verticalLineTo(13f)
                    close()
                    // Top row: a plain 10 by 2 rectangle.
                    moveTo(7f, 9f)
                    horizontalLineTo(17f)
                    verticalLineTo(7f)
                    horizontalLineTo(7f)
                    verticalLineTo(9f)
                    close()
                    // Badge disc: radius 5 about (18, 18), traced clockwise. It reaches y 23,
                    // inside the viewport but past the page's edge at 21.
                    moveTo(18f, 23f)
                    curveTo(16.617f, 23f, 15.438f, 22.513f, 14.462f, 21.538f)
                    curveTo(13.488f, 20.563f, 13f, 19.383f, 13f, 18f)
                    curveTo(13f, 16.617f, 13.488f, 15.438f, 14.462f, 14.462f)
                    curveTo(15.438f, 13.488f, 16.617f, 13f, 18f, 13f)
                    curveTo(19.383f, 13f, 20.563f, 13.488f, 21.538f, 14.462f)
                    curveTo(22.513f, 15.438f, 23f, 16.617f, 23f, 18f)
                    curveTo(23f, 19.383f, 22.513f, 20.563f, 21.538f, 21.538f)
                    curveTo(20.563f, 22.513f, 19.383f, 23f, 18f, 23f)
                    close()
                }
            }
        }.build()

        return _recordOrdinances!!
    }

private var _recordOrdinances: ImageVector? = null
