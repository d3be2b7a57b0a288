/*
 * Builds the 180 by 47 light-ray vector, a shorter version of LightraysTop with the same four-path
 * layering, and caches it in a file-private variable on first read. Every point is that of
 * LightraysStartCondensed mapped as (x, y) to (180 − y, x), turning rays from the left edge into
 * rays from the top edge. For example, the apex at y = 17.66 there becomes x = 180 − 17.66 =
 * 162.34 here. The preview then stretches the image into a full-width, 60 dp tall box.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Null until the first read of LightraysTopCondensed; each read after that returns the stored
 * vector without rebuilding it.
 */
private var cachedLightraysTopCondensed: ImageVector? = null

val AppIcons.Filled.LightraysTopCondensed: ImageVector
    get() {
        if (cachedLightraysTopCondensed != null) {
            return cachedLightraysTopCondensed!!
        }
        cachedLightraysTopCondensed = ImageVector.Builder(
            name = "LightraysTopCondensed",
            defaultWidth = 180.0.dp,
            defaultHeight = 47.0.dp,
            viewportWidth = 180.0f,
            viewportHeight = 47.0f
        ).apply {
            // Band under the top edge, 5.9 deep at the left and 23.62 at the right; its gradient
            // spans exactly that deepest 23.62 units.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(x = 0.0f, y = 0.0f),
                    end = Offset(x = 0.0f, y = 23.62f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 0.0f)
                verticalLineTo(y = 5.9f)
                lineTo(x = 180.0f, y = 23.62f)
                verticalLineTo(y = 0.0f)
                horizontalLineTo(x = 0.0f)
                close()
            }
            // Triangle covering the full 47-unit height at x = 0 and tapering to x = 162.34 along
            // the top edge, with the lighter 0x59 to 0x26 gradient.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x59000000),
                    1.0f to Color(0x26000000),
                    start = Offset(x = 0.0f, y = 0.0f),
                    end = Offset(x = 0.0f, y = 47.0f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 0.0f)
                verticalLineTo(y = 47.0f)
                lineTo(x = 162.34f, y = 0.0f)
                horizontalLineTo(x = 0.0f)
                close()
            }
            // Triangle with the same 23.62 depth as the first band, but deepest at the left end
            // and narrowing to the top-right corner. The two shapes overlap near the top, so the
            // shade deepens there.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x3F000000),
                    start = Offset(x = 0.0f, y = 0.0f),
                    end = Offset(x = 0.0f, y = 23.62f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 0.0f)
                verticalLineTo(y = 23.62f)
                lineTo(x = 180.0f, y = 0.0f)
                horizontalLineTo(x = 0.0f)
                close()
            }
            // Strip 11.81 units tall, half of 23.62, with a horizontal gradient from 0x99 on the
            // left to 0x59 on the right.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(0x99000000),
                    1.0f to Color(0x59000000),
                    start = Offset(x = 0.0f, y = 11.81f),
                    end = Offset(x = 180.0f, y = 11.81f)
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(x = 0.0f, y = 11.81f)
                horizontalLineTo(x = 180.0f)
                verticalLineTo(y = 0.0f)
                horizontalLineTo(x = 0.0f)
                verticalLineTo(y = 11.81f)
                close()
            }
        }.build()
        // The cache was set just above, so the assertion cannot fail here.
        return cachedLightraysTopCondensed!!
    }

/**
 * Renders the icon at full width and 60 dp tall. ContentScale.FillBounds scales the 180 by 47
 * viewport to the box without keeping its aspect ratio, so the rays stretch or squash with the
 * preview width.
 */
@Preview
@Composable
fun PreviewLightraysTopCondensed() {
    AppTheme {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            imageVector = AppIcons.Filled.LightraysTopCondensed,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
