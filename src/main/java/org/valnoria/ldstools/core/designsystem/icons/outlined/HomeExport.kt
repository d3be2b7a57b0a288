/*
 * Builds a 24 by 24 icon once and caches it in a private variable for later reads. Its single
 * black-filled path holds two outlines: a right-pointing arrow, and a house outline whose right
 * wall has a gap the arrow passes through.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

val AppIcons.Outlined.HomeExport: ImageVector
    get() {
        if (_homeExport != null) {
            return _homeExport!!
        }
        _homeExport = ImageVector.Builder(
            name = "Outlined.HomeExport",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The path sits directly in the builder with no group. Since stroke is null, only the
            // fill draws.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrow's tip is at (24,13) and its shaft runs from x 11 to 20 at y 12 to 14.
                // This contour is never closed. Filling closes it with a straight edge from
                // (20,17) back to the tip.
                moveTo(24.0f, 13.0f)
                lineTo(20.0f, 9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                // House outline with its roof apex at (10,2). Its right wall is open from y 10 to
                // 16, which leaves room for the arrow shaft at y 12 to 14.
                moveTo(18.0f, 16.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(0.0f)
                lineTo(10.0f, 2.0f)
                lineTo(18.0f, 10.0f)
                horizontalLineTo(15.0f)
                lineTo(10.0f, 5.0f)
                lineTo(4.0f, 11.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(18.0f)
                close()
            }
        }.build()
        return _homeExport!!
    }

/**
 * Cache for the built vector, filled on first access.
 */
private var _homeExport: ImageVector? = null
