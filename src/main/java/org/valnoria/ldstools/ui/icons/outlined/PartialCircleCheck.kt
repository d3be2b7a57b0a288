/*
 * Builds and caches a solid black vector on first read: a null check on a file-private var, one
 * Builder run, then the stored object on every later call. The viewport is 20 by 20 units but the
 * default size is 24 by 24 dp, so each unit is drawn 1.2 dp wide.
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

public val AppIcons.Outlined.PartialCircleCheck: ImageVector
    get() {
        if (_partialcheck != null) {
            return _partialcheck!!
        }
        _partialcheck = Builder(name = "Partialcheck", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Right half, drawn as one band between radius about 8 and 10 around (10, 10). It
                // runs unbroken from the top at x 11 to the bottom at x 11.
                moveTo(11.0f, 0.03f)
                verticalLineTo(2.05f)
                curveTo(15.39f, 2.59f, 18.5f, 6.58f, 17.96f, 10.97f)
                curveTo(17.5f, 14.61f, 14.64f, 17.5f, 11.0f, 17.93f)
                verticalLineTo(19.93f)
                curveTo(16.5f, 19.38f, 20.5f, 14.5f, 19.95f, 9.0f)
                curveTo(19.5f, 4.25f, 15.73f, 0.5f, 11.0f, 0.03f)
                close()
                // The left half is four separate short bands instead of one. The two-unit gaps
                // between them, such as y 9 to 11 on the left edge, stay unfilled.
                moveTo(9.0f, 0.06f)
                curveTo(7.05f, 0.25f, 5.19f, 1.0f, 3.67f, 2.26f)
                lineTo(5.1f, 3.74f)
                curveTo(6.22f, 2.84f, 7.57f, 2.26f, 9.0f, 2.06f)
                verticalLineTo(0.06f)
                close()
                moveTo(2.26f, 3.67f)
                curveTo(1.01f, 5.187f, 0.24f, 7.043f, 0.05f, 9.0f)
                horizontalLineTo(2.05f)
                curveTo(2.24f, 7.58f, 2.8f, 6.23f, 3.69f, 5.1f)
                lineTo(2.26f, 3.67f)
                close()
                // Check mark, closed as one polygon. Its width is the step from (6.5, 9.26) to
                // (5.44, 10.32), which is 1.06 units on each axis and about 1.5 units across.
                moveTo(13.5f, 6.5f)
                lineTo(8.62f, 11.38f)
                lineTo(6.5f, 9.26f)
                lineTo(5.44f, 10.32f)
                lineTo(8.62f, 13.5f)
                lineTo(14.56f, 7.56f)
                lineTo(13.5f, 6.5f)
                close()
                moveTo(0.06f, 11.0f)
                curveTo(0.26f, 12.96f, 1.03f, 14.81f, 2.27f, 16.33f)
                lineTo(3.69f, 14.9f)
                curveTo(2.807f, 13.77f, 2.244f, 12.423f, 2.06f, 11.0f)
                horizontalLineTo(0.06f)
                close()
                moveTo(5.1f, 16.37f)
                lineTo(3.67f, 17.74f)
                curveTo(5.185f, 19.003f, 7.039f, 19.789f, 9.0f, 20.0f)
                verticalLineTo(18.0f)
                curveTo(7.577f, 17.816f, 6.23f, 17.253f, 5.1f, 16.37f)
                close()
            }
        }
        .build()
        return _partialcheck!!
    }

private var _partialcheck: ImageVector? = null
