/*
 * Builds a speech-bubble outline on first read and reuses it afterwards; in the even-odd path, the
 * bubble and its tail form one subpath and the hollow forms another.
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
 * A placeholder shape: the outline of a round speech bubble with its tail at the lower left.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Outlined.Whatsapp: ImageVector
    get() {
        _whatsapp?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Outlined.Whatsapp",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black), pathFillType = EvenOdd) {
                moveTo(12.0f, 2.0f)
                // The long clockwise radius-10 arc runs from the top, round the right side, to (7,
                // 20.7), a point about 10 units from the centre (12, 12).
                arcTo(10.0f, 10.0f, 0.0f, true, true, 7.0f, 20.7f)
                // The tail reaches the corner (2, 22) and comes back to (3.3, 17), where the short
                // arc resumes the circle and climbs back to the top.
                lineTo(2.0f, 22.0f)
                lineTo(3.3f, 17.0f)
                arcTo(10.0f, 10.0f, 0.0f, false, true, 12.0f, 2.0f)
                close()
                moveTo(12.0f, 4.0f)
                arcTo(8.0f, 8.0f, 0.0f, true, false, 12.0f, 20.0f)
                arcTo(8.0f, 8.0f, 0.0f, true, false, 12.0f, 4.0f)
                close()
            }
        }.build().also { _whatsapp = it }
    }

private var _whatsapp: ImageVector? = null
