/*
 * Builds a 24 by 24 solid square once, on the first read, and keeps it in the file-level cache for
 * every later read.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

@Suppress("ObjectPropertyName")
private var _baptism: ImageVector? = null

/**
 * A plain placeholder shape (the icon's artwork is not in this tree), built once and cached like
 * the other icons.
 */
public val AppIcons.Filled.baptism: ImageVector
    get() {
        // Only the first read builds the vector; after that the cached one is returned.
        if (_baptism != null) {
            return _baptism!!
        }
        _baptism = Builder(name = "Filled.Baptism", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // a square
                moveTo(4.0f, 4.0f)
                // From 4,4 the edges run to x 20 and y 20, a 16-unit square with a 4-unit margin
                // on every side of the 24-unit viewport; close draws the last edge back.
                horizontalLineTo(20.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build()
        return _baptism!!
    }
