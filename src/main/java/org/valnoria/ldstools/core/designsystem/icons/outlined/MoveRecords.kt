/*
 * Builds a 24 by 24 dp icon from one white-filled path on first access and caches it in a
 * file-private field for later reads. The path holds five subpaths under the non-zero rule. Two of
 * them are traced counterclockwise inside clockwise ones, and this is what cuts the holes.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

val AppIcons.Outlined.MoveRecords: ImageVector
    get() {
        if (_moveRecords != null) {
            return _moveRecords!!
        }
        _moveRecords = Builder(
            name = "MoveRecords", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Opaque white fill with no stroke, so only the fill rule and the winding decide what
            // is painted.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A single band outline rather than an outer shape with a hole. It climbs from (2,
                // 21) to the apex (10, 3), returns along an inner edge 2 units in down to (4, 19),
                // and closes along y 21.
                moveTo(2.0f, 21.0f)
                verticalLineTo(9.0f)
                lineTo(10.0f, 3.0f)
                lineTo(15.375f, 7.05f)
                curveTo(14.958f, 7.1f, 14.567f, 7.196f, 14.2f, 7.338f)
                curveTo(13.833f, 7.479f, 13.483f, 7.667f, 13.15f, 7.9f)
                lineTo(10.0f, 5.5f)
                lineTo(4.0f, 10.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(2.0f)
                close()
                // Lower solid shape from x 10 to 22 and y 16 to 21, traced clockwise.
                moveTo(10.0f, 21.0f)
                verticalLineTo(19.1f)
                curveTo(10.0f, 18.75f, 10.087f, 18.421f, 10.262f, 18.112f)
                curveTo(10.438f, 17.804f, 10.675f, 17.558f, 10.975f, 17.375f)
                curveTo(11.742f, 16.925f, 12.546f, 16.583f, 13.387f, 16.35f)
                curveTo(14.229f, 16.117f, 15.1f, 16.0f, 16.0f, 16.0f)
                curveTo(16.9f, 16.0f, 17.771f, 16.117f, 18.612f, 16.35f)
                curveTo(19.454f, 16.583f, 20.258f, 16.925f, 21.025f, 17.375f)
                curveTo(21.325f, 17.558f, 21.563f, 17.804f, 21.737f, 18.112f)
                curveTo(21.913f, 18.421f, 22.0f, 18.75f, 22.0f, 19.1f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                close()
                // Cut-out traced counterclockwise: right along y 19, then back over a curve
                // peaking at (16, 18). The windings cancel inside it, so the filled shape becomes
                // a 2-unit arch over a 2-unit base.
                moveTo(12.15f, 19.0f)
                horizontalLineTo(19.85f)
                curveTo(19.267f, 18.667f, 18.65f, 18.417f, 18.0f, 18.25f)
                curveTo(17.35f, 18.083f, 16.683f, 18.0f, 16.0f, 18.0f)
                curveTo(15.317f, 18.0f, 14.65f, 18.083f, 14.0f, 18.25f)
                curveTo(13.35f, 18.417f, 12.733f, 18.667f, 12.15f, 19.0f)
                close()
                // Disc of radius 3 centred on (16, 12), built from eight curve segments and traced
                // clockwise.
                moveTo(16.0f, 15.0f)
                curveTo(15.167f, 15.0f, 14.458f, 14.708f, 13.875f, 14.125f)
                curveTo(13.292f, 13.542f, 13.0f, 12.833f, 13.0f, 12.0f)
                curveTo(13.0f, 11.167f, 13.292f, 10.458f, 13.875f, 9.875f)
                curveTo(14.458f, 9.292f, 15.167f, 9.0f, 16.0f, 9.0f)
                curveTo(16.833f, 9.0f, 17.542f, 9.292f, 18.125f, 9.875f)
                curveTo(18.708f, 10.458f, 19.0f, 11.167f, 19.0f, 12.0f)
                curveTo(19.0f, 12.833f, 18.708f, 13.542f, 18.125f, 14.125f)
                curveTo(17.542f, 14.708f, 16.833f, 15.0f, 16.0f, 15.0f)
                close()
                // Radius-1 disc at the same centre, traced counterclockwise, which turns the disc
                // above into a ring 2 units wide.
                moveTo(16.0f, 13.0f)
                curveTo(16.283f, 13.0f, 16.521f, 12.904f, 16.712f, 12.712f)
                curveTo(16.904f, 12.521f, 17.0f, 12.283f, 17.0f, 12.0f)
                curveTo(17.0f, 11.717f, 16.904f, 11.479f, 16.712f, 11.288f)
                curveTo(16.521f, 11.096f, 16.283f, 11.0f, 16.0f, 11.0f)
                curveTo(15.717f, 11.0f, 15.479f, 11.096f, 15.288f, 11.288f)
                curveTo(15.096f, 11.479f, 15.0f, 11.717f, 15.0f, 12.0f)
                curveTo(15.0f, 12.283f, 15.096f, 12.521f, 15.288f, 12.712f)
                curveTo(15.479f, 12.904f, 15.717f, 13.0f, 16.0f, 13.0f)
                close()
            }
        }.build()
        return _moveRecords!!
    }

/**
 * File-private cache that stays null until the first read of the property.
 */
private var _moveRecords: ImageVector? = null
