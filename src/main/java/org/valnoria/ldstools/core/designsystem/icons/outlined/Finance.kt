/*
 * Builds a 24 by 24 vector icon once and keeps it in a private file-level variable, so later reads
 * return the stored ImageVector. The getter builds one white-filled path with four closed
 * outlines. The first outline is an L-shaped axis along the left and bottom edges. The other three
 * are vertical bars with rounded corners that stand on a common baseline just above the bottom arm
 * of the axis.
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

val AppIcons.Outlined.Finance: ImageVector
    get() {
        // Return the cached vector when it exists, so the path is only built on the first read.
        if (_finance != null) {
            return _finance!!
        }
        // One viewport unit equals one dp at the default 24 dp size.
        _finance = ImageVector.Builder(
            name = "Finance",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // With stroke null, only the fill is drawn, so the stroke settings below do
                // nothing.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // Axis outline: a vertical arm from x 3 to 5 and a horizontal arm from y 19 to
                    // 21. The arm ends are round caps of radius 1, for example centred at (4,4)
                    // and (20,20).
                    moveTo(5f, 21f)
                    // The outer bottom-left corner is rounded with radius 2 around (5,19), going
                    // from (5,21) to (3,19).
                    curveTo(4.45f, 21f, 3.979f, 20.804f, 3.588f, 20.413f)
                    curveTo(3.196f, 20.021f, 3f, 19.55f, 3f, 19f)
                    verticalLineTo(4f)
                    // Each quarter-circle of radius 1 is drawn as two cubic segments. Here the cap
                    // goes from (3,4) through (3.287,3.287) to (4,3).
                    curveTo(3f, 3.717f, 3.096f, 3.479f, 3.287f, 3.287f)
                    curveTo(3.479f, 3.096f, 3.717f, 3f, 4f, 3f)
                    curveTo(4.283f, 3f, 4.521f, 3.096f, 4.713f, 3.287f)
                    curveTo(4.904f, 3.479f, 5f, 3.717f, 5f, 4f)
                    verticalLineTo(19f)
                    horizontalLineTo(20f)
                    curveTo(20.283f, 19f, 20.521f, 19.096f, 20.712f, 19.288f)
                    curveTo(20.904f, 19.479f, 21f, 19.717f, 21f, 20f)
                    curveTo(21f, 20.283f, 20.904f, 20.521f, 20.712f, 20.712f)
                    curveTo(20.521f, 20.904f, 20.283f, 21f, 20f, 21f)
                    horizontalLineTo(5f)
                    close()
                    // First bar spans x 6 to 10 and y 9 to 18, so it is 9 units tall with corners
                    // of radius 1.
                    moveTo(7f, 18f)
                    curveTo(6.717f, 18f, 6.479f, 17.904f, 6.287f, 17.712f)
                    curveTo(6.096f, 17.521f, 6f, 17.283f, 6f, 17f)
                    verticalLineTo(10f)
                    curveTo(6f, 9.717f, 6.096f, 9.479f, 6.287f, 9.288f)
                    curveTo(6.479f, 9.096f, 6.717f, 9f, 7f, 9f)
                    horizontalLineTo(9f)
                    curveTo(9.283f, 9f, 9.521f, 9.096f, 9.712f, 9.288f)
                    curveTo(9.904f, 9.479f, 10f, 9.717f, 10f, 10f)
                    verticalLineTo(17f)
                    curveTo(10f, 17.283f, 9.904f, 17.521f, 9.712f, 17.712f)
                    curveTo(9.521f, 17.904f, 9.283f, 18f, 9f, 18f)
                    horizontalLineTo(7f)
                    close()
                    // Second bar spans x 11 to 15 and y 4 to 18, which makes it the tallest at 14
                    // units.
                    moveTo(12f, 18f)
                    curveTo(11.717f, 18f, 11.479f, 17.904f, 11.288f, 17.712f)
                    curveTo(11.096f, 17.521f, 11f, 17.283f, 11f, 17f)
                    verticalLineTo(5f)
                    curveTo(11f, 4.717f, 11.096f, 4.479f, 11.288f, 4.287f)
                    curveTo(11.479f, 4.096f, 11.717f, 4f, 12f, 4f)
                    horizontalLineTo(14f)
                    curveTo(14.283f, 4f, 14.521f, 4.096f, 14.712f, 4.287f)
                    curveTo(14.904f, 4.479f, 15f, 4.717f, 15f, 5f)
                    verticalLineTo(17f)
                    curveTo(15f, 17.283f, 14.904f, 17.521f, 14.712f, 17.712f)
                    curveTo(14.521f, 17.904f, 14.283f, 18f, 14f, 18f)
                    horizontalLineTo(12f)
                    close()
                    // Third bar spans x 16 to 20 and y 13 to 18, so it is only 5 units tall. All
                    // three bars end at y 18, leaving a 1 unit gap above the axis arm that starts
                    // at 19.
                    moveTo(17f, 18f)
                    curveTo(16.717f, 18f, 16.479f, 17.904f, 16.288f, 17.712f)
                    curveTo(16.096f, 17.521f, 16f, 17.283f, 16f, 17f)
                    verticalLineTo(14f)
                    curveTo(16f, 13.717f, 16.096f, 13.479f, 16.288f, 13.288f)
                    curveTo(16.479f, 13.096f, 16.717f, 13f, 17f, 13f)
                    horizontalLineTo(19f)
                    curveTo(19.283f, 13f, 19.521f, 13.096f, 19.712f, 13.288f)
                    curveTo(19.904f, 13.479f, 20f, 13.717f, 20f, 14f)
                    verticalLineTo(17f)
                    curveTo(20f, 17.283f, 19.904f, 17.521f, 19.712f, 17.712f)
                    curveTo(19.521f, 17.904f, 19.283f, 18f, 19f, 18f)
                    horizontalLineTo(17f)
                    close()
                }
            }
        }.build()
        // This is non-null because it was assigned just above.
        return _finance!!
    }

/**
 * Holds the built icon. It is null until the first read of the property.
 */
private var _finance: ImageVector? = null
