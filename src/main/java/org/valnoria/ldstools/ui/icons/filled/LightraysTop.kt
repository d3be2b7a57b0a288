/*
 * Builds a 180 by 117 vector of translucent black wedges hanging from the top edge and exposes it
 * on AppIcons.Filled. It caches the result on first read, the same way the other light-ray icons
 * in this package do. Four paths paint in order over one another: a band that thickens toward the
 * right, two triangles pinned to the top-left corner, and a strip across the top. Where the
 * translucent fills overlap, their darkness adds up.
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
 * Holds the built vector after the first read; a null value means the builder still has to run.
 */
private var cachedLightraysTop: ImageVector? = null

val AppIcons.Filled.LightraysTop: ImageVector
    get() {
        if (cachedLightraysTop != null) {
            return cachedLightraysTop!!
        }
        cachedLightraysTop = ImageVector.Builder(
            name = "LightraysTop",
            defaultWidth = 180.0.dp,
            defaultHeight = 117.0.dp,
            viewportWidth = 180.0f,
            viewportHeight = 117.0f
        ).apply {
            // Band under the top edge: it drops 11.64 units at x = 0 and 46.57 at x = 180. Its
            // vertical gradient ends exactly at the deeper right-hand depth, so only that corner
            // reaches the lightest 0x3F.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(x = 0.0f, y = 0.0f),
                    end = Offset(x = 0.0f, y = 46.57f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 0.0f)
                verticalLineTo(y = 11.64f)
                lineTo(x = 180.0f, y = 46.57f)
                verticalLineTo(y = 0.0f)
                horizontalLineTo(x = 0.0f)
                close()
            }
            // Tallest ray: a triangle from the top-left corner down to y = 117 and out to x =
            // 162.34, so it fills the full viewport height but stops short of the right edge.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x59000000),
                    1.0f to Color(0x26000000),
                    start = Offset(x = 0.0f, y = 0.0f),
                    end = Offset(x = 0.0f, y = 117.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 0.0f)
                verticalLineTo(y = 117.0f)
                lineTo(x = 162.34f, y = 0.0f)
                horizontalLineTo(x = 0.0f)
                close()
            }
            // Triangle down to y = 70.43 on the left and across to x = 180. Its gradient stops at
            // 70.43, so the lowest vertex gets the lightest alpha.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(x = 0.0f, y = 0.0f),
                    end = Offset(x = 0.0f, y = 70.43f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 0.0f)
                verticalLineTo(y = 70.43f)
                lineTo(x = 180.0f, y = 0.0f)
                horizontalLineTo(x = 0.0f)
                close()
            }
            // Flat strip 11.7 units tall across the whole width. Unlike the other paths, it is
            // shaded horizontally, from 0x99 at the left to 0x59 at the right.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x59000000),
                    start = Offset(x = 0.0f, y = 11.7f),
                    end = Offset(x = 180.0f, y = 11.7f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 11.7f)
                horizontalLineTo(x = 180.0f)
                verticalLineTo(y = 0.0f)
                horizontalLineTo(x = 0.0f)
                verticalLineTo(y = 11.7f)
                close()
            }
        }.build()
        // Returns the vector just stored, so every read after the first yields that same instance.
        return cachedLightraysTop!!
    }
