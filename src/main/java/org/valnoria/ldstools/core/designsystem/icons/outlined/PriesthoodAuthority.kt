/*
 * Lazily builds a 24×24 outlined icon as a Compose ImageVector and caches it in a file-private
 * var, so later reads return the same instance. The builder adds two separately filled paths of
 * the same opaque colour: a downward arrow on the right and a head-and-shoulders outline on the
 * left. The head's inner circle is wound opposite to its outer one, so the NonZero rule leaves it
 * empty and draws a ring.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * Returns the cached vector when set; !! is required because a mutable top-level var cannot be
 * smart-cast.
 */
public val AppIcons.Outlined.PriesthoodAuthority: ImageVector
    get() {
        if (cachedPriesthoodAuthority != null) {
            return cachedPriesthoodAuthority!!
        }
        // The builder name is "priesthoodAuthority", in lower case unlike the property; 24dp over
        // a 24-unit viewport gives one unit per dp.
        cachedPriesthoodAuthority = ImageVector.Builder(
            name = "priesthoodAuthority",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fixed opaque colour 0xFF006184 instead of white; with a null stroke the stroke
            // settings are inert.
            path(
                fill = SolidColor(Color(0xFF006184)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Down arrow: a shaft 2 units wide (x 17.051 to 19.051) from y 12.226 to 17.376,
                // then a head opening out to about x 14.46 and 21.63 with a rounded tip near
                // (18.051,20.826); one closed outline with no hole.
                moveTo(17.051f, 12.226f)
                verticalLineTo(17.376f)
                lineTo(16.151f, 16.501f)
                curveTo(15.951f, 16.318f, 15.714f, 16.23f, 15.439f, 16.239f)
                curveTo(15.164f, 16.247f, 14.934f, 16.343f, 14.751f, 16.526f)
                curveTo(14.551f, 16.726f, 14.455f, 16.964f, 14.464f, 17.239f)
                curveTo(14.472f, 17.514f, 14.568f, 17.743f, 14.751f, 17.926f)
                lineTo(17.351f, 20.526f)
                curveTo(17.551f, 20.726f, 17.785f, 20.826f, 18.051f, 20.826f)
                curveTo(18.318f, 20.826f, 18.551f, 20.726f, 18.751f, 20.526f)
                lineTo(21.351f, 17.926f)
                curveTo(21.535f, 17.743f, 21.626f, 17.509f, 21.626f, 17.226f)
                curveTo(21.626f, 16.943f, 21.535f, 16.709f, 21.351f, 16.526f)
                curveTo(21.151f, 16.326f, 20.914f, 16.226f, 20.639f, 16.226f)
                curveTo(20.364f, 16.226f, 20.135f, 16.318f, 19.951f, 16.501f)
                lineTo(19.051f, 17.376f)
                verticalLineTo(12.226f)
                curveTo(19.051f, 11.943f, 18.955f, 11.705f, 18.764f, 11.514f)
                curveTo(18.572f, 11.322f, 18.334f, 11.226f, 18.051f, 11.226f)
                curveTo(17.768f, 11.226f, 17.53f, 11.322f, 17.339f, 11.514f)
                curveTo(17.147f, 11.705f, 17.051f, 11.943f, 17.051f, 12.226f)
                close()
            }
            // Second path with the same colour and settings; as its own path, its winding is
            // counted apart from the arrow's.
            path(
                fill = SolidColor(Color(0xFF006184)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Shoulders: a band 2 units thick (outer top at y 13, inner edge at y 15) running
                // from the rounded corner at (3,20) over to x 13, where it ends in straight edges
                // from y 13.15 to 15.175 and from y 18 to 20, short of the arrow that starts near
                // x 14.46.
                moveTo(13f, 20f)
                horizontalLineTo(5f)
                curveTo(4.45f, 20.0f, 3.979f, 19.804f, 3.588f, 19.413f)
                curveTo(3.196f, 19.021f, 3.0f, 18.55f, 3.0f, 18.0f)
                verticalLineTo(17.2f)
                curveTo(3.0f, 16.633f, 3.146f, 16.112f, 3.438f, 15.637f)
                curveTo(3.729f, 15.163f, 4.117f, 14.8f, 4.6f, 14.55f)
                curveTo(5.633f, 14.033f, 6.683f, 13.646f, 7.75f, 13.387f)
                curveTo(8.817f, 13.129f, 9.9f, 13.0f, 11.0f, 13.0f)
                curveTo(11.333f, 13.0f, 11.667f, 13.012f, 12.0f, 13.038f)
                curveTo(12.333f, 13.063f, 12.667f, 13.1f, 13.0f, 13.15f)
                verticalLineTo(15.175f)
                curveTo(12.667f, 15.108f, 12.333f, 15.063f, 12.0f, 15.038f)
                curveTo(11.667f, 15.012f, 11.333f, 15.0f, 11.0f, 15.0f)
                curveTo(10.067f, 15.0f, 9.142f, 15.113f, 8.225f, 15.337f)
                curveTo(7.308f, 15.563f, 6.4f, 15.9f, 5.5f, 16.35f)
                curveTo(5.35f, 16.433f, 5.229f, 16.55f, 5.137f, 16.7f)
                curveTo(5.046f, 16.85f, 5.0f, 17.017f, 5.0f, 17.2f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(20.0f)
                close()
                // Head: circle at (11,8), radius 4, traced bottom, left, top, right (clockwise on
                // screen).
                moveTo(11.0f, 12.0f)
                curveTo(9.9f, 12.0f, 8.958f, 11.608f, 8.175f, 10.825f)
                curveTo(7.392f, 10.042f, 7.0f, 9.1f, 7.0f, 8.0f)
                curveTo(7.0f, 6.9f, 7.392f, 5.958f, 8.175f, 5.175f)
                curveTo(8.958f, 4.392f, 9.9f, 4.0f, 11.0f, 4.0f)
                curveTo(12.1f, 4.0f, 13.042f, 4.392f, 13.825f, 5.175f)
                curveTo(14.608f, 5.958f, 15.0f, 6.9f, 15.0f, 8.0f)
                curveTo(15.0f, 9.1f, 14.608f, 10.042f, 13.825f, 10.825f)
                curveTo(13.042f, 11.608f, 12.1f, 12.0f, 11.0f, 12.0f)
                close()
                // Inner circle of radius 2 traced the opposite way, so the head becomes a ring 2
                // units wide.
                moveTo(11.0f, 10.0f)
                curveTo(11.55f, 10.0f, 12.021f, 9.804f, 12.413f, 9.413f)
                curveTo(12.804f, 9.021f, 13.0f, 8.55f, 13.0f, 8.0f)
                curveTo(13.0f, 7.45f, 12.804f, 6.979f, 12.413f, 6.588f)
                curveTo(12.021f, 6.196f, 11.55f, 6.0f, 11.0f, 6.0f)
                curveTo(10.45f, 6.0f, 9.979f, 6.196f, 9.587f, 6.588f)
                curveTo(9.196f, 6.979f, 9.0f, 7.45f, 9.0f, 8.0f)
                curveTo(9.0f, 8.55f, 9.196f, 9.021f, 9.587f, 9.413f)
                curveTo(9.979f, 9.804f, 10.45f, 10.0f, 11.0f, 10.0f)
                close()
            }
        }.build()
        return cachedPriesthoodAuthority!!
    }

/**
 * File-private cache; null until the getter's first run.
 */
private var cachedPriesthoodAuthority: ImageVector? = null
