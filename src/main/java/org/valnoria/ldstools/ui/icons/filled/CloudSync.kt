/*
 * Lazily builds a 24 by 24 icon the first time AppIcons.Filled.CloudSync is read, caches it in a
 * private variable and returns the same instance afterwards. One even-odd path draws a closed
 * outline with two curved arrow shapes inside it, and the areas where they overlap are left
 * unfilled. The preview composable reads the property inside AppTheme, which also triggers the
 * first build.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

@Suppress("ObjectPropertyName")
private var _cloudSync: ImageVector? = null

public val AppIcons.Filled.CloudSync: ImageVector
    get() {
        if (_cloudSync != null) {
            return _cloudSync!!
        }
        _cloudSync = Builder(
            name = "Filled.CloudSync", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group is given no rotation, scale, translation or clip arguments, so it only
            // wraps the path.
            group {
                // With EvenOdd, any region covered by two subpaths is unfilled, so the inner
                // arrows show as openings whatever their winding.
                path(
                    fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    // The outline spans x 0 to 24 and y about 4 to 20, with a flat bottom edge at
                    // y 20 running from x 19 back to 6.
                    moveTo(16.7543f, 5.6994f)
                    curveTo(18.0947f, 6.799f, 19.0121f, 8.3296f, 19.35f, 10.03f)
                    curveTo(21.95f, 10.22f, 24.0f, 12.36f, 24.0f, 15.0f)
                    curveTo(24.0f, 15.6566f, 23.8707f, 16.3068f, 23.6194f, 16.9134f)
                    curveTo(23.3681f, 17.52f, 22.9998f, 18.0712f, 22.5355f, 18.5355f)
                    curveTo(22.0712f, 18.9998f, 21.52f, 19.3681f, 20.9134f, 19.6194f)
                    curveTo(20.3068f, 19.8707f, 19.6566f, 20.0f, 19.0f, 20.0f)
                    horizontalLineTo(6.0f)
                    curveTo(4.4087f, 20.0f, 2.8826f, 19.3679f, 1.7574f, 18.2426f)
                    curveTo(0.6321f, 17.1174f, 0.0f, 15.5913f, 0.0f, 14.0f)
                    curveTo(-0.0004f, 12.5206f, 0.5454f, 11.0931f, 1.5327f, 9.9913f)
                    curveTo(2.52f, 8.8896f, 3.8794f, 8.1911f, 5.35f, 8.03f)
                    curveTo(6.6f, 5.64f, 9.11f, 4.0f, 12.0f, 4.0f)
                    curveTo(13.7337f, 3.9992f, 15.414f, 4.5998f, 16.7543f, 5.6994f)
                    close()
                    // The first arrow follows an arc of radius 4 around (12, 12.5) from (12, 8.5)
                    // to (16, 12.5), then an inner arc of radius 2.5 back to (12, 10). Its head
                    // lies between y 7 and 11.5, with the tip near (9.72, 9.22).
                    moveTo(12.0f, 7.0f)
                    verticalLineTo(8.5f)
                    curveTo(14.21f, 8.5f, 16.0f, 10.29f, 16.0f, 12.5f)
                    curveTo(16.0f, 13.32f, 15.75f, 14.08f, 15.33f, 14.71f)
                    lineTo(14.24f, 13.62f)
                    curveTo(14.41f, 13.28f, 14.5f, 12.9f, 14.5f, 12.5f)
                    curveTo(14.5f, 11.837f, 14.2366f, 11.2011f, 13.7678f, 10.7322f)
                    curveTo(13.2989f, 10.2634f, 12.663f, 10.0f, 12.0f, 10.0f)
                    verticalLineTo(11.5f)
                    lineTo(9.75f, 9.25f)
                    lineTo(9.72f, 9.22f)
                    lineTo(9.7284f, 9.2131f)
                    curveTo(9.7906f, 9.1621f, 9.947f, 9.0339f, 12.0f, 7.0f)
                    close()
                    // The second arrow is the first one turned 180 degrees about (12, 12.5): each
                    // point pairs with one whose coordinates sum to (24, 25), such as (12, 18)
                    // with (12, 7).
                    moveTo(12.0f, 18.0f)
                    verticalLineTo(16.5f)
                    curveTo(9.79f, 16.5f, 8.0f, 14.71f, 8.0f, 12.5f)
                    curveTo(8.0f, 11.68f, 8.25f, 10.92f, 8.67f, 10.29f)
                    lineTo(9.76f, 11.38f)
                    curveTo(9.59f, 11.72f, 9.5f, 12.1f, 9.5f, 12.5f)
                    curveTo(9.5f, 13.163f, 9.7634f, 13.7989f, 10.2322f, 14.2678f)
                    curveTo(10.7011f, 14.7366f, 11.337f, 15.0f, 12.0f, 15.0f)
                    verticalLineTo(13.5f)
                    lineTo(14.25f, 15.75f)
                    lineTo(14.28f, 15.78f)
                    lineTo(14.2716f, 15.7869f)
                    curveTo(14.2095f, 15.8379f, 14.053f, 15.9661f, 12.0f, 18.0f)
                    close()
                }
            }
        }
            .build()
        return _cloudSync!!
    }

/**
 * By default, Material3 Icon tints with the current content color, so the preview shows the shape
 * in the theme's color rather than the path's black.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCloudSyncFilled() {
    AppTheme { Icon(imageVector = AppIcons.Filled.CloudSync, contentDescription = null) }
}
