/*
 * Builds a vector icon once, caches it in a private file-level variable and returns the cached
 * instance on later reads. One path with a fixed fill color draws five closed outlines in a 20 by
 * 20 viewport: a rounded square frame, a small dot near its top-right corner, and a ring in the
 * middle. Holes appear because the NonZero fill rule counts each outline's drawing direction.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

val AppIcons.Outlined.Instagram: ImageVector
    get() {
        if (_instagram != null) {
            return _instagram!!
        }
        // The viewport is 20 units but the default size is 24 dp, so each path unit draws as 1.2
        // dp at default size.
        _instagram = ImageVector.Builder(
            name = "Instagram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            // The fill color is fixed in the path and does not come from a theme.
            path(
                fill = SolidColor(Color(0xFF3A3D40)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer square spans 0 to 20 with corners of radius 5.8, traced clockwise on
                // screen. That gives a winding count of +1 inside it.
                moveTo(5.8f, 0.0f)
                horizontalLineTo(14.2f)
                curveTo(17.4f, 0.0f, 20.0f, 2.6f, 20.0f, 5.8f)
                verticalLineTo(14.2f)
                curveTo(20.0f, 15.738f, 19.389f, 17.213f, 18.301f, 18.301f)
                curveTo(17.213f, 19.389f, 15.738f, 20.0f, 14.2f, 20.0f)
                horizontalLineTo(5.8f)
                curveTo(2.6f, 20.0f, 0.0f, 17.4f, 0.0f, 14.2f)
                verticalLineTo(5.8f)
                curveTo(0.0f, 4.262f, 0.611f, 2.786f, 1.699f, 1.699f)
                curveTo(2.786f, 0.611f, 4.262f, 0.0f, 5.8f, 0.0f)
                close()
                // The inner square spans 2 to 18 with corners of radius 3.6, and it runs the
                // opposite way. Its winding cancels the outer one to 0, so NonZero leaves it
                // hollow and a frame 2 units wide remains. Reversing either contour would fill the
                // whole square.
                moveTo(5.6f, 2.0f)
                curveTo(4.645f, 2.0f, 3.73f, 2.379f, 3.054f, 3.054f)
                curveTo(2.379f, 3.73f, 2.0f, 4.645f, 2.0f, 5.6f)
                verticalLineTo(14.4f)
                curveTo(2.0f, 16.39f, 3.61f, 18.0f, 5.6f, 18.0f)
                horizontalLineTo(14.4f)
                curveTo(15.355f, 18.0f, 16.271f, 17.621f, 16.946f, 16.946f)
                curveTo(17.621f, 16.271f, 18.0f, 15.355f, 18.0f, 14.4f)
                verticalLineTo(5.6f)
                curveTo(18.0f, 3.61f, 16.39f, 2.0f, 14.4f, 2.0f)
                horizontalLineTo(5.6f)
                close()
                // The dot is a circle of radius 1.25 centred at (15.25,4.75), traced clockwise.
                // Inside the hollow square, that raises the winding from 0 to 1, so the dot is
                // filled.
                moveTo(15.25f, 3.5f)
                curveTo(15.582f, 3.5f, 15.899f, 3.632f, 16.134f, 3.866f)
                curveTo(16.368f, 4.101f, 16.5f, 4.418f, 16.5f, 4.75f)
                curveTo(16.5f, 5.082f, 16.368f, 5.399f, 16.134f, 5.634f)
                curveTo(15.899f, 5.868f, 15.582f, 6.0f, 15.25f, 6.0f)
                curveTo(14.918f, 6.0f, 14.601f, 5.868f, 14.366f, 5.634f)
                curveTo(14.132f, 5.399f, 14.0f, 5.082f, 14.0f, 4.75f)
                curveTo(14.0f, 4.418f, 14.132f, 4.101f, 14.366f, 3.866f)
                curveTo(14.601f, 3.632f, 14.918f, 3.5f, 15.25f, 3.5f)
                close()
                // The outer circle has radius 5 around (10,10) and is drawn clockwise, so its area
                // fills.
                moveTo(10.0f, 5.0f)
                curveTo(11.326f, 5.0f, 12.598f, 5.527f, 13.535f, 6.464f)
                curveTo(14.473f, 7.402f, 15.0f, 8.674f, 15.0f, 10.0f)
                curveTo(15.0f, 11.326f, 14.473f, 12.598f, 13.535f, 13.535f)
                curveTo(12.598f, 14.473f, 11.326f, 15.0f, 10.0f, 15.0f)
                curveTo(8.674f, 15.0f, 7.402f, 14.473f, 6.464f, 13.535f)
                curveTo(5.527f, 12.598f, 5.0f, 11.326f, 5.0f, 10.0f)
                curveTo(5.0f, 8.674f, 5.527f, 7.402f, 6.464f, 6.464f)
                curveTo(7.402f, 5.527f, 8.674f, 5.0f, 10.0f, 5.0f)
                close()
                // The inner circle has radius 3 around (10,10) and runs counter-clockwise. This
                // brings the winding back to 0, leaving a ring 2 units thick.
                moveTo(10.0f, 7.0f)
                curveTo(9.204f, 7.0f, 8.441f, 7.316f, 7.879f, 7.879f)
                curveTo(7.316f, 8.441f, 7.0f, 9.204f, 7.0f, 10.0f)
                curveTo(7.0f, 10.796f, 7.316f, 11.559f, 7.879f, 12.121f)
                curveTo(8.441f, 12.684f, 9.204f, 13.0f, 10.0f, 13.0f)
                curveTo(10.796f, 13.0f, 11.559f, 12.684f, 12.121f, 12.121f)
                curveTo(12.684f, 11.559f, 13.0f, 10.796f, 13.0f, 10.0f)
                curveTo(13.0f, 9.204f, 12.684f, 8.441f, 12.121f, 7.879f)
                curveTo(11.559f, 7.316f, 10.796f, 7.0f, 10.0f, 7.0f)
                close()
            }
        }.build()
        // This is non-null because the builder result was assigned just above.
        return _instagram!!
    }

/**
 * Cache for the built icon. It stays null until the property is first read.
 */
private var _instagram: ImageVector? = null
