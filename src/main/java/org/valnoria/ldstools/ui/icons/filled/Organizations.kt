/*
 * Builds a 24 by 24 group figure of three heads over a shared shoulder shape, once, on the first
 * read. It keeps the result in the private cache at the end of the file.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: three heads over one shared shoulder line.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.Organizations: ImageVector
    get() {
        _organizations?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Filled.Organizations",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero fill paints every subpath solid, and the heads and shoulders do not overlap,
            // so nothing is cut out.
            path(fill = SolidColor(Color.Black), pathFillType = NonZero) {
                moveTo(12.0f, 4.0f)
                // For the center head, two arcs of radius 2.5 between 12,4 and 12,9 form a circle
                // centered at 12,6.5.
                arcTo(2.5f, 2.5f, 0.0f, true, true, 12.0f, 9.0f)
                arcTo(2.5f, 2.5f, 0.0f, true, true, 12.0f, 4.0f)
                close()
                moveTo(5.5f, 7.0f)
                // The side heads are smaller and sit lower: radius 2, spanning y 7 to 11, centered
                // at 5.5,9 and 18.5,9.
                arcTo(2.0f, 2.0f, 0.0f, true, true, 5.5f, 11.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 5.5f, 7.0f)
                close()
                moveTo(18.5f, 7.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 18.5f, 11.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 18.5f, 7.0f)
                close()
                moveTo(1.0f, 19.0f)
                // The cubic from 1,19 to 23,19 has both control points at y 14, so it peaks at
                // 15.25 in the middle, below every head; close draws the flat base.
                curveTo(1.0f, 14.0f, 23.0f, 14.0f, 23.0f, 19.0f)
                close()
            }
        }.build().also { _organizations = it }
    }

private var _organizations: ImageVector? = null
