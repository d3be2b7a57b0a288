/*
 * Builds a 24 by 24 icon from five paths in different fill colours and caches it in a file-private
 * variable, so the AppIcons.MultiColored getter runs the builder only on its first read. One path
 * is a solid triangle in the lower left, and the other four are narrow curved bands above and to
 * the right of it. Two preview composables show the same cached vector and differ only in the
 * boolean they pass to AppTheme.
 */
package org.valnoria.ldstools.ui.icons.multicolored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppColor
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.theme.ChurchColor

/**
 * Null until the getter first builds the vector; after that, every read returns this instance.
 */
private var celebrationImage: ImageVector? = null

public val AppIcons.MultiColored.Celebration: ImageVector
    get() {
        // Returning from inside let exits the getter and skips the builder.
        celebrationImage?.let { return it }

        // The trailing also stores the vector and passes it through unchanged, so the first read
        // returns the instance that later reads get. The fill colours are captured into SolidColor
        // at that first build, so every later read keeps them, whichever theme is active.
        return ImageVector.Builder(
            name = "AppIcon.MultiColored.Celebration",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(AppColor.LightFabGreen),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // Relative moves add to the current point: (2,22) plus (14,-5) gives (16,17), and
                // plus (-9,-9) gives (7,8), which are the triangle's three corners.
                moveTo(2f, 22f)
                lineToRelative(14f, -5f)
                lineToRelative(-9f, -9f)
                close()
            }
            path(
                fill = SolidColor(ChurchColor.Gray60),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // Each band is traced as two parallel edges offset by 1.06 in x and y and joined
                // by short end segments. Here the point reached before the final lineTo,
                // (13.47,11.47), sits 1.06 from the start on each axis, and the absolute lineTo
                // lands exactly on (14.53,12.53).
                moveTo(14.53f, 12.53f)
                lineToRelative(5.59f, -5.59f)
                curveToRelative(0.49f, -0.49f, 1.28f, -0.49f, 1.77f, 0f)
                lineToRelative(0.59f, .59f)
                lineToRelative(1.06f, -1.06f)
                lineToRelative(-.59f, -.59f)
                curveToRelative(-1.07f, -1.07f, -2.82f, -1.07f, -3.89f, 0f)
                lineToRelative(-5.59f, 5.59f)
                lineTo(14.53f, 12.53f)
                close()
            }
            path(
                fill = SolidColor(ChurchColor.Blue30),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // Absolute and relative commands mix here: from (9.47,7.47) the relative
                // (1.06,1.06) reaches (10.53,8.53), and the relative curve ends 3.89 straight
                // above its start, at (11.12,4.05).
                moveTo(10.06f, 6.88f)
                lineTo(9.47f, 7.47f)
                lineToRelative(1.06f, 1.06f)
                lineToRelative(.59f, -.59f)
                curveToRelative(1.07f, -1.07f, 1.07f, -2.82f, 0f, -3.89f)
                lineToRelative(-.59f, -.59f)
                lineTo(9.47f, 4.53f)
                lineToRelative(.59f, .59f)
                curveTo(10.54f, 5.6f, 10.54f, 6.4f, 10.06f, 6.88f)
                close()
            }
            path(
                fill = SolidColor(AppColor.LightTomato),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                moveTo(17.06f, 11.88f)
                lineToRelative(-1.59f, 1.59f)
                lineToRelative(1.06f, 1.06f)
                lineToRelative(1.59f, -1.59f)
                curveToRelative(0.49f, -0.49f, 1.28f, -0.49f, 1.77f, 0f)
                lineToRelative(1.61f, 1.61f)
                lineToRelative(1.06f, -1.06f)
                lineToRelative(-1.61f, -1.61f)
                curveTo(19.87f, 10.81f, 18.13f, 10.81f, 17.06f, 11.88f)
                close()
            }
            path(
                fill = SolidColor(AppColor.DarkCitrus),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // The relative curve runs from (16.12,6.94) up to (16.12,3.05), and the closing
                // curveTo ends on the start point (15.06,5.88), so close adds no extra edge.
                moveTo(15.06f, 5.88f)
                lineToRelative(-3.59f, 3.59f)
                lineToRelative(1.06f, 1.06f)
                lineToRelative(3.59f, -3.59f)
                curveToRelative(1.07f, -1.07f, 1.07f, -2.82f, 0f, -3.89f)
                lineToRelative(-1.59f, -1.59f)
                lineToRelative(-1.06f, 1.06f)
                lineToRelative(1.59f, 1.59f)
                curveTo(15.54f, 4.6f, 15.54f, 5.4f, 15.06f, 5.88f)
                close()
            }
        }.build().also { celebrationImage = it }
    }

@Composable
fun PreviewCelebration() {
    // Passes false to AppTheme; the preview below passes true and is otherwise the same.
    AppTheme(false) {
        Scaffold { padding ->
            Column(
                modifier = Modifier.padding(padding)
            ) {
                Image(imageVector = AppIcons.MultiColored.Celebration, contentDescription = null)
            }
        }
    }
}

@Composable
fun PreviewCelebrationDark() {
    AppTheme(true) {
        Scaffold { padding ->
            Column(
                modifier = Modifier.padding(padding)
            ) {
                Image(
                    imageVector = AppIcons.MultiColored.Celebration,
                    contentDescription = null
                )
            }
        }
    }
}
