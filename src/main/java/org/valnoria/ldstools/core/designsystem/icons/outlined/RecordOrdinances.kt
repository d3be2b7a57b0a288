/*
 * Defines a 24 by 24 outlined icon as an extension property on AppIcons.Outlined. The getter
 * builds the ImageVector from one white-filled path on first read, stores it in a file-private
 * variable and returns that same instance afterwards. The path is a series of closed subpaths: a
 * square frame open at the lower right, three horizontal bars, and a circle of radius 5 in that
 * corner with two shapes cut out of it.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * The builder below runs only while the backing field is null, so every read after the first
 * returns the cached object.
 */
val AppIcons.Outlined.RecordOrdinances: ImageVector
    get() {
        if (_recordOrdinances != null) {
            return _recordOrdinances!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        _recordOrdinances = ImageVector.Builder(
            name = "RecordOrdinances",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                // Stroke is null and its width is zero, so only the opaque white fill is drawn.
                // Under NonZero, a subpath wound opposite to an enclosing one cuts a hole in it.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // A circle of radius 1.5 about (18, 16.5), traced bottom, right, top, left. By
                    // shoelace it winds against the radius-5 circle traced last, so it is cut out
                    // of it.
                    moveTo(18.0f, 18.0f)
                    curveTo(18.417f, 18.0f, 18.771f, 17.854f, 19.063f, 17.563f)
                    curveTo(19.354f, 17.271f, 19.5f, 16.917f, 19.5f, 16.5f)
                    curveTo(19.5f, 16.083f, 19.354f, 15.729f, 19.063f, 15.438f)
                    curveTo(18.771f, 15.146f, 18.417f, 15.0f, 18.0f, 15.0f)
                    curveTo(17.583f, 15.0f, 17.229f, 15.146f, 16.938f, 15.438f)
                    curveTo(16.646f, 15.729f, 16.5f, 16.083f, 16.5f, 16.5f)
                    curveTo(16.5f, 16.917f, 16.646f, 17.271f, 16.938f, 17.563f)
                    curveTo(17.229f, 17.854f, 17.583f, 18.0f, 18.0f, 18.0f)
                    close()
                    // This arch runs from (15.525, 19.675) to (20.475, 19.675) and dips to (18,
                    // 21). It winds the same way as the small circle, so it is also cut out of the
                    // last circle.
                    moveTo(18.0f, 21.0f)
                    curveTo(18.5f, 21.0f, 18.967f, 20.883f, 19.4f, 20.65f)
                    curveTo(19.833f, 20.417f, 20.192f, 20.092f, 20.475f, 19.675f)
                    curveTo(20.092f, 19.442f, 19.692f, 19.271f, 19.275f, 19.163f)
                    curveTo(18.858f, 19.054f, 18.433f, 19.0f, 18.0f, 19.0f)
                    curveTo(17.567f, 19.0f, 17.142f, 19.054f, 16.725f, 19.163f)
                    curveTo(16.308f, 19.271f, 15.908f, 19.442f, 15.525f, 19.675f)
                    curveTo(15.808f, 20.092f, 16.167f, 20.417f, 16.6f, 20.65f)
                    curveTo(17.033f, 20.883f, 17.5f, 21.0f, 18.0f, 21.0f)
                    close()
                    // One subpath traces both edges of a 2-unit frame, outer at 3 and 21 and inner
                    // at 5 and 19. On the right the outer edge stops at y 11.7 and the inner at
                    // 11.075. The bottom stops at x 11.675 outside and 11.05 inside, which leaves
                    // the corner open for the circle.
                    moveTo(5.0f, 21.0f)
                    curveTo(4.45f, 21.0f, 3.979f, 20.804f, 3.588f, 20.413f)
                    curveTo(3.196f, 20.021f, 3.0f, 19.55f, 3.0f, 19.0f)
                    verticalLineTo(5.0f)
                    curveTo(3.0f, 4.45f, 3.196f, 3.979f, 3.588f, 3.588f)
                    curveTo(3.979f, 3.196f, 4.45f, 3.0f, 5.0f, 3.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.55f, 3.0f, 20.021f, 3.196f, 20.413f, 3.588f)
                    curveTo(20.804f, 3.979f, 21.0f, 4.45f, 21.0f, 5.0f)
                    verticalLineTo(11.7f)
                    curveTo(20.683f, 11.55f, 20.358f, 11.421f, 20.025f, 11.313f)
                    curveTo(19.692f, 11.204f, 19.35f, 11.125f, 19.0f, 11.075f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(11.05f)
                    curveTo(11.1f, 19.367f, 11.179f, 19.717f, 11.288f, 20.05f)
                    curveTo(11.396f, 20.383f, 11.525f, 20.7f, 11.675f, 21.0f)
                    horizontalLineTo(5.0f)
                    close()
                    moveTo(5.0f, 19.0f)
                    verticalLineTo(5.0f)
                    verticalLineTo(11.075f)
                    verticalLineTo(11.0f)
                    verticalLineTo(19.0f)
                    close()
                    // Bar from y 15 to 17 starting at x 7. Its right end slants between x 11.075
                    // and 11.675 and stops short of the circle's left edge at x 13.
                    moveTo(7.0f, 17.0f)
                    horizontalLineTo(11.075f)
                    curveTo(11.125f, 16.65f, 11.204f, 16.308f, 11.313f, 15.975f)
                    curveTo(11.421f, 15.642f, 11.542f, 15.317f, 11.675f, 15.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(17.0f)
                    close()
                    // Bar from y 11 to 13. The top edge reaches x 17 but the bottom edge only
                    // reaches 13.1, and a curve joins them above the circle's top at y 13.
                    moveTo(7.0f, 13.0f)
                    horizontalLineTo(13.1f)
                    curveTo(13.633f, 12.5f, 14.229f, 12.083f, 14.887f, 11.75f)
                    curveTo(15.546f, 11.417f, 16.25f, 11.192f, 17.0f, 11.075f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(13.0f)
                    close()
                    moveTo(7.0f, 9.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(9.0f)
                    close()
                    // Circle of radius 5 about (18, 18), spanning 13 to 23 on both axes. NonZero
                    // sums winding over all subpaths, so the earlier shapes still become holes
                    // even though this circle is drawn after them.
                    moveTo(18.0f, 23.0f)
                    curveTo(16.617f, 23.0f, 15.438f, 22.513f, 14.462f, 21.538f)
                    curveTo(13.488f, 20.563f, 13.0f, 19.383f, 13.0f, 18.0f)
                    curveTo(13.0f, 16.617f, 13.488f, 15.438f, 14.462f, 14.462f)
                    curveTo(15.438f, 13.488f, 16.617f, 13.0f, 18.0f, 13.0f)
                    curveTo(19.383f, 13.0f, 20.563f, 13.488f, 21.538f, 14.462f)
                    curveTo(22.513f, 15.438f, 23.0f, 16.617f, 23.0f, 18.0f)
                    curveTo(23.0f, 19.383f, 22.513f, 20.563f, 21.538f, 21.538f)
                    curveTo(20.563f, 22.513f, 19.383f, 23.0f, 18.0f, 23.0f)
                    close()
                }
            }
        }.build()

        return _recordOrdinances!!
    }

/**
 * Cache for the built vector. It is private to this file, so only the getter above touches it.
 */
private var _recordOrdinances: ImageVector? = null
