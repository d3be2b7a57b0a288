/*
 * Builds a temple outline once and stores it. The solid spire and the framed hall form one
 * subpath, and the even-odd rule empties the inner rectangle.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: the outline of a temple, a spire over a hall.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Outlined.YouthTemple: ImageVector
    get() {
        _youthTemple?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Outlined.YouthTemple",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black), pathFillType = EvenOdd) {
                // From the tip (12, 1) the spire widens to x 10 through 14 at y 9, where the
                // hall's top edge carries on out to x 4 and x 20; close() draws the spire's left
                // side.
                moveTo(12.0f, 1.0f)
                lineTo(14.0f, 9.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(10.0f)
                close()
                // The hollow sits 2 units inside the hall's walls and floor (x 6 to 18, y 11 to
                // 20), so the spire above it stays solid.
                moveTo(6.0f, 11.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build().also { _youthTemple = it }
    }

private var _youthTemple: ImageVector? = null
