/*
 * Builds a vector of four translucent black wedges and a strip along the left edge of a 47 by 180
 * viewport, so the rays fan out from that edge. It is exposed as an extension property on
 * AppIcons.Filled. The getter fills a file-private cache on first read, so the builder runs once
 * and later reads get the same ImageVector. Paths paint in declaration order, each over the
 * previous one, so the shade deepens where the translucent fills overlap.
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

/**
 * Null until the first read of LightraysStartCondensed; after that it holds the built vector, and
 * the getter never rebuilds it.
 */
private var cachedLightraysStartCondensed: ImageVector? = null

val AppIcons.Filled.LightraysStartCondensed: ImageVector
    get() {
        if (cachedLightraysStartCondensed != null) {
            return cachedLightraysStartCondensed!!
        }
        // Default size equals the viewport, so one viewport unit maps to one dp unless the caller
        // scales the image.
        cachedLightraysStartCondensed = ImageVector.Builder(
            name = "LightraysStartCondensed",
            defaultWidth = 47.0.dp,
            defaultHeight = 180.0.dp,
            viewportWidth = 47.0f,
            viewportHeight = 180.0f
        ).apply {
            // Widest ray: it spans the full height, 5.9 units wide at the bottom and 23.62 at the
            // top. Its horizontal gradient fades from alpha 0x99 at x = 0 to 0x3F at x = 23.62.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(x = 0.0f, y = 180.0f),
                    end = Offset(x = 23.62f, y = 180.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 180.0f)
                lineTo(x = 5.9f, y = 180.0f)
                lineTo(x = 23.62f, y = -0.0f)
                lineTo(x = -0.0f, y = 0.0f)
                lineTo(x = 0.0f, y = 180.0f)
                close()
            }
            // Triangle from the whole 47-unit bottom edge up the left side to y = 17.66, with a
            // lighter gradient (0x59 to 0x26) running across the full width.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x59000000),
                    1.0f to Color(0x26000000),
                    start = Offset(x = 0.0f, y = 180.0f),
                    end = Offset(x = 47.0f, y = 180.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 180.0f)
                lineTo(x = 47.0f, y = 180.0f)
                lineTo(x = -0.0f, y = 17.66f)
                lineTo(x = 0.0f, y = 180.0f)
                close()
            }
            // Right triangle with a 23.62-unit bottom edge, narrowing to a point at the top-left
            // corner; it is the first wedge flipped vertically and reuses its gradient.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(x = 0.0f, y = 180.0f),
                    end = Offset(x = 23.62f, y = 180.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 180.0f)
                lineTo(x = 23.62f, y = 180.0f)
                lineTo(x = -0.0f, y = 0.0f)
                lineTo(x = 0.0f, y = 180.0f)
                close()
            }
            // Constant-width strip from x = 0 to 11.81, half of 23.62, shaded vertically: darkest
            // (0x99) at the bottom, 0x59 at the top.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x59000000),
                    start = Offset(x = 11.81f, y = 180.0f),
                    end = Offset(x = 11.81f, y = -0.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 11.81f, y = 180.0f)
                lineTo(x = 11.81f, y = -0.0f)
                lineTo(x = -0.0f, y = 0.0f)
                lineTo(x = 0.0f, y = 180.0f)
                lineTo(x = 11.81f, y = 180.0f)
                close()
            }
        }.build()
        // The assignment above has just stored the vector, so the non-null assertion holds here.
        return cachedLightraysStartCondensed!!
    }
