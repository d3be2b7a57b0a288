/*
 * Draws a 24 by 24 dp icon of two jagged trend lines and hands out one cached ImageVector for it.
 * The getter checks the file-private backing field, builds the vector only while that field is
 * still null, stores it there, and returns the stored value on every later read. The vector holds
 * one white, fill-only path with two closed outlines. Each outline traces both edges of a thick
 * zig-zag line, so filling it looks like a stroke with rounded ends.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

public val AppIcons.Outlined.QuarterlyReport: ImageVector
    get() {
        // After the first call the field is non-null and the same instance comes back, so the path
        // data below is turned into a vector only once.
        if (_quarterlyReport != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable top-level var after a
            // null check.
            return _quarterlyReport!!
        }
        // Viewport and default size are both 24, so one viewport unit maps to one dp. The outlines
        // stay within x 3 to 21, leaving a 3-unit margin on each side.
        _quarterlyReport = ImageVector.Builder(
            name = "QuarterlyReport",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // With stroke set to null, the stroke width, cap, join and miter settings have no
                // visible effect; only the fill paints.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Lower trend line: all its points lie between y 13 and about 20.4, so it
                    // never meets the upper one and the NonZero fill type has no overlap to
                    // resolve.
                    moveTo(3f, 15.05f)
                    curveTo(3f, 14.883f, 3.037f, 14.729f, 3.112f, 14.587f)
                    curveTo(3.188f, 14.446f, 3.292f, 14.333f, 3.425f, 14.25f)
                    lineTo(4.65f, 13.375f)
                    curveTo(5.033f, 13.092f, 5.467f, 12.971f, 5.95f, 13.012f)
                    curveTo(6.433f, 13.054f, 6.85f, 13.242f, 7.2f, 13.575f)
                    lineTo(12.125f, 18.35f)
                    lineTo(15.75f, 15.45f)
                    curveTo(15.933f, 15.317f, 16.129f, 15.208f, 16.337f, 15.125f)
                    curveTo(16.546f, 15.042f, 16.767f, 15f, 17f, 15f)
                    horizontalLineTo(20f)
                    curveTo(20.283f, 15f, 20.521f, 15.096f, 20.712f, 15.288f)
                    curveTo(20.904f, 15.479f, 21f, 15.717f, 21f, 16f)
                    curveTo(21f, 16.283f, 20.904f, 16.521f, 20.712f, 16.712f)
                    curveTo(20.521f, 16.904f, 20.283f, 17f, 20f, 17f)
                    horizontalLineTo(17f)
                    lineTo(13.375f, 19.9f)
                    curveTo(12.992f, 20.217f, 12.546f, 20.362f, 12.038f, 20.337f)
                    curveTo(11.529f, 20.313f, 11.092f, 20.125f, 10.725f, 19.775f)
                    lineTo(5.8f, 15f)
                    lineTo(4.575f, 15.875f)
                    curveTo(4.242f, 16.108f, 3.896f, 16.133f, 3.537f, 15.95f)
                    curveTo(3.179f, 15.767f, 3f, 15.467f, 3f, 15.05f)
                    close()

                    // Upper trend line, spanning y from about 3.9 to 11.4.
                    moveTo(3f, 9.025f)
                    curveTo(3f, 8.858f, 3.033f, 8.708f, 3.1f, 8.575f)
                    curveTo(3.167f, 8.442f, 3.267f, 8.325f, 3.4f, 8.225f)
                    lineTo(6.45f, 6f)
                    curveTo(6.85f, 5.717f, 7.292f, 5.592f, 7.775f, 5.625f)
                    curveTo(8.258f, 5.658f, 8.675f, 5.85f, 9.025f, 6.2f)
                    lineTo(12.2f, 9.375f)
                    lineTo(19.425f, 4.15f)
                    curveTo(19.758f, 3.917f, 20.104f, 3.892f, 20.462f, 4.075f)
                    curveTo(20.821f, 4.258f, 21f, 4.558f, 21f, 4.975f)
                    curveTo(21f, 5.142f, 20.962f, 5.292f, 20.888f, 5.425f)
                    curveTo(20.813f, 5.558f, 20.708f, 5.675f, 20.575f, 5.775f)
                    lineTo(13.375f, 11f)
                    curveTo(12.975f, 11.283f, 12.533f, 11.408f, 12.05f, 11.375f)
                    curveTo(11.567f, 11.342f, 11.15f, 11.15f, 10.8f, 10.8f)
                    lineTo(7.625f, 7.625f)
                    lineTo(4.575f, 9.85f)
                    curveTo(4.242f, 10.083f, 3.896f, 10.108f, 3.537f, 9.925f)
                    curveTo(3.179f, 9.742f, 3f, 9.442f, 3f, 9.025f)
                    close()
                }
            }
        }.build()

        return _quarterlyReport!!
    }

private var _quarterlyReport: ImageVector? = null
