/*
 * Lazily builds a 24 by 24 filled icon from one path of four rectangles the first time
 * AppIcons.Filled.Checkbook is read. It caches the result in a private variable and returns that
 * instance on later reads.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

@Suppress("ObjectPropertyName")
private var _checkbook: ImageVector? = null

public val AppIcons.Filled.Checkbook: ImageVector
    get() {
        if (_checkbook != null) {
            return _checkbook!!
        }
        _checkbook = Builder(name = "Filled.Checkbook", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
            // DefaultFillType is NonZero, so winding direction decides which areas are filled;
            // with stroke null, only the fill is drawn.
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Bevel, strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType) {
                // This 14 by 1 bar runs clockwise, as does the 7 by 2 block at (5, 10). Inside the
                // frame's cancelled interior they still have winding 1, so both are filled.
                moveTo(5.0f, 14.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.0f)
                // This rectangle runs counterclockwise inside the clockwise one from (1, 5) to
                // (23, 19). The windings cancel, leaving a frame 2 units wide at the sides and
                // bottom and 3 units at the top.
                moveTo(21.0f, 17.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(21.0f)
                moveTo(1.0f, 5.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(1.0f)
                verticalLineTo(5.0f)
                moveTo(5.0f, 10.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(10.0f)
                close()
            }
        }
            .build()
        return _checkbook!!
    }
