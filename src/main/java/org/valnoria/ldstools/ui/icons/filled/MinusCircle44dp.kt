/*
 * Lazily builds a white 44 dp circle icon with a horizontal bar across its middle, and caches it
 * in _minusCircle44dp. Every later read of the property returns that same ImageVector. The bar and
 * the circle are drawn in one path, and non-zero filling decides which areas end up solid.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Filled.MinusCircle44dp: ImageVector
    get() {
        if (_minusCircle44dp != null) {
            return _minusCircle44dp!!
        }
        // A 38-unit viewport drawn at 44 dp scales each path unit by 44 / 38, which is about 1.158
        // dp.
        _minusCircle44dp = ImageVector.Builder(
            name = "MinusCircle44dp",
            defaultWidth = 44.dp,
            defaultHeight = 44.dp,
            viewportWidth = 38f,
            viewportHeight = 38f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The bar is 18.334 units wide (28.167 − 9.833) and 3.666 units tall (20.833 −
                // 17.167), centred on (19, 19). It is left open, and filling treats it as closed.
                // It is traced clockwise while the circle runs the other way, so their windings
                // cancel and the bar shows as a gap.
                moveTo(28.167f, 20.833f)
                horizontalLineTo(9.833f)
                verticalLineTo(17.167f)
                horizontalLineTo(28.167f)
                // Eight cubic curves approximate a circle of radius 18.333 centred on (19, 19),
                // leaving a 0.667 margin inside the viewport.
                moveTo(19f, 0.667f)
                curveTo(16.592f, 0.667f, 14.208f, 1.141f, 11.984f, 2.062f)
                curveTo(9.76f, 2.984f, 7.739f, 4.334f, 6.036f, 6.036f)
                curveTo(2.598f, 9.474f, 0.667f, 14.138f, 0.667f, 19f)
                curveTo(0.667f, 23.862f, 2.598f, 28.525f, 6.036f, 31.964f)
                curveTo(7.739f, 33.666f, 9.76f, 35.016f, 11.984f, 35.938f)
                curveTo(14.208f, 36.859f, 16.592f, 37.333f, 19f, 37.333f)
                curveTo(23.862f, 37.333f, 28.525f, 35.402f, 31.963f, 31.964f)
                curveTo(35.402f, 28.525f, 37.333f, 23.862f, 37.333f, 19f)
                curveTo(37.333f, 16.592f, 36.859f, 14.208f, 35.938f, 11.984f)
                curveTo(35.016f, 9.76f, 33.666f, 7.739f, 31.963f, 6.036f)
                curveTo(30.261f, 4.334f, 28.24f, 2.984f, 26.016f, 2.062f)
                curveTo(23.791f, 1.141f, 21.407f, 0.667f, 19f, 0.667f)
                close()
            }
        }.build()
        // This assertion is safe to make, since the field was set on the line above.
        return _minusCircle44dp!!
    }

/**
 * This field holds the built icon after the first read and is null before it.
 */
private var _minusCircle44dp: ImageVector? = null
