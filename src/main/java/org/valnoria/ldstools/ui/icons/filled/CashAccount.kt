/*
 * Builds a 24 by 24 bank-note shape, a rectangle with a round hole, once, on the first read. It
 * caches the result in the file-private variable at the bottom.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a bank note with a round cut-out in its middle.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.CashAccount: ImageVector
    get() {
        _cashAccount?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Filled.CashAccount",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd fill leaves the circle, which lies wholly inside the rectangle, unpainted,
            // whichever way either subpath winds.
            path(fill = SolidColor(Color.Black), pathFillType = EvenOdd) {
                moveTo(2.0f, 6.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(2.0f)
                close()
                moveTo(12.0f, 9.0f)
                // Two half-circle arcs of radius 3, from 12,9 down to 12,15 and back, trace a full
                // circle centered at 12,12. A single arc cannot end where it starts.
                arcTo(3.0f, 3.0f, 0.0f, true, false, 12.0f, 15.0f)
                arcTo(3.0f, 3.0f, 0.0f, true, false, 12.0f, 9.0f)
                close()
            }
        }.build().also { _cashAccount = it }
    }

private var _cashAccount: ImageVector? = null
