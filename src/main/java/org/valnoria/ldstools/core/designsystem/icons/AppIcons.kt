/*
 * Defines the AppIcons objects that the per-icon files extend, plus placeholderIcon, which draws
 * the same rounded square for any name. Filled, Outlined and Rounded hold no members of their own.
 * Each icon file adds one property to them, such as AppIcons.Filled.Baptism. That property returns
 * either a Material icon or a lazily built placeholderIcon result, so callers write
 * AppIcons.Style.Name either way.
 */
package org.valnoria.ldstools.core.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Namespaces that the app's icon extension properties attach to, grouped by style; Default reaches
 * the Material icons.
 */
object AppIcons {
    /**
     * Icons.Default is the Material library's alias for Icons.Filled, so this reaches the filled
     * Material set.
     */
    val Default = Icons.Default

    object Filled
    object Outlined
    object Rounded
}

/**
 * Placeholder art for an icon whose own path data the tree does not hold: a plain rounded square
 * named after the icon.
 */
internal fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // One opaque solid fill with no stroke. Because stroke is null, the width, cap, join and
        // miter values have nothing to act on.
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // Size and viewport are both 24, so one unit is 1dp. The path traces a 16-unit square
            // inset 4 units on every side, and each straight edge stops 2 units short of a corner;
            // for example, the top edge runs from x 6 to 18 at y 4.
            moveTo(6.0f, 4.0f)
            horizontalLineTo(18.0f)
            // Each arc is a clockwise quarter turn of radius 2 that joins one edge to the next;
            // this one runs from (18,4) to (20,6).
            arcTo(2.0f, 2.0f, 0.0f, false, true, 20.0f, 6.0f)
            verticalLineTo(18.0f)
            arcTo(2.0f, 2.0f, 0.0f, false, true, 18.0f, 20.0f)
            horizontalLineTo(6.0f)
            arcTo(2.0f, 2.0f, 0.0f, false, true, 4.0f, 18.0f)
            verticalLineTo(6.0f)
            arcTo(2.0f, 2.0f, 0.0f, false, true, 6.0f, 4.0f)
            close()
        }
    }.build()
