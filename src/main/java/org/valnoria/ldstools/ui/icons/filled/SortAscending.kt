/*
 * Supplies a Filled icon as an extension property: the getter returns the stored vector when one
 * exists, and otherwise builds a 24 by 24 unit path, stores it through also and returns that same
 * instance.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a triangle pointing up.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.SortAscending: ImageVector
    get() {
        _sortAscending?.let { return it }
        return ImageVector.Builder(
            name = "Filled.SortAscending",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The apex is at (12, 4), and the base runs along y 18 from x 20 back to x 4;
                // close() draws the left side.
                moveTo(12.0f, 4.0f)
                lineTo(20.0f, 18.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build().also { _sortAscending = it }
    }

private var _sortAscending: ImageVector? = null
