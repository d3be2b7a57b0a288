/*
 * Builds a 24 by 24 black-filled icon of a house outline with a right-pointing arrow leaving its
 * side. The icon is cached on first read in the file-private _homeExport. Two Compose previews
 * draw it inside AppTheme, in light and dark modes.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

val AppIcons.Outlined.HomeExport: ImageVector
    get() {
        // Returns the cached vector once it has been built.
        if (_homeExport != null) {
            return _homeExport!!
        }
        _homeExport = ImageVector.Builder(
            name = "Outlined.HomeExport", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the width, Bevel join and miter values have no visible effect.
            // DefaultFillType is the non-zero rule.
            path(
                fill = SolidColor(Color.Black),
                stroke = null, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f, pathFillType =
                    DefaultFillType
            ) {
                // Arrow subpath: tip at (24, 13), head spanning y 9 to 17 at x 20, and a
                // 2-unit-high shaft from x 11 to 20. It ends at (20, 17) without close, and
                // filling treats it as closed back to the tip.
                moveTo(24.0f, 13.0f)
                lineTo(20.0f, 9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                // moveTo starts the house subpath: floor at y 21 from x 2 to 18, eaves out to x 0,
                // peak at (10, 2), inner roof down to (4, 11), inner floor at y 19. The right wall
                // is left open between y 10 and 16, where the arrow shaft at y 12 to 14 passes.
                moveTo(18.0f, 16.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(0.0f)
                lineTo(10.0f, 2.0f)
                lineTo(18.0f, 10.0f)
                horizontalLineTo(15.0f)
                lineTo(10.0f, 5.0f)
                lineTo(4.0f, 11.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(18.0f)
                close()
            }
        }.build()

        return _homeExport!!
    }

/**
 * File-private cache, written only by the getter above.
 */
private var _homeExport: ImageVector? = null

/**
 * Draws the icon inside AppTheme with darkTheme = false, in a Box on a shown background, with no
 * content description.
 */
@Preview(showBackground = true)
@Composable
fun PreviewHomeExport() {
    AppTheme(darkTheme = false) {
        Box {
            Icon(AppIcons.Outlined.HomeExport, contentDescription = null)
        }
    }
}

/**
 * Same as the light preview, but with darkTheme = true.
 */
@Preview(showBackground = true)
@Composable
fun PreviewHomeExportDark() {
    AppTheme(darkTheme = true) {
        Box {
            Icon(AppIcons.Outlined.HomeExport, contentDescription = null)
        }
    }
}
