/*
 * Builds a 24 by 24 white-filled icon whose single path outlines a curved stem with a lobe on each
 * side, each lobe cut by a thin curved slit. The getter builds the ImageVector on first read,
 * keeps it in the file-private _gospelLiving, and returns that instance on later reads.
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

/**
 * The receiver is never read; it only scopes the icon under AppIcons.Outlined.
 */
@Suppress("UnusedReceiverParameter")
val AppIcons.Outlined.GospelLiving: ImageVector
    get() {
        // Non-null after the first build, so later reads skip the builder.
        if (_gospelLiving != null) {
            return _gospelLiving!!
        }
        _gospelLiving = ImageVector.Builder(
            name = "GospelLiving",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path is added straight to the builder with no group. Stroke is null, so only the
            // NonZero fill is drawn.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts where the stem meets the left lobe, near (12.9, 10.3). Curves down-left
                // to a rounded tip near (9.5, 19.4), then climbs back along the stem's other edge.
                moveTo(12.923f, 10.261f)
                curveTo(12.907f, 11.803f, 12.601f, 13.282f, 12.010f, 14.661f)
                curveTo(11.383f, 16.127f, 10.439f, 17.478f, 9.202f, 18.678f)
                curveTo(9.042f, 18.833f, 9.040f, 19.088f, 9.197f, 19.246f)
                curveTo(9.276f, 19.326f, 9.381f, 19.367f, 9.486f, 19.367f)
                curveTo(9.589f, 19.367f, 9.692f, 19.328f, 9.771f, 19.251f)
                curveTo(11.264f, 17.802f, 12.360f, 16.146f, 13.014f, 14.343f)
                // This curve and the next three cut a slit about 0.6 units wide into the right
                // lobe. The slit ends at (13.66, 14.34), where the lobe's lower edge begins.
                curveTo(13.490f, 12.860f, 14.894f, 11.783f, 16.548f, 11.783f)
                curveTo(16.717f, 11.783f, 16.853f, 11.918f, 16.853f, 12.084f)
                curveTo(16.853f, 12.251f, 16.717f, 12.385f, 16.548f, 12.385f)
                curveTo(15.235f, 12.385f, 14.109f, 13.199f, 13.660f, 14.343f)
                horizontalLineTo(15.456f)
                // The right lobe reaches x 20, with its flat top edge at y 9.446.
                curveTo(17.962f, 14.343f, 20.0f, 12.326f, 20.0f, 9.848f)
                verticalLineTo(9.446f)
                horizontalLineTo(17.037f)
                curveTo(15.727f, 9.446f, 14.544f, 9.998f, 13.714f, 10.878f)
                curveTo(13.726f, 10.674f, 13.733f, 10.468f, 13.735f, 10.261f)
                horizontalLineTo(13.739f)
                verticalLineTo(9.860f)
                // The left lobe runs up to its corner at (4, 4) and returns along y 10.261 toward
                // the stem.
                curveTo(13.739f, 8.295f, 13.123f, 6.823f, 12.004f, 5.716f)
                curveTo(10.885f, 4.609f, 9.398f, 4.0f, 7.816f, 4.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(4.402f)
                curveTo(4.0f, 5.967f, 4.616f, 7.438f, 5.735f, 8.545f)
                curveTo(6.854f, 9.652f, 8.341f, 10.261f, 9.923f, 10.261f)
                horizontalLineTo(12.314f)
                // These curves cut a second slit into the left lobe, from (9.215, 7.18) to
                // (12.922, 10.245). lineTo then rejoins the start point before close.
                curveTo(12.314f, 10.256f, 12.313f, 10.251f, 12.313f, 10.245f)
                curveTo(12.313f, 8.555f, 10.924f, 7.180f, 9.215f, 7.180f)
                curveTo(9.047f, 7.180f, 8.911f, 7.045f, 8.911f, 6.879f)
                curveTo(8.911f, 6.713f, 9.047f, 6.578f, 9.215f, 6.578f)
                curveTo(11.259f, 6.578f, 12.922f, 8.223f, 12.922f, 10.245f)
                lineTo(12.923f, 10.261f)
                close()
            }
        }.build()

        return _gospelLiving!!
    }

/**
 * File-private cache, written only by the getter above.
 */
private var _gospelLiving: ImageVector? = null
