/*
 * Builds a 47 by 180 image of four gradient-filled shapes touching the left edge and caches it in
 * a private top-level variable, so reads after the first return the same ImageVector. The four
 * path calls paint in order, so a later shape is drawn over an earlier one where they overlap. The
 * viewport equals the default size, so one unit is one dp at that size.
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
 * Null until the getter first runs; only that getter assigns it.
 */
private var _lightraysStartCondensed: ImageVector? = null

val AppIcons.Filled.LightraysStartCondensed: ImageVector
    get() {
        if (_lightraysStartCondensed != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level property, even
            // right after a null check.
            return _lightraysStartCondensed!!
        }
        // Stored before returning, so later calls take the early return above.
        _lightraysStartCondensed = ImageVector.Builder(
            name = "LightraysStartCondensed",
            defaultWidth = 47.0.dp,
            defaultHeight = 180.0.dp,
            viewportWidth = 47.0f,
            viewportHeight = 180.0f
        ).apply {
            // Bottom edge from x 0 to 5.9, slanting up to x 23.62 at the top. The gradient spans x
            // 0 to 23.62, the shape's widest point. The stroke settings do nothing here because
            // stroke is null.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1056964608),
                    start = Offset(0.0f, 180.0f),
                    end = Offset(23.62f, 180.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 180.0f)
                lineTo(5.9f, 180.0f)
                lineTo(23.62f, 0.0f)
                lineTo(0.0f, 0.0f)
                lineTo(0.0f, 180.0f)
                close()
            }
            // Triangle with its base across the full width 47 at the bottom and its apex on the
            // left edge at y 17.66; its gradient spans that whole width.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(1493172224),
                    1.0f to Color(637534208),
                    start = Offset(0.0f, 180.0f),
                    end = Offset(47.0f, 180.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 180.0f)
                lineTo(47.0f, 180.0f)
                lineTo(0.0f, 17.66f)
                lineTo(0.0f, 180.0f)
                close()
            }
            // Same brush as the first shape, but the shape leans the other way: at y 90 the first
            // spans x 0 to about 14.76, and this one spans x 0 to 11.81.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1056964608),
                    start = Offset(0.0f, 180.0f),
                    end = Offset(23.62f, 180.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 180.0f)
                lineTo(23.62f, 180.0f)
                lineTo(0.0f, 0.0f)
                lineTo(0.0f, 180.0f)
                close()
            }
            // A left-edge strip 11.81 wide, half of 23.62, with a bottom-to-top gradient; it is
            // painted last, over every earlier shape.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1493172224),
                    start = Offset(11.81f, 180.0f),
                    end = Offset(11.81f, 0.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(11.81f, 180.0f)
                lineTo(11.81f, 0.0f)
                lineTo(0.0f, 0.0f)
                lineTo(0.0f, 180.0f)
                lineTo(11.81f, 180.0f)
                close()
            }
        }.build()
        return _lightraysStartCondensed!!
    }
