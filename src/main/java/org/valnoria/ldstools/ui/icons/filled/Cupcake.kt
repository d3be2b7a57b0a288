/*
 * Lazily builds a grey icon in a 22 by 21 viewport, shown at 24 dp square, the first time
 * AppIcons.Filled.Cupcake is read. It caches the result in a private variable and returns the same
 * instance on later reads.
 */
package org.valnoria.ldstools.ui.icons.filled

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

@Suppress("ObjectPropertyName")
private var _cupcake: ImageVector? = null

public val AppIcons.Filled.Cupcake: ImageVector
    get() {
        if (_cupcake != null) {
            return _cupcake!!
        }
        _cupcake = Builder(
            name = "Cupcake", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 22.0f,
            viewportHeight = 21.0f
        ).apply {
            // The fill is a fixed opaque grey, 0xFF53575B, rather than black. None of the subpaths
            // overlap, so NonZero winding does not change which areas are filled.
            path(
                fill = SolidColor(Color(0xFF53575B)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Eight cubic segments trace a circle of radius 2.5 around (11, 3). The circle
                // ends at its start point, so the fill needs no close.
                moveTo(11.0f, 0.5f)
                curveTo(11.663f, 0.5f, 12.299f, 0.763f, 12.767f, 1.232f)
                curveTo(13.236f, 1.701f, 13.5f, 2.337f, 13.5f, 3.0f)
                curveTo(13.5f, 3.663f, 13.236f, 4.299f, 12.767f, 4.768f)
                curveTo(12.299f, 5.237f, 11.663f, 5.5f, 11.0f, 5.5f)
                curveTo(10.337f, 5.5f, 9.701f, 5.237f, 9.232f, 4.768f)
                curveTo(8.763f, 4.299f, 8.5f, 3.663f, 8.5f, 3.0f)
                curveTo(8.5f, 2.337f, 8.763f, 1.701f, 9.232f, 1.232f)
                curveTo(9.701f, 0.763f, 10.337f, 0.5f, 11.0f, 0.5f)
                // The last two curves dip from (7.13, 4) down to (11, 7) and back up. At x 11 this
                // leaves 1.5 units between the circle's bottom at y 5.5 and this shape.
                moveTo(14.87f, 4.0f)
                curveTo(17.0f, 4.0f, 19.0f, 6.0f, 19.0f, 8.0f)
                curveTo(21.7f, 8.0f, 21.7f, 12.0f, 19.0f, 12.0f)
                horizontalLineTo(3.0f)
                curveTo(0.3f, 12.0f, 0.3f, 8.0f, 3.0f, 8.0f)
                curveTo(3.0f, 6.0f, 5.0f, 4.0f, 7.13f, 4.0f)
                curveTo(7.57f, 5.73f, 9.14f, 7.0f, 11.0f, 7.0f)
                curveTo(12.86f, 7.0f, 14.43f, 5.73f, 14.87f, 4.0f)
                // Three trapezoids run from y 14 to 21. The outer two mirror each other about x
                // 11, since 4 and 18, 7 and 15, 8 and 14, and 6 and 16 each sum to 22.
                moveTo(4.0f, 14.0f)
                horizontalLineTo(7.0f)
                lineTo(8.0f, 21.0f)
                horizontalLineTo(6.0f)
                lineTo(4.0f, 14.0f)
                close()
                moveTo(9.0f, 14.0f)
                horizontalLineTo(13.0f)
                lineTo(12.0f, 21.0f)
                horizontalLineTo(10.0f)
                lineTo(9.0f, 14.0f)
                close()
                moveTo(15.0f, 14.0f)
                horizontalLineTo(18.0f)
                lineTo(16.0f, 21.0f)
                horizontalLineTo(14.0f)
                lineTo(15.0f, 14.0f)
                close()
            }
        }
            .build()

        return _cupcake!!
    }
