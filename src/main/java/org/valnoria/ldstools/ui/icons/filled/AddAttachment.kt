/*
 * Builds a 24 by 24 page shape with a plus sign cut out of it, once, on the first read. It caches
 * the result in the file-private variable at the bottom, which later reads return.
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
 * A placeholder shape: a page with a plus cut out of it, for adding a receipt or other attachment.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.AddAttachment: ImageVector
    get() {
        _addAttachment?.let { return it }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Filled.AddAttachment",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd fill leaves the plus, drawn wholly inside the page, unpainted as a hole,
            // whichever way either subpath winds.
            path(fill = SolidColor(Color.Black), pathFillType = EvenOdd) {
                moveTo(5.0f, 2.0f)
                horizontalLineTo(15.0f)
                // The top edge stops at x 15 and a diagonal runs to 19,6, cutting a 4 by 4 folded
                // corner.
                lineTo(19.0f, 6.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(5.0f)
                close()
                // The plus has arms 2 units thick: the vertical bar spans x 11 to 13 and y 9 to
                // 17, the horizontal bar x 8 to 16 and y 12 to 14, both centered on 12,13.
                moveTo(11.0f, 9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(9.0f)
                close()
            }
        }.build().also { _addAttachment = it }
    }

private var _addAttachment: ImageVector? = null
