/*
 * Builds and caches a vector icon on AppIcons.Outlined whose 25 by 25 viewport is drawn into a 24
 * by 24 dp box, so each path unit is 0.96 dp. The getter returns the stored ImageVector when it is
 * present. Otherwise it layers three filled bars with rounded ends and then a stroked rounded
 * rectangle, stores the built vector and returns it. Paths are painted in the order they are
 * added.
 */
package org.valnoria.ldstools.ui.icons.outlined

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

/**
 * Every read passes through this getter, and only a read that finds the cache empty runs the
 * builder.
 */
val AppIcons.Outlined.Missionary: ImageVector
    get() {
        if (_missionary != null) {
            // The non-null assertion is needed because a mutable top-level var cannot be
            // smart-cast after its null check.
            return _missionary!!
        }
        // As a scaling example, x 25 in the viewport maps to 24 dp, and the centre (12.5, 12.5)
        // maps to (12, 12) dp.
        _missionary = Builder(
            name = "Missionary",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 25.0f
        ).apply {
            // The upper bar runs from x 6 to 19 and from y 9 to 11, 2 units tall.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0x00000000)),
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(8.0f, 9.0f)
                lineTo(17.0f, 9.0f)
                // The vertical radius of 1 is half the 2-unit height, so each pair of arcs meets
                // at the midpoint y 10 and forms a rounded end. Each arc spans 2 units across,
                // matching the horizontal radius of 2.
                arcTo(2.0f, 1.0f, 0.0f, false, true, 19.0f, 10.0f)
                lineTo(19.0f, 10.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 17.0f, 11.0f)
                lineTo(8.0f, 11.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 6.0f, 10.0f)
                lineTo(6.0f, 10.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 8.0f, 9.0f)
                close()
            }
            // The lower bar runs from x 7 to 18 and from y 14 to 16, one unit shorter at each end
            // than the upper bar, and is built the same way.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0x00000000)),
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(9.0f, 14.0f)
                lineTo(16.0f, 14.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 18.0f, 15.0f)
                lineTo(18.0f, 15.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 16.0f, 16.0f)
                lineTo(9.0f, 16.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 7.0f, 15.0f)
                lineTo(7.0f, 15.0f)
                arcTo(2.0f, 1.0f, 0.0f, false, true, 9.0f, 14.0f)
                close()
            }
            // The thin middle bar spans y 12 to 13. Halving its arc radii to 1 and 0.5 keeps the
            // ends rounded for a 1-unit height, with each pair of arcs meeting at y 12.5.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0x00000000)),
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(9.0f, 12.0f)
                lineTo(16.0f, 12.0f)
                arcTo(1.0f, 0.5f, 0.0f, false, true, 17.0f, 12.5f)
                lineTo(17.0f, 12.5f)
                arcTo(1.0f, 0.5f, 0.0f, false, true, 16.0f, 13.0f)
                lineTo(9.0f, 13.0f)
                arcTo(1.0f, 0.5f, 0.0f, false, true, 8.0f, 12.5f)
                lineTo(8.0f, 12.5f)
                arcTo(1.0f, 0.5f, 0.0f, false, true, 9.0f, 12.0f)
                close()
            }
            // The fill here has zero alpha, so only the 2-unit stroke shows. The stroke is centred
            // on x 2 to 23 and y 5 to 20, so its outer edge reaches x 1 and 24, which is still
            // inside the 25-unit viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(4.0f, 5.0f)
                lineTo(21.0f, 5.0f)
                // Arcs of radius 2 round each corner, starting where each straight side stops 2
                // units short of that corner.
                arcTo(2.0f, 2.0f, 0.0f, false, true, 23.0f, 7.0f)
                lineTo(23.0f, 18.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 21.0f, 20.0f)
                lineTo(4.0f, 20.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 2.0f, 18.0f)
                lineTo(2.0f, 7.0f)
                arcTo(2.0f, 2.0f, 0.0f, false, true, 4.0f, 5.0f)
                close()
            }
        }.build()
        // Returns the freshly stored vector; the early return above serves every later read.
        return _missionary!!
    }

/**
 * This file-private cache starts null and is assigned by the getter on first use.
 */
@Suppress("ObjectPropertyName")
private var _missionary: ImageVector? = null
