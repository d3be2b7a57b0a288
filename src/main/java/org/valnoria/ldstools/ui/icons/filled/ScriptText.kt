/*
 * Builds a 24 by 24 solid rectangle on its first read and keeps it in the private cache at the
 * bottom of the file for later reads.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a tall rectangle.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.ScriptText: ImageVector
    get() {
        // A non-null cache returns at once, so the builder runs only on the first read.
        _scriptText?.let { return it }
        return ImageVector.Builder(
            name = "Filled.ScriptText",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(6.0f, 2.0f)
                // The rectangle spans x 6 to 18 and y 2 to 22: 12 units wide, 20 tall and centered
                // in the viewport.
                horizontalLineTo(18.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build().also { _scriptText = it }
    }

private var _scriptText: ImageVector? = null
