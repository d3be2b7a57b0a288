/*
 * Builds a 44 dp white circle with a horizontal bar cut out of its centre the first time it is
 * read, and keeps it in a file-private variable. The bar and the circle are subpaths of one
 * non-zero path. They are traced in opposite rotational directions, so the bar renders
 * transparent.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

val AppIcons.Filled.MinusCircle44dp: ImageVector
    get() {
        if (_minusCircle44dp != null) {
            return _minusCircle44dp!!
        }
        // The 38-unit viewport is stretched to 44 dp, so one unit is 44 / 38 ≈ 1.158 dp. At that
        // scale, the circle's radius of 18.333 units becomes about 21.2 dp.
        _minusCircle44dp = Builder(name = "MinusCircle44dp", defaultWidth = 44.0.dp,
                defaultHeight = 44.0.dp, viewportWidth = 38.0f, viewportHeight = 38.0f).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The bar spans x 9.833 to 28.167 and y 17.167 to 20.833. There is no close()
                // before the next moveTo, but filling still treats the bar as a closed rectangle.
                // Its direction is opposite to the circle's, so inside the bar the windings sum to
                // zero and non-zero filling leaves it empty. Reversing either subpath would fill
                // the bar white.
                moveTo(28.167f, 20.833f)
                horizontalLineTo(9.833f)
                verticalLineTo(17.167f)
                horizontalLineTo(28.167f)
                moveTo(19.0f, 0.667f)
                curveTo(16.592f, 0.667f, 14.208f, 1.141f, 11.984f, 2.062f)
                curveTo(9.76f, 2.984f, 7.739f, 4.334f, 6.036f, 6.036f)
                curveTo(2.598f, 9.474f, 0.667f, 14.138f, 0.667f, 19.0f)
                curveTo(0.667f, 23.862f, 2.598f, 28.525f, 6.036f, 31.964f)
                curveTo(7.739f, 33.666f, 9.76f, 35.016f, 11.984f, 35.938f)
                curveTo(14.208f, 36.859f, 16.592f, 37.333f, 19.0f, 37.333f)
                curveTo(23.862f, 37.333f, 28.525f, 35.402f, 31.963f, 31.964f)
                curveTo(35.402f, 28.525f, 37.333f, 23.862f, 37.333f, 19.0f)
                curveTo(37.333f, 16.592f, 36.859f, 14.208f, 35.938f, 11.984f)
                curveTo(35.016f, 9.76f, 33.666f, 7.739f, 31.963f, 6.036f)
                curveTo(30.261f, 4.334f, 28.24f, 2.984f, 26.016f, 2.062f)
                curveTo(23.791f, 1.141f, 21.407f, 0.667f, 19.0f, 0.667f)
                close()
            }
        }
            .build()
        return _minusCircle44dp!!
    }

/**
 * Cache for the getter. It stays null until the first read builds the icon.
 */
private var _minusCircle44dp: ImageVector? = null
