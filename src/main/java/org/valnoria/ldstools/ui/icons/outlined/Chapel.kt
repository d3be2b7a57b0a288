/*
 * Builds the outlined chapel icon on first read from two paths, a stroked building outline and a
 * filled arched door. The vector is cached in a file-private variable and returned as that
 * instance afterwards, and a preview composable shows it in the app theme.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Custom Chapel icon
 */
@Suppress("UnusedReceiverParameter")
public val AppIcons.Outlined.Chapel: ImageVector
    get() {
        if (_chapel != null) {
            return _chapel!!
        }
        _chapel = ImageVector.Builder(
            name = "Chapel",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // This path is an outline only: the fill is fully transparent and the stroke is 2
            // wide. The stroke is centered on the path, so it reaches 1 unit past each edge, and
            // the base at y 21 covers y 20 to 22.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The spire rises from (9, 11) to the point at (12, 4.5) and drops to (15, 11).
                // Wings then flare out to x 21.5 and 2.5 at y 14, on either side of the walls at x
                // 5 and 19.
                moveTo(9.0f, 11.0f)
                lineTo(12.0f, 4.5f)
                lineTo(15.0f, 11.0f)
                lineTo(21.5f, 14.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(2.5f)
                lineTo(9.0f, 11.0f)
                close()
            }
            // The door is filled, with no stroke, from x 10 to 14 and down to y 20, where it meets
            // the inner edge of the base stroke.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(14.0f, 16.25f)
                // This cubic arch has both controls at y 13.25. At t = 0.5 its height is 0.25 ×
                // 16.25 + 0.75 × 13.25 = 14, so the top of the door is at (12, 14).
                curveTo(14.0f, 13.25f, 10.0f, 13.25f, 10.0f, 16.25f)
                verticalLineTo(20.0f)
                lineTo(14.0f, 20.0f)
                verticalLineTo(16.25f)
                close()
            }
        }.build()

        return _chapel!!
    }

private var _chapel: ImageVector? = null

@Preview
@Composable
fun PreviewChapel() {
    AppTheme {
        // The icon is drawn with the theme's default tint and a null content description, so the
        // preview treats it as decorative.
        Icon(
            imageVector = AppIcons.Outlined.Chapel,
            contentDescription = null
        )
    }
}
