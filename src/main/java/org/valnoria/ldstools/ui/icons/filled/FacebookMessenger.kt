/*
 * Builds a 24 by 24 solid disc under its own vector name, once, on the first read; the
 * file-private cache then serves every later read.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a filled circle.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.FacebookMessenger: ImageVector
    get() {
        _facebookMessenger?.let { return it }
        return ImageVector.Builder(
            name = "Filled.FacebookMessenger",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.0f, 2.0f)
                // Each relative arc of radius 10 moves 20 units, down from 12,2 to 12,22 and then
                // back. The two half circles make a disc centered at 12,12, since a single arc
                // cannot return to its own start.
                arcToRelative(10.0f, 10.0f, 0.0f, true, true, 0.0f, 20.0f)
                arcToRelative(10.0f, 10.0f, 0.0f, true, true, 0.0f, -20.0f)
                close()
            }
        }.build().also { _facebookMessenger = it }
    }

private var _facebookMessenger: ImageVector? = null
