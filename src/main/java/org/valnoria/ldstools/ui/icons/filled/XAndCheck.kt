/*
 * Provides a Filled diamond icon; the first read builds and stores it, and later reads take the
 * early return.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a diamond (the receipt review badge).
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.XAndCheck: ImageVector
    get() {
        _xAndCheck?.let { return it }
        return ImageVector.Builder(
            name = "Filled.XAndCheck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The vertices sit at the top, right, bottom and left, each 10 units from the
                // centre (12, 12), so both diagonals span 20 units and a 2-unit margin remains on
                // each side.
                moveTo(12.0f, 2.0f)
                lineTo(22.0f, 12.0f)
                lineTo(12.0f, 22.0f)
                lineTo(2.0f, 12.0f)
                close()
            }
        }.build().also { _xAndCheck = it }
    }

private var _xAndCheck: ImageVector? = null
