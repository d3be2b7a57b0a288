/*
 * Builds a 24 by 24 icon once and keeps it in a private variable for reuse. Its single
 * black-filled path holds two outlines: an arrow pointing right into a house outline, and the
 * house itself, whose left wall has a gap where the arrow's shaft enters.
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

val AppIcons.Outlined.HomeImport: ImageVector
    get() {
        if (_homeImport != null) {
            return _homeImport!!
        }
        _homeImport = ImageVector.Builder(
            name = "Outlined.HomeImport",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // There is no group and stroke is null, so the path is only filled.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The arrow's tip is at (15,13), inside the house, and its shaft runs from x 2 to
                // 11 at y 12 to 14. The contour is left open, and filling closes it from (11,17)
                // back to the tip.
                moveTo(15.0f, 13.0f)
                lineTo(11.0f, 9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.0f)
                // House outline with its apex at (12,2). The left wall only spans y 16 to 21 and
                // the roof ends at (4,10), leaving the opening from y 10 to 16 that the shaft
                // passes through.
                moveTo(22.0f, 12.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(11.0f)
                lineTo(12.0f, 5.0f)
                lineTo(7.0f, 10.0f)
                horizontalLineTo(4.0f)
                lineTo(12.0f, 2.0f)
                lineTo(22.0f, 12.0f)
                close()
            }
        }.build()
        return _homeImport!!
    }

/**
 * Holds the built icon. It is null until the getter first runs.
 */
private var _homeImport: ImageVector? = null
