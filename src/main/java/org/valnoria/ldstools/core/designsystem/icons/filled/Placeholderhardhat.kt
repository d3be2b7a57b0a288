/*
 * Builds a 24 dp black disc icon the first time it is read and keeps it in a file-private
 * variable. Three more subpaths sit inside the disc, shaped like shoulders, a face and a hat. Each
 * is traced in the opposite rotational direction to the disc, so under non-zero filling their
 * winding cancels the disc's and they render as transparent cut-outs.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

val AppIcons.Filled.PlaceholderHardHat: ImageVector
    get() {
        if (_placeholderHardHat != null) {
            return _placeholderHardHat!!
        }
        _placeholderHardHat = Builder(name = "PlaceholderHardHat", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The disc is drawn as four cubic curves, going from bottom centre through right,
                // top and left. The control offset 6.6274 is 12 × 0.5523, the usual factor for
                // approximating a quarter circle of radius 12 with a single cubic.
                moveTo(12.0f, 24.0f)
                curveTo(18.6274f, 24.0f, 24.0f, 18.6274f, 24.0f, 12.0f)
                curveTo(24.0f, 5.3726f, 18.6274f, 0.0f, 12.0f, 0.0f)
                curveTo(5.3726f, 0.0f, 0.0f, 5.3726f, 0.0f, 12.0f)
                curveTo(0.0f, 18.6274f, 5.3726f, 24.0f, 12.0f, 24.0f)
                close()
                // Shoulders: a dome from x 6 to 18 that peaks at y 14.2737, squared off along y
                // 19.2.
                moveTo(6.0f, 17.5579f)
                curveTo(6.0f, 15.7434f, 8.685f, 14.2737f, 12.0f, 14.2737f)
                curveTo(15.315f, 14.2737f, 18.0f, 15.7434f, 18.0f, 17.5579f)
                verticalLineTo(19.2f)
                horizontalLineTo(6.0f)
                verticalLineTo(17.5579f)
                close()
                // Face: a flat top along y 9.3474 from x 9 to 15, with a rounded lower edge whose
                // lowest point is (12,12.6316).
                moveTo(9.8787f, 11.6697f)
                curveTo(9.3161f, 11.0537f, 9.0f, 10.2184f, 9.0f, 9.3474f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 10.2184f, 14.6839f, 11.0537f, 14.1213f, 11.6697f)
                curveTo(13.5587f, 12.2856f, 12.7956f, 12.6316f, 12.0f, 12.6316f)
                curveTo(11.2044f, 12.6316f, 10.4413f, 12.2856f, 9.8787f, 11.6697f)
                close()
                // Hat: a narrow ridge between x 11.25 and 12.75 that runs from y 3.6 down to
                // 6.4737, with flanks curving out from y 4.4211. The brim's bottom edge lies along
                // y 8.5263 from x 8.25 to 15.75.
                moveTo(11.25f, 4.0105f)
                curveTo(11.25f, 3.7724f, 11.4f, 3.6f, 11.625f, 3.6f)
                horizontalLineTo(12.375f)
                curveTo(12.6075f, 3.6f, 12.75f, 3.7724f, 12.75f, 4.0105f)
                verticalLineTo(6.4737f)
                horizontalLineTo(13.5f)
                verticalLineTo(4.4211f)
                curveTo(13.5f, 4.4211f, 15.1875f, 5.1272f, 15.1875f, 7.5f)
                curveTo(15.1875f, 7.5f, 15.7125f, 7.615f, 15.75f, 8.5263f)
                horizontalLineTo(8.25f)
                curveTo(8.25f, 7.615f, 8.8125f, 7.5f, 8.8125f, 7.5f)
                curveTo(8.8125f, 5.1272f, 10.5f, 4.4211f, 10.5f, 4.4211f)
                verticalLineTo(6.4737f)
                horizontalLineTo(11.25f)
                verticalLineTo(4.0105f)
                close()
            }
        }
            .build()
        return _placeholderHardHat!!
    }

/**
 * Cache for the getter. It stays null until the first read builds the icon.
 */
private var _placeholderHardHat: ImageVector? = null
