/*
 * Builds a vector icon from three filled black paths the first time AppIcons.Filled.Chapel is
 * read, keeps it in a private file-level variable, and returns that same instance on every later
 * read. The coordinates are in a 126 by 146 viewport that is drawn into a 24 dp box.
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

/**
 * Holds the built icon. It is null until the getter first runs, and nothing in this file sets it
 * back to null.
 */
@Suppress("ObjectPropertyName")
private var _chapel: ImageVector? = null

public val AppIcons.Filled.Chapel: ImageVector
    get() {
        if (_chapel != null) {
            return _chapel!!
        }
        _chapel = Builder(
            name = "IcChapel24dpWhite", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 126.0f,
            viewportHeight = 146.0f
        ).apply {
            // The stroke color 0x00000000 has zero alpha, so only the fill shows even though
            // strokeAlpha is 1.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // This subpath winds the opposite way to the outline that follows and lies wholly
                // inside it (x 60.017 to 65.07 against the outline's 54.246 to 70.84 at those
                // heights). Under NonZero their windings cancel, so this area is drawn as an
                // unfilled opening.
                moveTo(65.07f, 69.037f)
                lineTo(62.543f, 69.037f)
                lineTo(60.017f, 69.037f)
                lineTo(60.017f, 59.628f)
                lineTo(62.543f, 57.095f)
                lineTo(65.07f, 59.628f)
                lineTo(65.07f, 69.037f)
                close()
                moveTo(72.145f, 72.032f)
                lineTo(70.84f, 70.725f)
                lineTo(70.84f, 55.154f)
                lineTo(72.566f, 55.154f)
                lineTo(72.566f, 49.754f)
                lineTo(68.186f, 45.365f)
                lineTo(62.543f, 0.133f)
                lineTo(56.899f, 45.365f)
                lineTo(52.52f, 49.754f)
                lineTo(52.52f, 55.154f)
                lineTo(54.246f, 55.154f)
                lineTo(54.246f, 70.725f)
                lineTo(52.941f, 72.032f)
                lineTo(52.941f, 76.54f)
                lineTo(17.384f, 103.015f)
                lineTo(19.659f, 105.293f)
                lineTo(19.659f, 145.593f)
                lineTo(54.246f, 145.593f)
                lineTo(54.246f, 125.635f)
                // The two curves arch from y 125.635 up to 117.85 and back down. With the vertical
                // edges that run to 145.593, they cut an unfilled opening 16.594 units wide into
                // the bottom of the outline.
                curveTo(54.246f, 121.335f, 57.726f, 117.850f, 62.017f, 117.850f)
                lineTo(63.069f, 117.850f)
                curveTo(67.361f, 117.850f, 70.840f, 121.335f, 70.840f, 125.635f)
                lineTo(70.840f, 145.593f)
                lineTo(105.427f, 145.593f)
                lineTo(105.427f, 105.293f)
                lineTo(107.701f, 103.015f)
                lineTo(72.145f, 76.540f)
                lineTo(72.145f, 72.032f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // The relative steps reach (111.974, 145.593), (123.581, 145.593), (123.581,
                // 124.925) and (125.737, 122.641). This piece sits right of the main outline and
                // shares its bottom at y 145.593.
                moveTo(111.974f, 111.805f)
                lineToRelative(0.0f, 33.788f)
                lineToRelative(11.607f, 0.0f)
                lineToRelative(0.0f, -20.668f)
                lineToRelative(2.156f, -2.284f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // This is the previous path mirrored about x 62.8685: each x here and its partner
                // there sum to 125.737, for example 2.156 and 123.581.
                moveTo(2.156f, 124.925f)
                lineToRelative(0.0f, 20.668f)
                lineToRelative(11.607f, 0.0f)
                lineToRelative(0.0f, -33.788f)
                lineToRelative(-13.763f, 10.837f)
                close()
            }
        }.build()

        return _chapel!!
    }
