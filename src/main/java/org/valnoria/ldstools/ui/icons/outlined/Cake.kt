/*
 * Builds the outlined cake icon, a two tier cake topped with a candle flame, on first read and
 * caches it in a file-private variable that later reads return. A single white nonzero path draws
 * the whole outline as one outer contour with two rectangular holes cut out.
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

@Suppress("UnusedReceiverParameter")
public val AppIcons.Outlined.Cake: ImageVector
    get() {
        if (_cake != null) {
            return _cake!!
        }
        _cake = ImageVector.Builder(
            name = "Cake",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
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
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour is traced clockwise on screen from the bottom left. The base
                // runs from x 3 to 21 with corners of radius 1, the lower tier has shoulders of
                // radius 2 at y 14, and the upper tier runs from x 5 to 19 starting at y 8.
                moveTo(4f, 22f)
                curveTo(3.717f, 22f, 3.479f, 21.904f, 3.287f, 21.712f)
                curveTo(3.096f, 21.521f, 3f, 21.283f, 3f, 21f)
                verticalLineTo(16f)
                curveTo(3f, 15.45f, 3.196f, 14.979f, 3.588f, 14.587f)
                curveTo(3.979f, 14.196f, 4.45f, 14f, 5f, 14f)
                verticalLineTo(10f)
                curveTo(5f, 9.45f, 5.196f, 8.979f, 5.588f, 8.588f)
                curveTo(5.979f, 8.196f, 6.45f, 8f, 7f, 8f)
                horizontalLineTo(11f)
                // The candle stem runs from x 11 to 13 between y 6.55 and 8 and widens into the
                // flame, whose tip sits at (12, 2.2).
                verticalLineTo(6.55f)
                curveTo(10.7f, 6.35f, 10.458f, 6.108f, 10.275f, 5.825f)
                curveTo(10.092f, 5.542f, 10f, 5.2f, 10f, 4.8f)
                curveTo(10f, 4.55f, 10.05f, 4.304f, 10.15f, 4.063f)
                curveTo(10.25f, 3.821f, 10.4f, 3.6f, 10.6f, 3.4f)
                lineTo(11.65f, 2.35f)
                curveTo(11.683f, 2.317f, 11.8f, 2.267f, 12f, 2.2f)
                curveTo(12.033f, 2.2f, 12.15f, 2.25f, 12.35f, 2.35f)
                lineTo(13.4f, 3.4f)
                curveTo(13.6f, 3.6f, 13.75f, 3.821f, 13.85f, 4.063f)
                curveTo(13.95f, 4.304f, 14f, 4.55f, 14f, 4.8f)
                curveTo(14f, 5.2f, 13.908f, 5.542f, 13.725f, 5.825f)
                curveTo(13.542f, 6.108f, 13.3f, 6.35f, 13f, 6.55f)
                // This runs down the right side of the stem and out along the top of the upper
                // tier, mirroring the left side.
                verticalLineTo(8f)
                horizontalLineTo(17f)
                curveTo(17.55f, 8f, 18.021f, 8.196f, 18.413f, 8.588f)
                curveTo(18.804f, 8.979f, 19f, 9.45f, 19f, 10f)
                verticalLineTo(14f)
                curveTo(19.55f, 14f, 20.021f, 14.196f, 20.413f, 14.587f)
                curveTo(20.804f, 14.979f, 21f, 15.45f, 21f, 16f)
                verticalLineTo(21f)
                curveTo(21f, 21.283f, 20.904f, 21.521f, 20.712f, 21.712f)
                curveTo(20.521f, 21.904f, 20.283f, 22f, 20f, 22f)
                horizontalLineTo(4f)
                close()
                // The upper tier hole spans x 7 to 17, y 10 to 14, and is traced counterclockwise.
                // With the opposite winding the nonzero rule leaves it empty, so the tier walls
                // are 2 units thick.
                moveTo(7f, 14f)
                horizontalLineTo(17f)
                verticalLineTo(10f)
                horizontalLineTo(7f)
                verticalLineTo(14f)
                close()
                // The lower tier hole spans x 5 to 19, y 16 to 20, and is wound the same way. The
                // filled band between y 14 and 16 divides the tiers, and the base below y 20 is 2
                // units deep.
                moveTo(5f, 20f)
                horizontalLineTo(19f)
                verticalLineTo(16f)
                horizontalLineTo(5f)
                verticalLineTo(20f)
                close()
            }
        }.build()

        return _cake!!
    }

private var _cake: ImageVector? = null
