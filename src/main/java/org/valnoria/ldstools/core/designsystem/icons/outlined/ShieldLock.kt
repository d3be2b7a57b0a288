/*
 * Defines an outlined icon as a property on AppIcons.Outlined, built on first read and then cached
 * in a file-private variable. The 96-unit viewport is drawn at 24 dp, so 4 path units make one dp.
 * Its single white NonZero path has four closed subpaths, and their directions decide what is
 * filled: an outer shield, an inner shield cut from it, a lock body, and an arch cut from the
 * body.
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

val AppIcons.Outlined.ShieldLock: ImageVector
    get() {
        if (_shieldlock != null) {
            return _shieldlock!!
        }
        _shieldlock = ImageVector.Builder(
            name = "ShieldLock",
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
                moveTo(84f, 44f)
                curveTo(84f, 66.2f, 68.64f, 86.96f, 48f, 92f)
                curveTo(27.36f, 86.96f, 12f, 66.2f, 12f, 44f)
                verticalLineTo(20f)
                lineTo(48f, 4f)
                lineTo(84f, 20f)
                verticalLineTo(44f)
                close()
                // This outline is wound opposite to the outer one, so it is cut out and leaves an
                // 8-unit band at each side (x 12–20 and 76–84).
                moveTo(48f, 84f)
                curveTo(63f, 80f, 76f, 62.16f, 76f, 44.88f)
                verticalLineTo(25.2f)
                lineTo(48f, 12.72f)
                lineTo(20f, 25.2f)
                verticalLineTo(44.88f)
                curveTo(20f, 62.16f, 33f, 80f, 48f, 84f)
                close()
                // Lock body and shackle, spanning x 32 to 64 and y 28 to 68. Inside the hole the
                // two shield paths cancel to zero, and this path's own winding makes it filled.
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
                // Arch from x 42 to 54 and y 32.8 to 44, wound like the outer shield. This cancels
                // the lock's count and opens the space under the shackle.
                moveTo(54f, 44f)
                horizontalLineTo(42f)
                verticalLineTo(38f)
                curveTo(42f, 34.8f, 44.8f, 32.8f, 48f, 32.8f)
                curveTo(51.2f, 32.8f, 54f, 34.8f, 54f, 38f)
                verticalLineTo(44f)
                close()
            }
        }.build()

        // The field was set just above, so this assertion cannot fail.
        return _shieldlock!!
    }

private var _shieldlock: ImageVector? = null
