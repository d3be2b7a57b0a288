/*
 * Builds a 24 by 24 vector icon on first read and stores it in a private file-level variable, so
 * later reads reuse the stored ImageVector instead of rebuilding it. The getter checks that cache
 * first. Otherwise it builds one group holding a single white-filled path made of four closed
 * outlines, assigns the result to the cache and returns it.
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

val AppIcons.Outlined.Feedback: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path data is not traced
        // again.
        if (_feedback != null) {
            return _feedback!!
        }
        // The viewport matches the default size, so one path unit draws as one dp at the default
        // size.
        _feedback = ImageVector.Builder(
            name = "Feedback",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // Stroke is null, so only the fill is painted and the width, cap, join and miter
                // values have no visible effect.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Right-pointing arrow with its tip at (22,17) and a shaft 2 units thick, from
                    // y 16 to 18, starting at x 14.
                    moveTo(18f, 21f)
                    lineTo(16.6f, 19.6f)
                    lineTo(18.175f, 18f)
                    horizontalLineTo(14f)
                    verticalLineTo(16f)
                    horizontalLineTo(18.175f)
                    lineTo(16.6f, 14.4f)
                    lineTo(18f, 13f)
                    lineTo(22f, 17f)
                    lineTo(18f, 21f)
                    close()
                    // A single outline traces the outer frame and then its inner edge back, with
                    // corners of radius 2 and a tail running down to (3,21) at the bottom left.
                    moveTo(3f, 21f)
                    verticalLineTo(6f)
                    curveTo(3f, 5.45f, 3.196f, 4.979f, 3.588f, 4.588f)
                    curveTo(3.979f, 4.196f, 4.45f, 4f, 5f, 4f)
                    horizontalLineTo(17f)
                    curveTo(17.55f, 4f, 18.021f, 4.196f, 18.413f, 4.588f)
                    curveTo(18.804f, 4.979f, 19f, 5.45f, 19f, 6f)
                    verticalLineTo(11.075f)
                    // These curves and the ones at the bottom edge follow a circle of radius 6
                    // around the arrow's middle (18,17), since 17-11=6 and 18-12=6, so the frame
                    // keeps clear of the arrow.
                    curveTo(18.833f, 11.042f, 18.667f, 11.021f, 18.5f, 11.012f)
                    curveTo(18.333f, 11.004f, 18.167f, 11f, 18f, 11f)
                    curveTo(17.833f, 11f, 17.667f, 11.004f, 17.5f, 11.012f)
                    curveTo(17.333f, 11.021f, 17.167f, 11.042f, 17f, 11.075f)
                    verticalLineTo(6f)
                    horizontalLineTo(5f)
                    verticalLineTo(16f)
                    horizontalLineTo(12.075f)
                    curveTo(12.042f, 16.167f, 12.021f, 16.333f, 12.012f, 16.5f)
                    curveTo(12.004f, 16.667f, 12f, 16.833f, 12f, 17f)
                    curveTo(12f, 17.167f, 12.004f, 17.333f, 12.012f, 17.5f)
                    curveTo(12.021f, 17.667f, 12.042f, 17.833f, 12.075f, 18f)
                    horizontalLineTo(6f)
                    lineTo(3f, 21f)
                    close()
                    // Two bars are cut out here: one 8 units wide at y 8 to 10 and one 5 units
                    // wide at y 12 to 14.
                    moveTo(7f, 10f)
                    horizontalLineTo(15f)
                    verticalLineTo(8f)
                    horizontalLineTo(7f)
                    verticalLineTo(10f)
                    close()
                    moveTo(7f, 14f)
                    horizontalLineTo(12f)
                    verticalLineTo(12f)
                    horizontalLineTo(7f)
                    verticalLineTo(14f)
                    close()
                }
            }
        }.build()
        // This cannot be null here, because the builder result was just assigned.
        return _feedback!!
    }

/**
 * Cache for the built icon. It stays null until the getter first runs.
 */
private var _feedback: ImageVector? = null
