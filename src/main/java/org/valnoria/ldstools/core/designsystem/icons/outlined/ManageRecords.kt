/*
 * Builds a 24 by 24 vector icon from seven closed outlines filled in opaque black and exposes it
 * as an extension property on AppIcons.Outlined. The getter builds the vector once, keeps it in a
 * file-private nullable field, and hands back that same instance on every later read.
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

val AppIcons.Outlined.ManageRecords: ImageVector
    get() {
        if (_manageRecords != null) {
            return _manageRecords!!
        }
        _manageRecords = ImageVector.Builder(
            name = "ManageRecords",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under NonZero fill, a nested contour becomes a hole only when it winds the opposite
            // way to the contour around it. Stroke is null, so the stroke settings draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18.0f, 12.13f)
                // verticalLineTo and horizontalLineTo change only one coordinate. From (18, 12.13)
                // this step goes to (18, 10), and the next goes to (20, 10).
                verticalLineTo(10.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(10.3f)
                curveTo(19.78f, 10.42f, 19.57f, 10.56f, 19.39f, 10.74f)
                lineTo(18.0f, 12.13f)
                close()
                moveTo(9.5f, 11.0f)
                curveTo(9.22f, 11.0f, 9.0f, 11.22f, 9.0f, 11.5f)
                verticalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(11.5f)
                curveTo(15.0f, 11.22f, 14.78f, 11.0f, 14.5f, 11.0f)
                horizontalLineTo(9.5f)
                close()
                moveTo(6.0f, 10.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(19.13f)
                lineTo(11.13f, 19.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(10.0f)
                close()
                // This is the outer rectangle, x 3 to 21 and y 3 to 9, traced left, up, right,
                // then down.
                moveTo(21.0f, 9.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(9.0f)
                close()
                // This inner rectangle, x 5 to 19 and y 5 to 7, is traced left, down, right, then
                // up, the opposite turn to the rectangle above. NonZero therefore leaves it empty,
                // and a frame 2 units thick remains.
                moveTo(19.0f, 5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                close()
                moveTo(13.0f, 19.96f)
                verticalLineTo(22.0f)
                horizontalLineTo(15.04f)
                lineTo(21.17f, 15.88f)
                lineTo(19.13f, 13.83f)
                lineTo(13.0f, 19.96f)
                close()
                moveTo(22.85f, 13.47f)
                lineTo(21.53f, 12.15f)
                curveTo(21.33f, 11.95f, 21.0f, 11.95f, 20.81f, 12.15f)
                lineTo(19.83f, 13.13f)
                lineTo(21.87f, 15.17f)
                lineTo(22.85f, 14.19f)
                curveTo(23.05f, 14.0f, 23.05f, 13.67f, 22.85f, 13.47f)
                close()
            }
        }.build()

        return _manageRecords!!
    }

/**
 * File-private cache that stays null until the first read builds the vector.
 */
private var _manageRecords: ImageVector? = null
