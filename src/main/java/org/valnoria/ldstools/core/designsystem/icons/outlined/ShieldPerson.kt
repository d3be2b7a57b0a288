/*
 * Defines an outlined icon as a property on AppIcons.Outlined, built once on first read and reused
 * afterwards. A 96-unit viewport is drawn at 24 dp. One white NonZero path stacks six closed
 * subpaths, and each area is filled or empty according to the sum of their winding directions.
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

val AppIcons.Outlined.ShieldPerson: ImageVector
    get() {
        if (_shieldperson != null) {
            return _shieldperson!!
        }
        _shieldperson = ImageVector.Builder(
            name = "ShieldPerson",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 96f,
            viewportHeight = 96f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer shield is traced top, left side, bottom point (48, 92), then right
                // side. Later subpaths are filled or cut depending on whether they wind with or
                // against it.
                moveTo(48f, 4f)
                lineTo(12f, 20f)
                verticalLineTo(44f)
                curveTo(12f, 66.2f, 27.36f, 86.96f, 48f, 92f)
                curveTo(68.64f, 86.96f, 84f, 66.2f, 84f, 44f)
                verticalLineTo(20f)
                lineTo(48f, 4f)
                close()
                // Wound against the outer shield, so it becomes a hole. Its lower edge is two
                // curves meeting at (48, 58), so the shield below that line stays solid.
                moveTo(48f, 12.72f)
                lineTo(76f, 25.2f)
                verticalLineTo(44.88f)
                curveTo(76f, 51.68f, 74f, 58.6f, 70.6f, 64.68f)
                curveTo(64f, 59.76f, 53.04f, 58f, 48f, 58f)
                curveTo(42.96f, 58f, 32f, 59.76f, 25.4f, 64.68f)
                curveTo(22f, 58.6f, 20f, 51.68f, 20f, 44.88f)
                verticalLineTo(25.2f)
                lineTo(48f, 12.72f)
                close()
                // Circle of radius 14 about (48, 38). It winds like the outer shield and lies
                // inside the hole, so it is filled.
                moveTo(48f, 24f)
                curveTo(44.287f, 24f, 40.726f, 25.475f, 38.1f, 28.101f)
                curveTo(35.475f, 30.726f, 34f, 34.287f, 34f, 38f)
                curveTo(34f, 41.713f, 35.475f, 45.274f, 38.1f, 47.9f)
                curveTo(40.726f, 50.525f, 44.287f, 52f, 48f, 52f)
                curveTo(51.713f, 52f, 55.274f, 50.525f, 57.9f, 47.9f)
                curveTo(60.525f, 45.274f, 62f, 41.713f, 62f, 38f)
                curveTo(62f, 34.287f, 60.525f, 30.726f, 57.9f, 28.101f)
                curveTo(55.274f, 25.475f, 51.713f, 24f, 48f, 24f)
                close()
                // Circle of radius 6 about the same centre, wound the other way. It is cut out,
                // leaving a head ring 8 units thick.
                moveTo(48f, 32f)
                curveTo(49.591f, 32f, 51.117f, 32.632f, 52.243f, 33.757f)
                curveTo(53.368f, 34.883f, 54f, 36.409f, 54f, 38f)
                curveTo(54f, 39.591f, 53.368f, 41.117f, 52.243f, 42.243f)
                curveTo(51.117f, 43.368f, 49.591f, 44f, 48f, 44f)
                curveTo(46.409f, 44f, 44.883f, 43.368f, 43.757f, 42.243f)
                curveTo(42.632f, 41.117f, 42f, 39.591f, 42f, 38f)
                curveTo(42f, 36.409f, 42.632f, 34.883f, 43.757f, 33.757f)
                curveTo(44.883f, 32.632f, 46.409f, 32f, 48f, 32f)
                close()
                // Wound against the outer shield and placed in the solid area below y 58, so it is
                // cut out. On the centre line this leaves fill between y 58 and 66 and between 84
                // and 92.
                moveTo(48f, 66f)
                curveTo(54.28f, 66f, 62.56f, 68.44f, 66.12f, 71.36f)
                curveTo(61.16f, 77.52f, 54.8f, 82.2f, 48f, 84f)
                curveTo(41.2f, 82.2f, 34.84f, 77.52f, 29.88f, 71.36f)
                curveTo(33.48f, 68.44f, 41.72f, 66f, 48f, 66f)
                close()
            }
        }.build()

        // Set just above, so never null here.
        return _shieldperson!!
    }

private var _shieldperson: ImageVector? = null
