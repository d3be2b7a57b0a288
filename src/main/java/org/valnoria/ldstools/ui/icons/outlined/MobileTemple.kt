/*
 * Builds the MobileTemple outline on first read and serves the stored copy afterwards; a frame and
 * a spire share one even-odd path.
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
 * A placeholder shape: the outline of a phone with a spire drawn on its screen.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Outlined.MobileTemple: ImageVector
    get() {
        _mobileTemple?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Outlined.MobileTemple",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black), pathFillType = EvenOdd) {
                moveTo(6.0f, 1.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(23.0f)
                horizontalLineTo(6.0f)
                close()
                // The inner rectangle sits 2 units in on every side, and even-odd leaves it empty,
                // so only a 2-unit frame is filled.
                moveTo(8.0f, 3.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(3.0f)
                close()
                // The spire lies inside the empty screen, where its crossing count is 3, so it
                // fills; it has its point at (12, 5), shoulders at y 12, and a base at y 18 from x
                // 10 to 14.
                moveTo(12.0f, 5.0f)
                lineTo(14.0f, 12.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(12.0f)
                close()
            }
        }.build().also { _mobileTemple = it }
    }

private var _mobileTemple: ImageVector? = null
