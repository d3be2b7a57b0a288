/*
 * Builds a 24 by 24 vector icon from six closed outlines filled in opaque white and exposes it as
 * an extension property on AppIcons.Outlined. The first read runs ImageVector.Builder and stores
 * the result in a file-private field, and each later read returns that stored instance. Two of the
 * outlines lie inside two others and wind the opposite way, which is how the NonZero fill cuts
 * rings out of them.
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

val AppIcons.Outlined.MembersWithoutCallings: ImageVector
    get() {
        if (_memberswithoutcallings != null) {
            return _memberswithoutcallings!!
        }
        _memberswithoutcallings = ImageVector.Builder(
            name = "Memberswithoutcallings",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Rectangle from x 20 to 22 and y 7 to 13. It starts mid-edge at (20, 12), so the
                // last step returns to that point.
                moveTo(20.0f, 12.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(12.0f)
                close()
                moveTo(20.0f, 17.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                close()
                // Outer edge of the lower shape. Its inner edge, the subpath starting at (10,
                // 14.9), runs the other way and leaves a band 1.9 units thick: the bottom runs
                // from y 18.1 to 20 and the sides from x 2 to 3.9.
                moveTo(10.0f, 13.0f)
                curveTo(12.67f, 13.0f, 18.0f, 14.34f, 18.0f, 17.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(17.0f)
                curveTo(2.0f, 14.34f, 7.33f, 13.0f, 10.0f, 13.0f)
                close()
                // Circle of radius 4 around (10, 8), drawn as eight cubic arcs. Points such as
                // (12.828, 5.172) lie 4 × 0.707 from the centre on each axis, at the 45-degree
                // mark.
                moveTo(10.0f, 4.0f)
                curveTo(11.061f, 4.0f, 12.078f, 4.421f, 12.828f, 5.172f)
                curveTo(13.579f, 5.922f, 14.0f, 6.939f, 14.0f, 8.0f)
                curveTo(14.0f, 9.061f, 13.579f, 10.078f, 12.828f, 10.828f)
                curveTo(12.078f, 11.579f, 11.061f, 12.0f, 10.0f, 12.0f)
                curveTo(8.939f, 12.0f, 7.922f, 11.579f, 7.172f, 10.828f)
                curveTo(6.421f, 10.078f, 6.0f, 9.061f, 6.0f, 8.0f)
                curveTo(6.0f, 6.939f, 6.421f, 5.922f, 7.172f, 5.172f)
                curveTo(7.922f, 4.421f, 8.939f, 4.0f, 10.0f, 4.0f)
                close()
                moveTo(10.0f, 14.9f)
                curveTo(7.03f, 14.9f, 3.9f, 16.36f, 3.9f, 17.0f)
                verticalLineTo(18.1f)
                horizontalLineTo(16.1f)
                verticalLineTo(17.0f)
                curveTo(16.1f, 16.36f, 12.97f, 14.9f, 10.0f, 14.9f)
                close()
                // A radius-2.1 circle around the same centre, traced top, left, bottom, right,
                // while the radius-4 circle goes top, right, bottom, left. NonZero therefore
                // leaves a ring 1.9 units wide.
                moveTo(10.0f, 5.9f)
                curveTo(9.443f, 5.9f, 8.909f, 6.121f, 8.515f, 6.515f)
                curveTo(8.121f, 6.909f, 7.9f, 7.443f, 7.9f, 8.0f)
                curveTo(7.9f, 8.557f, 8.121f, 9.091f, 8.515f, 9.485f)
                curveTo(8.909f, 9.879f, 9.443f, 10.1f, 10.0f, 10.1f)
                curveTo(10.557f, 10.1f, 11.091f, 9.879f, 11.485f, 9.485f)
                curveTo(11.879f, 9.091f, 12.1f, 8.557f, 12.1f, 8.0f)
                curveTo(12.1f, 7.443f, 11.879f, 6.909f, 11.485f, 6.515f)
                curveTo(11.091f, 6.121f, 10.557f, 5.9f, 10.0f, 5.9f)
                close()
            }
        }.build()

        return _memberswithoutcallings!!
    }

/**
 * File-private field, so only the getter above ever assigns it.
 */
private var _memberswithoutcallings: ImageVector? = null
