/*
 * Builds and caches a 180 by 117 image of four gradient-filled shapes hanging from the top edge,
 * using the same null-checked private variable as the other icon getters here. Paths paint in call
 * order; the first three use vertical gradients and the last a horizontal one. The !! reads are
 * needed because a mutable top-level property cannot be smart-cast.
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
 * Null until the first read; assigned only by the getter below.
 */
private var _lightraysTop: ImageVector? = null

val AppIcons.Filled.LightraysTop: ImageVector
    get() {
        if (_lightraysTop != null) {
            return _lightraysTop!!
        }
        _lightraysTop = ImageVector.Builder(
            name = "LightraysTop",
            defaultWidth = 180.0.dp,
            defaultHeight = 117.0.dp,
            viewportWidth = 180.0f,
            viewportHeight = 117.0f
        ).apply {
            // The top edge spans the full width; the left side drops to y 11.64 and the right side
            // to 46.57. The gradient runs from y 0 to 46.57, the shape's deepest point.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1056964608),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, 46.57f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 0.0f)
                // verticalLineTo and horizontalLineTo keep the other coordinate of the current
                // point. So this goes to (0, 11.64), and the later vertical line goes from (180,
                // 46.57) up to (180, 0).
                verticalLineTo(11.64f)
                lineTo(180.0f, 46.57f)
                verticalLineTo(0.0f)
                horizontalLineTo(0.0f)
                close()
            }
            // Triangle from the top-left corner down to y 117 on the left and across to x 162.34
            // along the top; its gradient covers the full height.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(1493172224),
                    1.0f to Color(637534208),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, 117.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 0.0f)
                verticalLineTo(117.0f)
                lineTo(162.34f, 0.0f)
                horizontalLineTo(0.0f)
                close()
            }
            // Same colour stops as the first shape, but the gradient ends at y 70.43, this
            // triangle's own depth at the left edge.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1056964608),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, 70.43f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 0.0f)
                verticalLineTo(70.43f)
                lineTo(180.0f, 0.0f)
                horizontalLineTo(0.0f)
                close()
            }
            // A full-width band 11.7 tall along the top with a left-to-right gradient, painted
            // over the top of all three earlier shapes.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(2566914048),
                    1.0f to Color(1493172224),
                    start = Offset(0.0f, 11.7f),
                    end = Offset(180.0f, 11.7f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 11.7f)
                horizontalLineTo(180.0f)
                verticalLineTo(0.0f)
                horizontalLineTo(0.0f)
                verticalLineTo(11.7f)
                close()
            }
        }.build()
        return _lightraysTop!!
    }
