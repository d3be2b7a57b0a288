/*
 * Builds a 24 by 24 filled icon from five black paths and caches it in a file-private variable, so
 * the AppIcons.Filled getter runs the builder only on its first read and returns that same
 * instance afterwards. From left to right the paths draw three narrow bars of rising height, a
 * tall pointed tower with openings cut into it, and a wider outline with a pointed peak and three
 * notches along its base. A preview composable at the end renders the icon inside the app theme.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose.PreviewLightDarkDevices
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Holds the built vector once the getter has run; null means it has not been read yet, and nothing
 * in this file resets it.
 */
private var youthTempleImage: ImageVector? = null

public val AppIcons.Filled.YouthTemple: ImageVector
    get() {
        // The return inside also leaves the getter itself, so a cached vector skips the whole
        // builder below.
        youthTempleImage?.also {
            return it
        }

        // The viewport matches the 24 dp default size, so one path unit draws as one dp, and every
        // coordinate below lies inside the 24 by 24 box.
        return ImageVector.Builder(
            name = "YouthTemple",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The bar is 0.896 wide (3.896 minus 3.0), and its top edge rises 0.614 from left to
            // right (17.738 to 17.124); the next two bars repeat this shape with tops about 3.2
            // and 3.3 units higher.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                moveTo(3.896f, 21.982f)
                horizontalLineTo(3.0f)
                verticalLineTo(17.738f)
                lineTo(3.896f, 17.124f)
                verticalLineTo(21.982f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                moveTo(5.612f, 21.983f)
                horizontalLineTo(4.716f)
                verticalLineTo(14.52f)
                lineTo(5.612f, 13.905f)
                verticalLineTo(21.983f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.341f, 21.983f)
                horizontalLineTo(6.445f)
                verticalLineTo(11.223f)
                lineTo(7.341f, 10.609f)
                verticalLineTo(21.983f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = EvenOdd
            ) {
                // Three subpaths share one fill: the tower outline, then a rectangle and a small
                // pointed shape inside it. The rectangle is wound in the same direction as the
                // outline, so NonZero would fill it solid; EvenOdd turns every enclosed inner
                // subpath into a hole.
                moveTo(9.63f, 21.988f)
                horizontalLineTo(8.265f)
                lineTo(8.255f, 8.531f)
                lineTo(9.026f, 7.674f)
                lineTo(9.94f, 2.068f)
                curveTo(10.063f, 1.945f, 10.173f, 2.017f, 10.213f, 2.068f)
                lineTo(11.13f, 7.674f)
                lineTo(11.846f, 8.531f)
                verticalLineTo(21.988f)
                // Stepping up to 19.665 and back down between x 10.536 and 9.63 leaves a gap 0.906
                // wide in the bottom edge.
                horizontalLineTo(10.536f)
                verticalLineTo(19.665f)
                horizontalLineTo(9.63f)
                verticalLineTo(21.988f)
                close()
                moveTo(10.536f, 18.754f)
                horizontalLineTo(9.63f)
                verticalLineTo(14.444f)
                horizontalLineTo(10.536f)
                verticalLineTo(18.754f)
                close()
                moveTo(9.63f, 13.379f)
                horizontalLineTo(10.536f)
                verticalLineTo(9.658f)
                lineTo(10.067f, 9.14f)
                lineTo(9.63f, 9.658f)
                verticalLineTo(13.379f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // A single closed outline with no inner subpaths, so NonZero is enough; the
                // outline itself cuts the openings.
                moveTo(12.822f, 21.98f)
                verticalLineTo(10.598f)
                lineTo(13.739f, 11.218f)
                verticalLineTo(13.53f)
                lineTo(17.113f, 15.231f)
                lineTo(17.124f, 14.731f)
                lineTo(17.501f, 14.483f)
                lineTo(17.952f, 10.093f)
                curveTo(18.033f, 9.972f, 18.1f, 10.043f, 18.124f, 10.093f)
                lineTo(18.72f, 14.629f)
                lineTo(19.061f, 15.009f)
                verticalLineTo(16.017f)
                lineTo(20.222f, 16.592f)
                verticalLineTo(21.98f)
                // From here the bottom edge rises three times into pointed notches, between x
                // 19.082 and 18.642, 16.918 and 16.314, and 14.439 and 13.735, before returning to
                // the base at 21.98.
                horizontalLineTo(19.082f)
                verticalLineTo(18.035f)
                lineTo(18.853f, 17.689f)
                lineTo(18.642f, 17.887f)
                verticalLineTo(21.98f)
                horizontalLineTo(16.918f)
                verticalLineTo(17.23f)
                lineTo(16.605f, 16.767f)
                lineTo(16.314f, 17.032f)
                verticalLineTo(21.98f)
                horizontalLineTo(14.439f)
                verticalLineTo(16.218f)
                lineTo(14.069f, 15.634f)
                lineTo(13.735f, 15.962f)
                lineTo(13.741f, 21.98f)
                horizontalLineTo(12.822f)
                close()
            }
        }.build().also {
            // Storing before returning lets later reads hit the cache at the top of the getter.
            youthTempleImage = it
            return it
        }
    }

/**
 * Draws the icon untinted at its 24 dp default size, inside the theme and the Scaffold's content
 * padding; a null contentDescription makes accessibility services treat it as decorative.
 */
@PreviewLightDarkDevices
@Composable
fun PreviewYouthTemple() {
    AppTheme {
        Scaffold { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                Image(imageVector = AppIcons.Filled.YouthTemple, null)
            }
        }
    }
}
