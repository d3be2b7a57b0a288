/*
 * Builds a tall, narrow 47 by 180 vector image of translucent black wedges as an extension
 * property on AppIcons.Filled, building it on first read and returning the cached instance after
 * that. Four gradient-filled polygons all touch the right edge at x 47 and are painted in order,
 * so their alpha stacks and the image gets darker toward that edge.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Filled.LightraysEndCondensed: ImageVector
    get() {
        if (_lightraysEndCondensed != null) {
            return _lightraysEndCondensed!!
        }
        // One path unit equals one dp at the default 47 by 180 size.
        _lightraysEndCondensed = ImageVector.Builder(
            name = "LightraysEndCondensed",
            defaultWidth = 47.0.dp,
            defaultHeight = 180.0.dp,
            viewportWidth = 47.0f,
            viewportHeight = 180.0f,
        ).apply {
            // Both gradient ends share y 180, so colour changes only along x: about 60 percent
            // black (0x99) at x 47 fading to about 25 percent (0x3F) at x 23.38; points left of
            // 23.38 keep the end colour.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(47.0f, 180.0f),
                    end = Offset(23.38f, 180.0f),
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Quadrilateral from the bottom-right corner to (41.1, 180), up to (23.38, 0) at
                // the top, and across to the top-right corner.
                moveTo(47.0f, 180.0f)
                lineTo(41.1f, 180.0f)
                lineTo(23.38f, -0.0f)
                lineTo(47.0f, 0.0f)
                lineTo(47.0f, 180.0f)
                close()
            }
            // The widest wedge, spanning the full bottom edge, with a fainter gradient from about
            // 35 percent (0x59) at x 47 to about 15 percent (0x26) at x 0.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x59000000),
                    1.0f to Color(0x26000000),
                    start = Offset(47.0f, 180.0f),
                    end = Offset(0.0f, 180.0f),
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Triangle whose apex on the right edge sits at y 17.66, so its top 17.66 units
                // are left to the other shapes.
                moveTo(47.0f, 180.0f)
                lineTo(0.0f, 180.0f)
                lineTo(47.0f, 17.66f)
                lineTo(47.0f, 180.0f)
                close()
            }
            // Same brush as the first path but a triangle with its base on the bottom edge, so its
            // overlap with the first shape is painted twice and comes out darker.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(47.0f, 180.0f),
                    end = Offset(23.38f, 180.0f),
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(47.0f, 180.0f)
                lineTo(23.38f, 180.0f)
                lineTo(47.0f, 0.0f)
                lineTo(47.0f, 180.0f)
                close()
            }
            // Start and end share x 35.19, so this gradient runs vertically: about 60 percent
            // black at the bottom (y 180) to about 35 percent at the top.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x59000000),
                    start = Offset(35.19f, 180.0f),
                    end = Offset(35.19f, -0.0f),
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Rectangle covering x 35.19 to 47 over the full height, painted last and so
                // layered over all three wedges.
                moveTo(35.19f, 180.0f)
                lineTo(35.19f, -0.0f)
                lineTo(47.0f, 0.0f)
                lineTo(47.0f, 180.0f)
                lineTo(35.19f, 180.0f)
                close()
            }
        }
            .build()
        return _lightraysEndCondensed!!
    }

/**
 * Null until the first read of the property; afterwards it holds the instance every read returns.
 */
private var _lightraysEndCondensed: ImageVector? = null
