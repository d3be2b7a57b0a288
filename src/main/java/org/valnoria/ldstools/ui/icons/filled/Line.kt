/*
 * Lazily builds a 24 by 24 black filled vector icon the first time the AppIcons.Filled.Line
 * extension property is read. The result is cached in the file-private _line field, so later reads
 * get the same ImageVector instance back. The getter first checks that cache; only when it is null
 * does it run ImageVector.Builder with one path block and store the built result. That single path
 * holds one large outer outline plus several smaller closed subpaths inside it. Even-odd filling
 * turns each inner subpath into a transparent hole instead of adding more black.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * An extension property cannot have a backing field of its own, so the cached instance lives in
 * the top-level _line variable below.
 */
public val AppIcons.Filled.Line: ImageVector
    get() {
        // Returning the cached value means the path data is built only once rather than on every
        // read.
        if (_line != null) {
            return _line!!
        }
        // The viewport matches the default size, 24 units over 24 dp, so at default size one path
        // unit draws as one dp.
        _line = ImageVector.Builder(
            name = "Line",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black and there is no stroke, so the stroke alpha, width, cap,
            // join and miter arguments have no visible effect here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer silhouette starts at the top-centre point (12, 3). The first curve
                // reaches the right edge at x = 22 (12 + 10), and the path comes back along the
                // left edge at x = 2 before closing at the start point.
                moveTo(12f, 3f)
                curveToRelative(5.523f, 0f, 10f, 3.585f, 10f, 8.008f)
                curveToRelative(0f, 1.544f, -0.547f, 2.987f, -1.493f, 4.21f)
                curveToRelative(-0.047f, 0.07f, -0.108f, 0.146f, -0.185f, 0.231f)
                lineToRelative(-0.006f, 0.007f)
                arcToRelative(8.67f, 8.67f, 0f, false, true, -1.087f, 1.085f)
                curveToRelative(-2.766f, 2.556f, -7.318f, 5.599f, -7.918f, 5.13f)
                curveToRelative(-0.523f, -0.409f, 0.86f, -2.405f, -0.735f, -2.737f)
                arcToRelative(12.693f, 12.693f, 0f, false, true, -0.332f, -0.042f)
                horizontalLineToRelative(-0.002f)
                curveTo(5.557f, 18.226f, 2f, 14.95f, 2f, 11.008f)
                curveTo(2f, 6.585f, 6.477f, 3f, 12f, 3f)
                close()
                // This subpath lies wholly inside the outer outline, so even-odd filling cuts it
                // out. The 0.523-radius arcs round its corners.
                moveTo(6.198f, 13.562f)
                horizontalLineToRelative(2.017f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, 0.521f, -0.522f)
                verticalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.521f, -0.522f)
                lineTo(6.763f, 12.475f)
                lineTo(6.763f, 9.172f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, -0.522f)
                horizontalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, 0.522f)
                verticalLineToRelative(3.868f)
                curveToRelative(0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                close()
                // This is another cut-out subpath. As a traced example, the arc's -0.521 step and
                // the -1.452 bar take x from 18.695 to 16.722, which is the same x the absolute
                // lineTo(16.722, 11.66) uses further down.
                moveTo(18.695f, 11.137f)
                verticalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.521f, -0.522f)
                horizontalLineToRelative(-1.452f)
                verticalLineToRelative(-0.826f)
                horizontalLineToRelative(1.452f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, 0.521f, -0.521f)
                lineTo(18.695f, 9.18f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.521f, -0.521f)
                horizontalLineToRelative(-2.017f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(3.868f)
                curveToRelative(0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                horizontalLineToRelative(2.017f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, 0.521f, -0.522f)
                verticalLineToRelative(-0.043f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.521f, -0.522f)
                horizontalLineToRelative(-1.452f)
                lineTo(16.722f, 11.66f)
                horizontalLineToRelative(1.452f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, 0.521f, -0.522f)
                close()
                // This subpath mixes absolute and relative commands, so each relative step counts
                // from where the previous command ended. The two arcs and the -0.044 step carry x
                // from 14.967 to 13.881, and the 2.27 vertical step then moves y from 9.172 to
                // 11.442.
                moveTo(14.817f, 13.407f)
                verticalLineToRelative(-0.001f)
                arcToRelative(0.52f, 0.52f, 0f, false, false, 0.15f, -0.366f)
                lineTo(14.967f, 9.172f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.52f, -0.521f)
                horizontalLineToRelative(-0.044f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(2.27f)
                lineTo(11.996f, 8.915f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.453f, -0.263f)
                lineTo(11.5f, 8.652f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(3.868f)
                curveToRelative(0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                horizontalLineToRelative(0.043f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, 0.522f, -0.522f)
                lineTo(12.065f, 10.727f)
                lineToRelative(1.898f, 2.593f)
                arcToRelative(0.533f, 0.533f, 0f, false, false, 0.039f, 0.053f)
                curveToRelative(0.052f, 0.07f, 0.123f, 0.12f, 0.203f, 0.15f)
                curveToRelative(0.06f, 0.025f, 0.128f, 0.039f, 0.197f, 0.039f)
                horizontalLineToRelative(0.044f)
                curveToRelative(0.085f, 0f, 0.169f, -0.021f, 0.244f, -0.061f)
                arcToRelative(0.367f, 0.367f, 0f, false, false, 0.127f, -0.095f)
                close()
                // This is the last hole: a narrow rounded bar running from y = 8.651 to y =
                // 13.562.
                moveTo(9.679f, 13.562f)
                horizontalLineToRelative(0.043f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, 0.522f, -0.522f)
                lineTo(10.244f, 9.172f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, -0.521f)
                lineTo(9.68f, 8.651f)
                arcToRelative(0.523f, 0.523f, 0f, false, false, -0.522f, 0.521f)
                verticalLineToRelative(3.868f)
                curveToRelative(0f, 0.287f, 0.235f, 0.522f, 0.522f, 0.522f)
                close()
            }
        }.build()
        // The non-null assertion cannot fail at this point, because _line was assigned just above.
        return _line!!
    }

/**
 * This cache is null until Line is first read, and nothing in this file resets it afterwards.
 */
private var _line: ImageVector? = null
