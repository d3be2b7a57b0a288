/*
 * Draws a 24 dp shield-with-padlock icon and caches the built ImageVector in a file-private field,
 * building it only on the first read. This icon uses a 96-unit viewport and puts its single white,
 * fill-only path directly on the builder, with no group. The shield ring, the padlock body and the
 * shackle opening all come from alternating winding directions under the NonZero fill rule.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Outlined.ShieldLock: ImageVector
    get() {
        if (_shieldLock != null) {
            return _shieldLock!!
        }
        // 96 viewport units over 24 dp make each unit 0.25 dp, so the shield's top point at y 4
        // lands 1 dp below the icon's top edge.
        _shieldLock = ImageVector.Builder(
            name = "ShieldLock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 96f,
            viewportHeight = 96f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer shield, traced clockwise on screen (right, bottom, left, top), giving a
                // winding of +1.
                moveTo(84f, 44f)
                curveTo(84f, 66.2f, 68.64f, 86.96f, 48f, 92f)
                curveTo(27.36f, 86.96f, 12f, 66.2f, 12f, 44f)
                verticalLineTo(20f)
                lineTo(48f, 4f)
                lineTo(84f, 20f)
                verticalLineTo(44f)
                close()

                // Inner shield, traced counter-clockwise, brings the winding back to 0. Its
                // interior is therefore a hole, leaving an 8-unit (2 dp) rim at the sides.
                moveTo(48f, 84f)
                curveTo(63f, 80f, 76f, 62.16f, 76f, 44.88f)
                verticalLineTo(25.2f)
                lineTo(48f, 12.72f)
                lineTo(20f, 25.2f)
                verticalLineTo(44.88f)
                curveTo(20f, 62.16f, 33f, 80f, 48f, 84f)
                close()

                // Padlock body, traced counter-clockwise, gives a winding of -1 inside the hole,
                // which NonZero fills.
                moveTo(59.2f, 44f)
                verticalLineTo(38f)
                curveTo(59.2f, 32.4f, 53.6f, 28f, 48f, 28f)
                curveTo(42.4f, 28f, 36.8f, 32.4f, 36.8f, 38f)
                verticalLineTo(44f)
                curveTo(34.4f, 44f, 32f, 46.4f, 32f, 48.8f)
                verticalLineTo(62.8f)
                curveTo(32f, 65.6f, 34.4f, 68f, 36.8f, 68f)
                horizontalLineTo(58.8f)
                curveTo(61.6f, 68f, 64f, 65.6f, 64f, 63.2f)
                verticalLineTo(49.2f)
                curveTo(64f, 46.4f, 61.6f, 44f, 59.2f, 44f)
                close()

                // Shackle opening, traced clockwise, cancels the body back to 0 and is left empty.
                moveTo(54f, 44f)
                horizontalLineTo(42f)
                verticalLineTo(38f)
                curveTo(42f, 34.8f, 44.8f, 32.8f, 48f, 32.8f)
                curveTo(51.2f, 32.8f, 54f, 34.8f, 54f, 38f)
                verticalLineTo(44f)
                close()
            }
        }.build()

        return _shieldLock!!
    }

private var _shieldLock: ImageVector? = null
