/*
 * Builds a 24 by 24 dp opaque white vector in a 24-unit viewport, so one unit equals one dp. The
 * result is cached in a file-private nullable var: the getter returns it when set, and otherwise
 * builds it once and stores it. The single path holds a ring, a rounded block with a hole in it,
 * and three rounded bars on the left. All subpaths share the fill and the NonZero rule.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Outlined.PatientList: ImageVector
    get() {
        // The cache is a mutable top-level property, so no smart cast applies after the null test.
        // The !! reads it as non-null here and again at the end.
        if (_patientList != null) {
            return _patientList!!
        }
        _patientList = Builder(name = "PatientList", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer circle of radius 3 around (16, 11), drawn as eight 45 degree cubic arcs.
                // The first arc ends at (13.875, 13.125), near 16 minus 3 times 0.707 and 11 plus
                // 3 times 0.707.
                moveTo(16.0f, 14.0f)
                curveTo(15.167f, 14.0f, 14.458f, 13.708f, 13.875f, 13.125f)
                curveTo(13.292f, 12.542f, 13.0f, 11.833f, 13.0f, 11.0f)
                curveTo(13.0f, 10.167f, 13.292f, 9.458f, 13.875f, 8.875f)
                curveTo(14.458f, 8.292f, 15.167f, 8.0f, 16.0f, 8.0f)
                curveTo(16.833f, 8.0f, 17.542f, 8.292f, 18.125f, 8.875f)
                curveTo(18.708f, 9.458f, 19.0f, 10.167f, 19.0f, 11.0f)
                curveTo(19.0f, 11.833f, 18.708f, 12.542f, 18.125f, 13.125f)
                curveTo(17.542f, 13.708f, 16.833f, 14.0f, 16.0f, 14.0f)
                close()
                // Outer edge of a block spanning x 10 to 22 and y 15 to 20, with radius 1 corners
                // at the bottom.
                moveTo(11.0f, 20.0f)
                curveTo(10.717f, 20.0f, 10.479f, 19.904f, 10.288f, 19.712f)
                curveTo(10.096f, 19.521f, 10.0f, 19.283f, 10.0f, 19.0f)
                verticalLineTo(18.1f)
                curveTo(10.0f, 17.75f, 10.083f, 17.417f, 10.25f, 17.1f)
                curveTo(10.417f, 16.783f, 10.65f, 16.533f, 10.95f, 16.35f)
                curveTo(11.7f, 15.9f, 12.496f, 15.563f, 13.337f, 15.337f)
                curveTo(14.179f, 15.113f, 15.067f, 15.0f, 16.0f, 15.0f)
                curveTo(16.933f, 15.0f, 17.821f, 15.113f, 18.663f, 15.337f)
                curveTo(19.504f, 15.563f, 20.3f, 15.9f, 21.05f, 16.35f)
                curveTo(21.35f, 16.533f, 21.583f, 16.783f, 21.75f, 17.1f)
                curveTo(21.917f, 17.417f, 22.0f, 17.75f, 22.0f, 18.1f)
                verticalLineTo(19.0f)
                curveTo(22.0f, 19.283f, 21.904f, 19.521f, 21.712f, 19.712f)
                curveTo(21.521f, 19.904f, 21.283f, 20.0f, 21.0f, 20.0f)
                horizontalLineTo(11.0f)
                close()
                // Traced opposite to the block above, so under NonZero its winding cancels and the
                // area between y 17 and 18 is left empty.
                moveTo(12.15f, 18.0f)
                horizontalLineTo(19.85f)
                curveTo(19.267f, 17.667f, 18.65f, 17.417f, 18.0f, 17.25f)
                curveTo(17.35f, 17.083f, 16.683f, 17.0f, 16.0f, 17.0f)
                curveTo(15.317f, 17.0f, 14.65f, 17.083f, 14.0f, 17.25f)
                curveTo(13.35f, 17.417f, 12.733f, 17.667f, 12.15f, 18.0f)
                close()
                // A radius 1 circle at (16, 11), running the other way round from the outer
                // circle, which turns the disc into a ring. If either direction were reversed, the
                // centre would fill.
                moveTo(16.0f, 12.0f)
                curveTo(16.283f, 12.0f, 16.521f, 11.904f, 16.712f, 11.712f)
                curveTo(16.904f, 11.521f, 17.0f, 11.283f, 17.0f, 11.0f)
                curveTo(17.0f, 10.717f, 16.904f, 10.479f, 16.712f, 10.288f)
                curveTo(16.521f, 10.096f, 16.283f, 10.0f, 16.0f, 10.0f)
                curveTo(15.717f, 10.0f, 15.479f, 10.096f, 15.288f, 10.288f)
                curveTo(15.096f, 10.479f, 15.0f, 10.717f, 15.0f, 11.0f)
                curveTo(15.0f, 11.283f, 15.096f, 11.521f, 15.288f, 11.712f)
                curveTo(15.479f, 11.904f, 15.717f, 12.0f, 16.0f, 12.0f)
                close()
                // Bar from y 12 to 14. Its flat edges run from x 4 to 10, and its ends are half
                // circles of radius 1 about (4, 13) and (10, 13), so it reaches from x 3 to 11.
                moveTo(10.0f, 14.0f)
                horizontalLineTo(4.0f)
                curveTo(3.717f, 14.0f, 3.479f, 13.904f, 3.287f, 13.712f)
                curveTo(3.096f, 13.521f, 3.0f, 13.283f, 3.0f, 13.0f)
                curveTo(3.0f, 12.717f, 3.096f, 12.479f, 3.287f, 12.288f)
                curveTo(3.479f, 12.096f, 3.717f, 12.0f, 4.0f, 12.0f)
                horizontalLineTo(10.0f)
                curveTo(10.283f, 12.0f, 10.521f, 12.096f, 10.712f, 12.288f)
                curveTo(10.904f, 12.479f, 11.0f, 12.717f, 11.0f, 13.0f)
                curveTo(11.0f, 13.283f, 10.904f, 13.521f, 10.712f, 13.712f)
                curveTo(10.521f, 13.904f, 10.283f, 14.0f, 10.0f, 14.0f)
                close()
                // Top bar, built the same way, spanning y 4 to 6 with its ends at x 3 and 15.
                moveTo(14.0f, 6.0f)
                horizontalLineTo(4.0f)
                curveTo(3.717f, 6.0f, 3.479f, 5.904f, 3.287f, 5.713f)
                curveTo(3.096f, 5.521f, 3.0f, 5.283f, 3.0f, 5.0f)
                curveTo(3.0f, 4.717f, 3.096f, 4.479f, 3.287f, 4.287f)
                curveTo(3.479f, 4.096f, 3.717f, 4.0f, 4.0f, 4.0f)
                horizontalLineTo(14.0f)
                curveTo(14.283f, 4.0f, 14.521f, 4.096f, 14.712f, 4.287f)
                curveTo(14.904f, 4.479f, 15.0f, 4.717f, 15.0f, 5.0f)
                curveTo(15.0f, 5.283f, 14.904f, 5.521f, 14.712f, 5.713f)
                curveTo(14.521f, 5.904f, 14.283f, 6.0f, 14.0f, 6.0f)
                close()
                // Middle bar with a round left end, but its right side is one slanted curve from
                // (12, 8) down to (11.1, 10) instead of a half circle.
                moveTo(11.1f, 10.0f)
                horizontalLineTo(4.0f)
                curveTo(3.717f, 10.0f, 3.479f, 9.904f, 3.287f, 9.712f)
                curveTo(3.096f, 9.521f, 3.0f, 9.283f, 3.0f, 9.0f)
                curveTo(3.0f, 8.717f, 3.096f, 8.479f, 3.287f, 8.288f)
                curveTo(3.479f, 8.096f, 3.717f, 8.0f, 4.0f, 8.0f)
                horizontalLineTo(12.0f)
                curveTo(11.767f, 8.283f, 11.579f, 8.592f, 11.438f, 8.925f)
                curveTo(11.296f, 9.258f, 11.183f, 9.617f, 11.1f, 10.0f)
                close()
            }
        }
        .build()
        return _patientList!!
    }

private var _patientList: ImageVector? = null
