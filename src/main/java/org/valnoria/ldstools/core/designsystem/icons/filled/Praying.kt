/*
 * Builds a 24 dp icon the first time it is read and keeps it in a file-private variable. The icon
 * has two tall mirrored outlines and two small four-sided shapes below them, filled in fully
 * opaque dark grey. All four closed subpaths share one non-zero path, and none overlaps another,
 * so winding direction creates no holes here. The right pair mirrors the left about x = 12, with
 * every x becoming 24 − x; for example, 8.8 becomes 15.2 and 3.72 becomes 20.28.
 */
package org.valnoria.ldstools.core.designsystem.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * If the cache is filled, the getter returns it. Otherwise it builds the vector, stores it, and
 * returns the stored value.
 */
val AppIcons.Filled.Praying: ImageVector
    get() {
        if (_praying != null) {
            return _praying!!
        }
        _praying = Builder(name = "Praying", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The colour is ARGB with alpha FF, so the fill is fully opaque. The colour is fixed
            // inside the path data, not passed in.
            path(fill = SolidColor(Color(0xFF3A3D40)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Left outline, starting at (11.43,9.67). It runs down the inner edge at x 11.5 to
                // y 15.22. A diagonal then goes from (8.18,19.62) up-left to (4.78,16.22), steps
                // in to (6,15), and climbs the outer edge to the rounded top near (10,2). From
                // (11,8.07) the outline turns inward and traces a rounded strip 1 unit wide (x 8.5
                // to 9.5) down to y 13.5 before returning to the start.
                moveTo(11.43f, 9.67f)
                curveTo(11.47f, 9.78f, 11.5f, 9.88f, 11.5f, 10.0f)
                verticalLineTo(15.22f)
                curveTo(11.5f, 15.72f, 11.31f, 16.2f, 10.97f, 16.57f)
                lineTo(8.18f, 19.62f)
                lineTo(4.78f, 16.22f)
                lineTo(6.0f, 15.0f)
                lineTo(8.8f, 2.86f)
                curveTo(8.861f, 2.593f, 9.018f, 2.358f, 9.242f, 2.199f)
                curveTo(9.465f, 2.041f, 9.74f, 1.97f, 10.012f, 2.001f)
                curveTo(10.284f, 2.032f, 10.535f, 2.162f, 10.718f, 2.367f)
                curveTo(10.9f, 2.571f, 11.0f, 2.836f, 11.0f, 3.11f)
                verticalLineTo(8.07f)
                curveTo(10.837f, 8.026f, 10.669f, 8.003f, 10.5f, 8.0f)
                curveTo(9.4f, 8.0f, 8.5f, 8.9f, 8.5f, 10.0f)
                verticalLineTo(13.0f)
                curveTo(8.5f, 13.28f, 8.72f, 13.5f, 9.0f, 13.5f)
                curveTo(9.28f, 13.5f, 9.5f, 13.28f, 9.5f, 13.0f)
                verticalLineTo(10.0f)
                curveTo(9.5f, 9.45f, 9.95f, 9.0f, 10.5f, 9.0f)
                curveTo(10.69f, 9.0f, 10.85f, 9.07f, 11.0f, 9.16f)
                curveTo(11.12f, 9.23f, 11.21f, 9.32f, 11.3f, 9.42f)
                curveTo(11.33f, 9.46f, 11.36f, 9.5f, 11.38f, 9.55f)
                curveTo(11.4f, 9.59f, 11.42f, 9.63f, 11.43f, 9.67f)
                close()
                // Left lower shape with four corners. Its edge from (3.72,17.28) to (7.17,20.73)
                // runs parallel to the outline's edge from (4.78,16.22) to (8.18,19.62). Both have
                // slope 1, and the y − x values of 13.56 and 11.44 keep the two shapes apart.
                moveTo(2.0f, 19.0f)
                lineTo(6.0f, 22.0f)
                lineTo(7.17f, 20.73f)
                lineTo(3.72f, 17.28f)
                lineTo(2.0f, 19.0f)
                close()
                // Right outline, the mirror of the left one. It starts at (18,15) and goes over
                // the top before reaching the inner edge, so its point order differs from the left
                // outline's while the shape matches.
                moveTo(18.0f, 15.0f)
                lineTo(15.2f, 2.86f)
                curveTo(15.139f, 2.593f, 14.982f, 2.358f, 14.758f, 2.199f)
                curveTo(14.535f, 2.041f, 14.26f, 1.97f, 13.988f, 2.001f)
                curveTo(13.716f, 2.032f, 13.465f, 2.162f, 13.282f, 2.367f)
                curveTo(13.1f, 2.571f, 13.0f, 2.836f, 13.0f, 3.11f)
                verticalLineTo(8.07f)
                curveTo(13.16f, 8.03f, 13.33f, 8.0f, 13.5f, 8.0f)
                curveTo(14.6f, 8.0f, 15.5f, 8.9f, 15.5f, 10.0f)
                verticalLineTo(13.0f)
                curveTo(15.5f, 13.28f, 15.28f, 13.5f, 15.0f, 13.5f)
                curveTo(14.72f, 13.5f, 14.5f, 13.28f, 14.5f, 13.0f)
                verticalLineTo(10.0f)
                curveTo(14.5f, 9.45f, 14.05f, 9.0f, 13.5f, 9.0f)
                curveTo(13.31f, 9.0f, 13.15f, 9.07f, 13.0f, 9.16f)
                curveTo(12.88f, 9.23f, 12.79f, 9.32f, 12.71f, 9.42f)
                curveTo(12.68f, 9.46f, 12.64f, 9.5f, 12.62f, 9.55f)
                curveTo(12.6f, 9.59f, 12.58f, 9.63f, 12.57f, 9.67f)
                curveTo(12.53f, 9.78f, 12.5f, 9.88f, 12.5f, 10.0f)
                verticalLineTo(15.22f)
                curveTo(12.5f, 15.72f, 12.69f, 16.2f, 13.03f, 16.57f)
                lineTo(15.82f, 19.62f)
                lineTo(19.22f, 16.22f)
                lineTo(18.0f, 15.0f)
                close()
                // Right lower shape, mirroring the left one: (3.72,17.28) maps to (20.28,17.28)
                // and (2,19) maps to (22,19).
                moveTo(20.28f, 17.28f)
                lineTo(16.83f, 20.73f)
                lineTo(18.0f, 22.0f)
                lineTo(22.0f, 19.0f)
                lineTo(20.28f, 17.28f)
                close()
            }
        }
            .build()
        return _praying!!
    }

/**
 * Cache for the getter. It stays null until the first read builds the icon.
 */
private var _praying: ImageVector? = null
