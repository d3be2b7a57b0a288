/*
 * Builds a 24 by 24 vector icon on first access and caches it: the extension getter on
 * AppIcons.Outlined checks the file-private field, fills it through ImageVector.Builder when it is
 * empty, and returns it. One solid-filled path draws a rounded diamond ring with a vertical bar
 * and a dot inside. Only the getter writes the field, so every later access returns the same
 * instance.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Outlined.EmergencyHome: ImageVector
    get() {
        if (_emergencyhome != null) {
            // The double bang is needed because Kotlin cannot smart-cast a mutable top-level
            // property after a null check.
            return _emergencyhome!!
        }
        // Viewport and default size are both 24, so at default size one path unit is one dp; all
        // coordinates fall between about 2 and 22.
        _emergencyhome = Builder(name = "EmergencyHome", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // Stroke is null, so the width, cap, join and miter values have no visible effect;
                // with NonZero fill, the winding direction of each subpath decides which regions
                // become holes.
                path(fill = SolidColor(Color(0xFFB00504)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer rounded diamond, traced bottom, left, top, right: clockwise on screen,
                    // giving winding +1 inside it.
                    moveTo(12.0f, 22.025f)
                    curveTo(11.733f, 22.025f, 11.479f, 21.975f, 11.238f, 21.875f)
                    curveTo(10.996f, 21.775f, 10.775f, 21.633f, 10.575f, 21.45f)
                    lineTo(2.55f, 13.425f)
                    curveTo(2.367f, 13.225f, 2.225f, 13.004f, 2.125f, 12.762f)
                    curveTo(2.025f, 12.521f, 1.975f, 12.267f, 1.975f, 12.0f)
                    curveTo(1.975f, 11.733f, 2.025f, 11.475f, 2.125f, 11.225f)
                    curveTo(2.225f, 10.975f, 2.367f, 10.758f, 2.55f, 10.575f)
                    lineTo(10.575f, 2.55f)
                    curveTo(10.775f, 2.35f, 10.996f, 2.204f, 11.238f, 2.112f)
                    curveTo(11.479f, 2.021f, 11.733f, 1.975f, 12.0f, 1.975f)
                    curveTo(12.267f, 1.975f, 12.525f, 2.021f, 12.775f, 2.112f)
                    curveTo(13.025f, 2.204f, 13.242f, 2.35f, 13.425f, 2.55f)
                    lineTo(21.45f, 10.575f)
                    curveTo(21.65f, 10.758f, 21.796f, 10.975f, 21.888f, 11.225f)
                    curveTo(21.979f, 11.475f, 22.025f, 11.733f, 22.025f, 12.0f)
                    curveTo(22.025f, 12.267f, 21.979f, 12.521f, 21.888f, 12.762f)
                    curveTo(21.796f, 13.004f, 21.65f, 13.225f, 21.45f, 13.425f)
                    lineTo(13.425f, 21.45f)
                    curveTo(13.242f, 21.633f, 13.025f, 21.775f, 12.775f, 21.875f)
                    curveTo(12.525f, 21.975f, 12.267f, 22.025f, 12.0f, 22.025f)
                    close()
                    // Inner diamond 2 units in, traced the opposite way; inside it the windings
                    // sum to 1 - 1 = 0, so NonZero leaves it empty and only the ring is painted.
                    moveTo(12.0f, 20.025f)
                    lineTo(20.025f, 12.0f)
                    lineTo(12.0f, 3.975f)
                    lineTo(3.975f, 12.0f)
                    lineTo(12.0f, 20.025f)
                    close()
                    // Bar from y 7 to 13 and x 11 to 13 with rounded ends; traced
                    // counterclockwise, it gives winding -1 inside the hole, which is nonzero and
                    // so filled.
                    moveTo(12.0f, 13.0f)
                    curveTo(12.283f, 13.0f, 12.521f, 12.904f, 12.713f, 12.712f)
                    curveTo(12.904f, 12.521f, 13.0f, 12.283f, 13.0f, 12.0f)
                    verticalLineTo(8.0f)
                    curveTo(13.0f, 7.717f, 12.904f, 7.479f, 12.713f, 7.287f)
                    curveTo(12.521f, 7.096f, 12.283f, 7.0f, 12.0f, 7.0f)
                    curveTo(11.717f, 7.0f, 11.479f, 7.096f, 11.288f, 7.287f)
                    curveTo(11.096f, 7.479f, 11.0f, 7.717f, 11.0f, 8.0f)
                    verticalLineTo(12.0f)
                    curveTo(11.0f, 12.283f, 11.096f, 12.521f, 11.288f, 12.712f)
                    curveTo(11.479f, 12.904f, 11.717f, 13.0f, 12.0f, 13.0f)
                    close()
                    // Dot of radius 1 centered at (12, 15), one unit below the bottom of the bar.
                    moveTo(12.0f, 16.0f)
                    curveTo(12.283f, 16.0f, 12.521f, 15.904f, 12.713f, 15.712f)
                    curveTo(12.904f, 15.521f, 13.0f, 15.283f, 13.0f, 15.0f)
                    curveTo(13.0f, 14.717f, 12.904f, 14.479f, 12.713f, 14.288f)
                    curveTo(12.521f, 14.096f, 12.283f, 14.0f, 12.0f, 14.0f)
                    curveTo(11.717f, 14.0f, 11.479f, 14.096f, 11.288f, 14.288f)
                    curveTo(11.096f, 14.479f, 11.0f, 14.717f, 11.0f, 15.0f)
                    curveTo(11.0f, 15.283f, 11.096f, 15.521f, 11.288f, 15.712f)
                    curveTo(11.479f, 15.904f, 11.717f, 16.0f, 12.0f, 16.0f)
                    close()
                }
            }
        }
        .build()
        return _emergencyhome!!
    }

/**
 * Null until the first getter call; it is private, so nothing outside this file resets it.
 */
private var _emergencyhome: ImageVector? = null
