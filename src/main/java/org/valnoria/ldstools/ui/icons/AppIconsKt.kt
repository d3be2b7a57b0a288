/*
 * Adds a helper for building vector icons. It runs the caller's path commands on a fresh
 * PathBuilder and appends the resulting nodes to the image as one filled, unnamed path. The
 * JvmName annotation sets the Java class name for these top-level functions.
 */
@file:JvmName("AppIconsKt")

package org.valnoria.ldstools.ui.icons

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

fun ImageVector.Builder.materialPath(
    fill: Brush = SolidColor(Color.Black),
    fillAlpha: Float = 1f,
    strokeAlpha: Float = 1f,
    pathFillType: PathFillType = DefaultFillType,
    pathBuilder: PathBuilder.() -> Unit
): ImageVector.Builder {
    val path = PathBuilder()
    path.pathBuilder()

    // With stroke set to null, the stroke width, cap, join and miter values draw nothing. The
    // builder is returned so that calls can be chained.
    return addPath(
        pathData = path.nodes,
        pathFillType = pathFillType,
        name = "",
        fill = fill,
        fillAlpha = fillAlpha,
        stroke = null,
        strokeAlpha = strokeAlpha,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )
}
