/*
 * Builds a 24 by 24 dp black vector icon the first time it is read and keeps it in a file-private
 * variable, so later reads return that same ImageVector. The icon is one path filled with the
 * even-odd rule. Its first closed subpath draws a rounded outline with a tail at its lower edge.
 * Four more subpaths lie inside that outline, and even-odd filling turns each of them into a
 * transparent cut-out.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * The getter runs the Builder only when the cache is still null. When it runs, it stores the built
 * vector in _line and then returns the stored value.
 */
val AppIcons.Filled.Line: ImageVector
    get() {
        if (_line != null) {
            return _line!!
        }
        // The viewport and the default size are both 24, so one path unit equals one dp at default
        // size. If a caller draws the icon at 48 dp, every coordinate below is doubled.
        _line = Builder(name = "Line", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd is what turns the inner subpaths into holes. A point that is inside both the
            // outer outline and one inner subpath is crossed by an even number of edges, so it
            // stays unfilled no matter which way each subpath is drawn. With NonZero, the result
            // would depend on each subpath's winding direction.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer outline starts at top centre (12,3) and sweeps right to (22,11.008). A
                // run of small relative steps then forms the tail, which dips to about
                // (11.31,21.67), turns back up to (10.58,18.93), and reaches the left side at
                // (2,11.008) before closing at the start.
                moveTo(12.0f, 3.0f)
                curveToRelative(5.523f, 0.0f, 10.0f, 3.585f, 10.0f, 8.008f)
                curveToRelative(0.0f, 1.544f, -0.547f, 2.987f, -1.493f, 4.21f)
                curveToRelative(-0.047f, 0.07f, -0.108f, 0.146f, -0.185f, 0.231f)
                lineToRelative(-0.006f, 0.007f)
                arcToRelative(8.67f, 8.67f, 0.0f, false, true, -1.087f, 1.085f)
                curveToRelative(-2.766f, 2.556f, -7.318f, 5.599f, -7.918f, 5.13f)
                curveToRelative(-0.523f, -0.409f, 0.86f, -2.405f, -0.735f, -2.737f)
                arcToRelative(12.693f, 12.693f, 0.0f, false, true, -0.332f, -0.042f)
                horizontalLineToRelative(-0.002f)
                curveTo(5.557f, 18.226f, 2.0f, 14.95f, 2.0f, 11.008f)
                curveTo(2.0f, 6.585f, 6.477f, 3.0f, 12.0f, 3.0f)
                close()
                // The first cut-out is an L shape. A foot runs right 2.017 units from
                // (6.198,13.562). A stem at x 6.763 rises from y 12.475 to 9.172 and has a
                // 0.522-radius rounded top. The last relative curve rounds the corner from
                // (5.676,13.04) back to the start.
                moveTo(6.198f, 13.562f)
                horizontalLineToRelative(2.017f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, 0.521f, -0.522f)
                verticalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.521f, -0.522f)
                lineTo(6.763f, 12.475f)
                lineTo(6.763f, 9.172f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, -0.522f)
                horizontalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, 0.522f)
                verticalLineToRelative(3.868f)
                curveToRelative(0.0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                close()
                // The second cut-out is an E shape. Its stem runs from x 15.635 to 16.722. Three
                // bars reach right to x 18.695 across y 8.659–9.746, 10.572–11.66 and
                // 12.483–13.57. The bars are separated by gaps of about 0.826 units, and those
                // gaps come from the 1.452-unit insets.
                moveTo(18.695f, 11.137f)
                verticalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.521f, -0.522f)
                horizontalLineToRelative(-1.452f)
                verticalLineToRelative(-0.826f)
                horizontalLineToRelative(1.452f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, 0.521f, -0.521f)
                lineTo(18.695f, 9.18f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.521f, -0.521f)
                horizontalLineToRelative(-2.017f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(3.868f)
                curveToRelative(0.0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                horizontalLineToRelative(2.017f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, 0.521f, -0.522f)
                verticalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.521f, -0.522f)
                horizontalLineToRelative(-1.452f)
                lineTo(16.722f, 11.66f)
                horizontalLineToRelative(1.452f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, 0.521f, -0.522f)
                close()
                // The third cut-out is an N shape with strokes at x 10.978–12.065 and
                // 13.881–14.967. Two diagonal edges join them: one from (13.881,11.442) to
                // (11.996,8.915), and one from (12.065,10.727) to (13.963,13.32). The tiny curves
                // after the second diagonal round its lower corner back to (14.817,13.406).
                moveTo(14.817f, 13.407f)
                verticalLineToRelative(-0.001f)
                arcToRelative(0.52f, 0.52f, 0.0f, false, false, 0.15f, -0.366f)
                lineTo(14.967f, 9.172f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.52f, -0.521f)
                horizontalLineToRelative(-0.044f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(2.27f)
                lineTo(11.996f, 8.915f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.453f, -0.263f)
                lineTo(11.5f, 8.652f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(3.868f)
                curveToRelative(0.0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                horizontalLineToRelative(0.043f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, 0.522f, -0.522f)
                lineTo(12.065f, 10.727f)
                lineToRelative(1.898f, 2.593f)
                arcToRelative(0.533f, 0.533f, 0.0f, false, false, 0.039f, 0.053f)
                curveToRelative(0.052f, 0.07f, 0.123f, 0.12f, 0.203f, 0.15f)
                curveToRelative(0.06f, 0.025f, 0.128f, 0.039f, 0.197f, 0.039f)
                horizontalLineToRelative(0.044f)
                curveToRelative(0.085f, 0.0f, 0.169f, -0.021f, 0.244f, -0.061f)
                arcToRelative(0.367f, 0.367f, 0.0f, false, false, 0.127f, -0.095f)
                close()
                // The fourth cut-out is an upright bar from x 9.158 to 10.244 and y 8.651 to
                // 13.562, with rounded ends. Even-odd filling does not depend on the order in
                // which subpaths are added, so this bar can come after the N even though it sits
                // to the left of it.
                moveTo(9.679f, 13.562f)
                horizontalLineToRelative(0.043f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, 0.522f, -0.522f)
                lineTo(10.244f, 9.172f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, -0.521f)
                lineTo(9.68f, 8.651f)
                arcToRelative(0.523f, 0.523f, 0.0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(3.868f)
                curveToRelative(0.0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                close()
            }
        }
            .build()
        return _line!!
    }

/**
 * Cache behind the Line getter. It starts as null, is assigned only by the getter while it is
 * null, and nothing in this file resets it.
 */
private var _line: ImageVector? = null
