/*
 * Builds and caches a 180 by 47 image of four gradient-filled shapes along the top edge, in the
 * same layout as the 117-tall top variant but shallower. The first read runs ImageVector.Builder
 * and stores the result, and later reads return it. Paths paint in call order, so the final band
 * is drawn over the others.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * Null until the first read; only the getter assigns it.
 */
private var _lightraysTopCondensed: ImageVector? = null

val AppIcons.Filled.LightraysTopCondensed: ImageVector
    get() {
        // This early return keeps the build to one run once the cache holds a value.
        if (_lightraysTopCondensed != null) {
            return _lightraysTopCondensed!!
        }
        _lightraysTopCondensed = ImageVector.Builder(
            name = "LightraysTopCondensed",
            defaultWidth = 180.0.dp,
            defaultHeight = 47.0.dp,
            viewportWidth = 180.0f,
            viewportHeight = 47.0f
        ).apply {
            // The left side drops to y 5.9 and the right side to 23.62; the gradient runs top to
            // bottom over that depth, from y 0 to 23.62.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1056964608),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, 23.62f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 0.0f)
                verticalLineTo(5.9f)
                lineTo(180.0f, 23.62f)
                verticalLineTo(0.0f)
                horizontalLineTo(0.0f)
                close()
            }
            // Triangle down the full height 47 on the left and across to x 162.34, which is 180
            // minus the 17.66 apex of the start-edge variant.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(1493172224),
                    1.0f to Color(637534208),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, 47.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 0.0f)
                verticalLineTo(47.0f)
                lineTo(162.34f, 0.0f)
                horizontalLineTo(0.0f)
                close()
            }
            // Same brush as the first shape, but the slant goes the other way: at x 90 the first
            // reaches y 14.76 and this one y 11.81.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1056964608),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, 23.62f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 0.0f)
                verticalLineTo(23.62f)
                lineTo(180.0f, 0.0f)
                horizontalLineTo(0.0f)
                close()
            }
            // A full-width band 11.81 tall, half of 23.62, with a horizontal gradient instead of a
            // vertical one.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1493172224),
                    start = Offset(0.0f, 11.81f),
                    end = Offset(180.0f, 11.81f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 11.81f)
                horizontalLineTo(180.0f)
                verticalLineTo(0.0f)
                horizontalLineTo(0.0f)
                verticalLineTo(11.81f)
                // The path already ends at its start, so close() only marks it closed without
                // adding length.
                close()
            }
        }.build()
        return _lightraysTopCondensed!!
    }
