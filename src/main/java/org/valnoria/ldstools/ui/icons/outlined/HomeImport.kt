/*
 * Defines an outlined icon of an arrow entering a house as an extension property on
 * AppIcons.Outlined, along with a preview that shows it inside AppTheme. The getter builds the 24
 * × 24 dp ImageVector on its first read, stores it in the file-private homeImportVector and
 * returns that same instance on later reads.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

@AppIconsPreview
@Composable
fun PreviewHomeImport() {
    AppTheme {
        IconPreviewWithName(imageVector = AppIcons.Outlined.HomeImport)
    }
}

val AppIcons.Outlined.HomeImport: ImageVector
    get() {
        // The cache is null only before the first read; after that this branch returns the stored
        // vector and the builder below never runs again.
        if (homeImportVector != null) {
            return homeImportVector!!
        }
        homeImportVector = ImageVector.Builder(
            name = "Outlined.HomeImport",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // First contour is a right-pointing arrow: a shaft from x 2 to 11 between y 12 and
                // 14, and a head from (11, 9) through (15, 13) to (11, 17). It is left open, and
                // the fill closes it back to (15, 13).
                moveTo(15.0f, 13.0f)
                lineTo(11.0f, 9.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.0f)
                // Second contour is the house outline, with its left wall open between y 10 and y
                // 16 so that the arrow at y 12 to 14 passes through the gap.
                moveTo(22.0f, 12.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(11.0f)
                lineTo(12.0f, 5.0f)
                lineTo(7.0f, 10.0f)
                horizontalLineTo(4.0f)
                lineTo(12.0f, 2.0f)
                lineTo(22.0f, 12.0f)
                close()
            }
        }.build()
        return homeImportVector!!
    }

private var homeImportVector: ImageVector? = null
