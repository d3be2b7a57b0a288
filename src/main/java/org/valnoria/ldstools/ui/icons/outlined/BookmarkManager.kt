/*
 * Builds the outlined bookmark manager icon, a folder with a pencil at its lower right, once on
 * first read and caches it in a file-private variable so later reads return the same ImageVector.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

@Suppress("UnusedReceiverParameter")
public val AppIcons.Outlined.BookmarkManager: ImageVector
    get() {
        if (_bookmarkManager != null) {
            return _bookmarkManager!!
        }
        _bookmarkManager = ImageVector.Builder(
            name = "BookmarkManager",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque white and there is no stroke. Three subpaths, the folder, the
            // pencil body and the pencil cap, share this one nonzero fill.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The folder frame is a single contour. The outer edge has corners of radius 2 and
                // a tab that steps from (10, 4) to (12, 6), and the inner edge sits 2 units in.
                // Only a band 2 wide is filled, and the middle from x 4 to 20, y 8 to 18 stays
                // empty.
                moveTo(4f, 20f)
                curveTo(3.45f, 20f, 2.979f, 19.804f, 2.588f, 19.413f)
                curveTo(2.196f, 19.021f, 2f, 18.55f, 2f, 18f)
                verticalLineTo(6f)
                curveTo(2f, 5.45f, 2.196f, 4.979f, 2.588f, 4.588f)
                curveTo(2.979f, 4.196f, 3.45f, 4f, 4f, 4f)
                horizontalLineTo(10f)
                lineTo(12f, 6f)
                horizontalLineTo(20f)
                curveTo(20.55f, 6f, 21.021f, 6.196f, 21.413f, 6.588f)
                curveTo(21.804f, 6.979f, 22f, 7.45f, 22f, 8f)
                // The right side stops at y 10.8 and the bottom at x 12, which opens the lower
                // right corner. The pencil starts at y 12.8 and x 14, leaving a 2 unit gap to
                // both.
                verticalLineTo(10.8f)
                horizontalLineTo(20f)
                verticalLineTo(8f)
                horizontalLineTo(4f)
                verticalLineTo(18f)
                horizontalLineTo(12f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                close()
                // The pencil body is an outlined band running down to the square tip corner at
                // (14, 22). Its inner edge from (15.5, 19.45) to (16.55, 20.5) keeps the tip
                // hollow.
                moveTo(18.3f, 14.525f)
                lineTo(19.375f, 15.6f)
                lineTo(15.5f, 19.45f)
                verticalLineTo(20.5f)
                horizontalLineTo(16.55f)
                lineTo(20.425f, 16.65f)
                lineTo(21.475f, 17.7f)
                lineTo(17.175f, 22f)
                horizontalLineTo(14f)
                verticalLineTo(18.825f)
                lineTo(18.3f, 14.525f)
                close()
                // The cap reuses the body's edge from (21.475, 17.7) to (18.3, 14.525), so the two
                // shapes meet with no seam. Its far end is rounded by the curves around (23.2,
                // 15.55).
                moveTo(21.475f, 17.7f)
                lineTo(18.3f, 14.525f)
                lineTo(19.75f, 13.075f)
                curveTo(19.933f, 12.892f, 20.167f, 12.8f, 20.45f, 12.8f)
                curveTo(20.733f, 12.8f, 20.967f, 12.892f, 21.15f, 13.075f)
                lineTo(22.925f, 14.85f)
                curveTo(23.108f, 15.033f, 23.2f, 15.267f, 23.2f, 15.55f)
                curveTo(23.2f, 15.833f, 23.108f, 16.067f, 22.925f, 16.25f)
                lineTo(21.475f, 17.7f)
                close()
            }
        }.build()

        return _bookmarkManager!!
    }

private var _bookmarkManager: ImageVector? = null
