/*
 * Defines a 24×24 outlined icon as an extension property on AppIcons.Outlined and keeps the built
 * vector in a file-private variable. The first read runs ImageVector.Builder, adds one group of
 * five white-filled paths, builds the vector, stores it and returns it. Later reads return the
 * stored instance without rebuilding. The first four paths are L-shaped brackets in the four
 * corners of the viewport. The fifth path is made of many closed subpaths that together outline a
 * figure in the middle of the icon.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.core.designsystem.icons.AppIcons

/**
 * Holds the vector once it has been built. It starts as null, and only the getter below writes to
 * it.
 */
private var _templeRecommend: ImageVector? = null

/**
 * The getter acts as a lazy initializer. It has no parameters, so every read after the first can
 * share the single built instance.
 */
val AppIcons.Outlined.TempleRecommend: ImageVector
    get() {
        // This early return is the fast path. After the first build, the getter never reaches the
        // builder again.
        _templeRecommend?.let {
            return it
        }

        // The default size of 24dp matches the 24-unit viewport. At default size, one path unit is
        // therefore one dp, and larger or smaller sizes scale every coordinate by the same factor.
        val ic = ImageVector.Builder(
            name = "TempleRecommend",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One group with default transform wraps all five paths. It adds no rotation, scale or
            // translation, so the coordinates below are used as written.
            group {
                // All five paths use the same settings: a solid white fill, no stroke, and NonZero
                // fill. The stroke cap, join and miter values have no visible effect because no
                // stroke is drawn.
                path(
                    fill = SolidColor(Color.White),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The top-left bracket is a 2-unit-wide L shape inside x 0..5 and y 0..5. Each
                    // end is a half circle of radius 1, and so is the outer corner. For example,
                    // the cap at the right end is centred on (4,1) and runs from (4.713,1.712)
                    // through (5,1) to (4,0).
                    moveTo(4.713f, 1.712f)
                    curveTo(4.904f, 1.521f, 5.0f, 1.283f, 5.0f, 1.0f)
                    curveTo(5.0f, 0.717f, 4.904f, 0.479f, 4.713f, 0.287f)
                    // -0.0f and 0.0f compare equal as floats, so these points sit on the top edge
                    // y = 0, like the 0.0f points in the other brackets.
                    curveTo(4.521f, 0.096f, 4.283f, -0.0f, 4.0f, -0.0f)
                    lineTo(1.0f, -0.0f)
                    curveTo(0.717f, -0.0f, 0.479f, 0.096f, 0.287f, 0.287f)
                    curveTo(0.096f, 0.479f, -0.0f, 0.717f, -0.0f, 1.0f)
                    lineTo(-0.0f, 4.0f)
                    curveTo(-0.0f, 4.283f, 0.096f, 4.521f, 0.287f, 4.713f)
                    curveTo(0.479f, 4.904f, 0.717f, 5.0f, 1.0f, 5.0f)
                    curveTo(1.283f, 5.0f, 1.521f, 4.904f, 1.712f, 4.713f)
                    curveTo(1.904f, 4.521f, 2.0f, 4.283f, 2.0f, 4.0f)
                    // This step and the next form the inner corner of the L. It is a sharp right
                    // angle at (2,2), while the outer corner is rounded.
                    lineTo(2.0f, 2.0f)
                    lineTo(4.0f, 2.0f)
                    curveTo(4.283f, 2.0f, 4.521f, 1.904f, 4.713f, 1.712f)
                    close()
                }
                // The top-right bracket mirrors the first one across x = 12 and covers x 19..24, y
                // 0..5. It uses the relative-free verticalLineTo and horizontalLineTo calls in
                // place of lineTo, but the shape is the same.
                path(
                    fill = SolidColor(Color.White),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(22.288f, 4.713f)
                    curveTo(22.479f, 4.904f, 22.717f, 5.0f, 23.0f, 5.0f)
                    curveTo(23.283f, 5.0f, 23.521f, 4.904f, 23.712f, 4.713f)
                    curveTo(23.904f, 4.521f, 24.0f, 4.283f, 24.0f, 4.0f)
                    verticalLineTo(1.0f)
                    curveTo(24.0f, 0.717f, 23.904f, 0.479f, 23.712f, 0.287f)
                    curveTo(23.521f, 0.096f, 23.283f, 0.0f, 23.0f, 0.0f)
                    horizontalLineTo(20.0f)
                    curveTo(19.717f, 0.0f, 19.479f, 0.096f, 19.288f, 0.287f)
                    curveTo(19.096f, 0.479f, 19.0f, 0.717f, 19.0f, 1.0f)
                    curveTo(19.0f, 1.283f, 19.096f, 1.521f, 19.288f, 1.712f)
                    curveTo(19.479f, 1.904f, 19.717f, 2.0f, 20.0f, 2.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(4.0f)
                    curveTo(22.0f, 4.283f, 22.096f, 4.521f, 22.288f, 4.713f)
                    close()
                }
                // The bottom-left bracket mirrors the top-left one across y = 12 and covers x
                // 0..5, y 19..24.
                path(
                    fill = SolidColor(Color.White),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(1.712f, 19.288f)
                    curveTo(1.521f, 19.096f, 1.283f, 19.0f, 1.0f, 19.0f)
                    curveTo(0.717f, 19.0f, 0.479f, 19.096f, 0.288f, 19.288f)
                    curveTo(0.096f, 19.479f, 0.0f, 19.717f, 0.0f, 20.0f)
                    lineTo(0.0f, 23.0f)
                    curveTo(0.0f, 23.283f, 0.096f, 23.521f, 0.287f, 23.712f)
                    curveTo(0.479f, 23.904f, 0.717f, 24.0f, 1.0f, 24.0f)
                    lineTo(4.0f, 24.0f)
                    curveTo(4.283f, 24.0f, 4.521f, 23.904f, 4.713f, 23.712f)
                    curveTo(4.904f, 23.521f, 5.0f, 23.283f, 5.0f, 23.0f)
                    curveTo(5.0f, 22.717f, 4.904f, 22.479f, 4.713f, 22.288f)
                    curveTo(4.521f, 22.096f, 4.283f, 22.0f, 4.0f, 22.0f)
                    lineTo(2.0f, 22.0f)
                    lineTo(2.0f, 20.0f)
                    curveTo(2.0f, 19.717f, 1.904f, 19.479f, 1.712f, 19.288f)
                    close()
                }
                // The bottom-right bracket mirrors the top-left one through the centre (12,12) and
                // covers x 19..24, y 19..24.
                path(
                    fill = SolidColor(Color.White),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(19.288f, 22.288f)
                    curveTo(19.096f, 22.479f, 19.0f, 22.717f, 19.0f, 23.0f)
                    curveTo(19.0f, 23.283f, 19.096f, 23.521f, 19.288f, 23.712f)
                    curveTo(19.479f, 23.904f, 19.717f, 24.0f, 20.0f, 24.0f)
                    lineTo(23.0f, 24.0f)
                    curveTo(23.283f, 24.0f, 23.521f, 23.904f, 23.712f, 23.712f)
                    curveTo(23.904f, 23.521f, 24.0f, 23.283f, 24.0f, 23.0f)
                    lineTo(24.0f, 20.0f)
                    curveTo(24.0f, 19.717f, 23.904f, 19.479f, 23.712f, 19.288f)
                    curveTo(23.521f, 19.096f, 23.283f, 19.0f, 23.0f, 19.0f)
                    curveTo(22.717f, 19.0f, 22.479f, 19.096f, 22.288f, 19.288f)
                    curveTo(22.096f, 19.479f, 22.0f, 19.717f, 22.0f, 20.0f)
                    lineTo(22.0f, 22.0f)
                    lineTo(20.0f, 22.0f)
                    curveTo(19.717f, 22.0f, 19.479f, 22.096f, 19.288f, 22.288f)
                    close()
                }
                // The central figure is drawn as one filled path. Its outline is broken into
                // pieces: bands 2 units wide for each straight segment, plus small squares or
                // triangles that fill the gaps where two bands meet at an angle. With NonZero
                // fill, a point is painted when the winding counts of all subpaths covering it add
                // up to a nonzero value. Where two pieces overlap, the result therefore depends on
                // the direction each piece is wound.
                path(
                    fill = SolidColor(Color.White),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This 1×1 square fills the corner where the left vertical band (x 4..6) meets
                    // the base band (y 18..20).
                    moveTo(5.0f, 19.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    close()
                    // This is the matching 1×1 corner square on the right, where the base meets
                    // the right vertical band (x 18..20).
                    moveTo(19.0f, 19.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(19.0f)
                    close()
                    // This small wedge rounds the joint at (19,14). That is where the right
                    // diagonal band turns straight down into the vertical at x 18..20.
                    moveTo(19.0f, 14.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.0f, 13.88f, 19.978f, 13.761f, 19.936f, 13.649f)
                    lineTo(19.0f, 14.0f)
                    close()
                    // This triangle fills the outer side of the peak at about (17.6,7.5). Two
                    // diagonal bands meet there, the one rising from (16,13) and the one falling
                    // to (19,14).
                    moveTo(17.5f, 10.0f)
                    lineTo(18.436f, 9.649f)
                    lineTo(17.631f, 7.502f)
                    lineTo(16.606f, 9.553f)
                    lineTo(17.5f, 10.0f)
                    close()
                    moveTo(16.0f, 13.0f)
                    lineTo(15.629f, 13.929f)
                    curveTo(16.111f, 14.122f, 16.662f, 13.912f, 16.894f, 13.447f)
                    lineTo(16.0f, 13.0f)
                    close()
                    moveTo(13.5f, 12.0f)
                    horizontalLineTo(12.5f)
                    curveTo(12.5f, 12.409f, 12.749f, 12.777f, 13.129f, 12.929f)
                    lineTo(13.5f, 12.0f)
                    close()
                    moveTo(12.0f, 8.0f)
                    lineTo(11.106f, 8.447f)
                    curveTo(11.132f, 8.501f, 11.164f, 8.552f, 11.2f, 8.6f)
                    lineTo(12.0f, 8.0f)
                    close()
                    // This triangle fills the top apex near (10.5,2.76). Two bands meet at this
                    // point, one sloping down to (9,8) and one sloping down to (12,8).
                    moveTo(10.5f, 5.0f)
                    lineTo(11.394f, 4.553f)
                    lineTo(10.5f, 2.764f)
                    lineTo(9.606f, 4.553f)
                    lineTo(10.5f, 5.0f)
                    close()
                    moveTo(9.0f, 8.0f)
                    lineTo(9.8f, 8.6f)
                    curveTo(9.836f, 8.552f, 9.868f, 8.501f, 9.894f, 8.447f)
                    lineTo(9.0f, 8.0f)
                    close()
                    moveTo(7.5f, 12.0f)
                    lineTo(8.221f, 12.693f)
                    curveTo(8.4f, 12.507f, 8.5f, 12.258f, 8.5f, 12.0f)
                    horizontalLineTo(7.5f)
                    close()
                    moveTo(11.0f, 17.0f)
                    horizontalLineTo(12.0f)
                    horizontalLineTo(11.0f)
                    close()
                    moveTo(11.0f, 19.0f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(19.0f)
                    close()
                    moveTo(5.223f, 14.368f)
                    lineTo(5.944f, 15.061f)
                    lineTo(5.223f, 14.368f)
                    close()
                    moveTo(7.66f, 9.787f)
                    lineTo(6.86f, 9.187f)
                    lineTo(7.66f, 9.787f)
                    close()
                    moveTo(13.34f, 9.787f)
                    lineTo(14.14f, 9.187f)
                    lineTo(13.34f, 9.787f)
                    close()
                    // This is the band from (17.5,10) down to (19,14). Its four corners are the
                    // two end points, each moved about 1 unit perpendicular to the line, which
                    // gives the band a width of 2.
                    moveTo(19.936f, 13.649f)
                    lineTo(18.436f, 9.649f)
                    lineTo(16.564f, 10.351f)
                    lineTo(18.064f, 14.351f)
                    lineTo(19.936f, 13.649f)
                    close()
                    moveTo(16.606f, 9.553f)
                    lineTo(15.106f, 12.553f)
                    lineTo(16.894f, 13.447f)
                    lineTo(18.394f, 10.447f)
                    lineTo(16.606f, 9.553f)
                    close()
                    // The next few subpaths are the right-hand steps of the outline. In order they
                    // are: a diagonal from (13.5,12) to (16,13), a vertical at x 12.5..14.5 from y
                    // 10.267 to 12, and a diagonal from (12,8) to (13.34,9.787).
                    moveTo(16.371f, 12.071f)
                    lineTo(13.871f, 11.071f)
                    lineTo(13.129f, 12.929f)
                    lineTo(15.629f, 13.929f)
                    lineTo(16.371f, 12.071f)
                    close()
                    moveTo(14.5f, 12.0f)
                    verticalLineTo(10.267f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(14.5f)
                    close()
                    moveTo(14.14f, 9.187f)
                    lineTo(12.8f, 7.4f)
                    lineTo(11.2f, 8.6f)
                    lineTo(12.54f, 10.387f)
                    lineTo(14.14f, 9.187f)
                    close()
                    // These two bands run from the apex down to (12,8) and to (9,8). They are
                    // built the same way as the band at 221, by offsetting each end by about 1
                    // unit on either side.
                    moveTo(12.894f, 7.553f)
                    lineTo(11.394f, 4.553f)
                    lineTo(9.606f, 5.447f)
                    lineTo(11.106f, 8.447f)
                    lineTo(12.894f, 7.553f)
                    close()
                    moveTo(9.606f, 4.553f)
                    lineTo(8.106f, 7.553f)
                    lineTo(9.894f, 8.447f)
                    lineTo(11.394f, 5.447f)
                    lineTo(9.606f, 4.553f)
                    close()
                    // The left-hand steps mirror the right-hand ones across x = 10.5. In order
                    // they are: a diagonal from (9,8) to (7.66,9.787), a vertical at x 6.5..8.5, a
                    // diagonal down to (5.223,14.368), and the left wall at x 4..6 that ends at y
                    // 19.
                    moveTo(8.2f, 7.4f)
                    lineTo(6.86f, 9.187f)
                    lineTo(8.46f, 10.387f)
                    lineTo(9.8f, 8.6f)
                    lineTo(8.2f, 7.4f)
                    close()
                    moveTo(6.5f, 10.267f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(10.267f)
                    horizontalLineTo(6.5f)
                    close()
                    moveTo(6.779f, 11.307f)
                    lineTo(4.503f, 13.675f)
                    lineTo(5.944f, 15.061f)
                    lineTo(8.221f, 12.693f)
                    lineTo(6.779f, 11.307f)
                    close()
                    moveTo(4.0f, 14.922f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(14.922f)
                    horizontalLineTo(4.0f)
                    close()
                    // The base is split into two bands, x 5..10 and x 11..19, both at y 18..20.
                    // The gap between them is covered by the subpaths from 293 to 350.
                    moveTo(5.0f, 20.0f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(20.0f)
                    close()
                    moveTo(10.0f, 19.0f)
                    horizontalLineTo(11.0f)
                    curveTo(11.0f, 19.0f, 11.0f, 19.0f, 11.0f, 19.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(19.0f)
                    curveTo(11.0f, 19.0f, 11.0f, 19.0f, 11.0f, 19.0f)
                    curveTo(11.0f, 19.0f, 11.0f, 19.0f, 11.0f, 19.0f)
                    curveTo(11.0f, 19.0f, 11.0f, 19.0f, 11.0f, 19.0f)
                    curveTo(11.0f, 19.0f, 11.0f, 19.0f, 11.0f, 19.0f)
                    curveTo(11.0f, 19.0f, 11.0f, 19.0f, 11.0f, 19.0f)
                    curveTo(11.0f, 18.999f, 11.0f, 18.998f, 11.0f, 18.996f)
                    curveTo(11.0f, 18.992f, 11.0f, 18.985f, 11.0f, 18.969f)
                    curveTo(11.0f, 18.938f, 11.0f, 18.875f, 11.0f, 18.75f)
                    curveTo(11.0f, 18.5f, 11.0f, 18.0f, 11.0f, 17.0f)
                    horizontalLineTo(9.0f)
                    curveTo(9.0f, 18.0f, 9.0f, 18.5f, 9.0f, 18.75f)
                    curveTo(9.0f, 18.875f, 9.0f, 18.938f, 9.0f, 18.969f)
                    curveTo(9.0f, 18.984f, 9.0f, 18.993f, 9.0f, 18.996f)
                    curveTo(9.0f, 18.998f, 9.0f, 18.999f, 9.0f, 19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(19.0f)
                    curveTo(9.0f, 19.0f, 9.0f, 19.0f, 9.0f, 19.0f)
                    horizontalLineTo(10.0f)
                    close()
                    moveTo(11.0f, 20.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(20.0f)
                    close()
                    // This 2×2 block covers x 10..12, y 17..19. It joins the right end of the arch
                    // below to the base.
                    moveTo(10.0f, 17.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(10.0f)
                    close()
                    // This subpath is the arch band. Its inner edge goes from (11,17) up to the
                    // top (10.5,16.5) and back down to (10,17). Its outer edge goes from (12,17)
                    // up to (10.5,14.5) and down to (9,17). The band is therefore 2 units thick at
                    // the top and 1 unit thick at each foot.
                    moveTo(11.0f, 17.0f)
                    curveTo(11.0f, 16.569f, 11.056f, 16.324f, 11.093f, 16.226f)
                    curveTo(11.112f, 16.175f, 11.108f, 16.212f, 11.046f, 16.278f)
                    curveTo(10.981f, 16.347f, 10.796f, 16.5f, 10.5f, 16.5f)
                    curveTo(10.204f, 16.5f, 10.019f, 16.347f, 9.954f, 16.278f)
                    curveTo(9.892f, 16.212f, 9.888f, 16.175f, 9.907f, 16.226f)
                    curveTo(9.944f, 16.324f, 10.0f, 16.569f, 10.0f, 17.0f)
                    horizontalLineTo(12.0f)
                    // The outer curve is split into two cubics on each side of the top point
                    // (10.5,14.5). This keeps the tangent horizontal at the crest, so the peak
                    // shows no corner.
                    curveTo(12.0f, 16.431f, 11.931f, 15.926f, 11.78f, 15.524f)
                    curveTo(11.705f, 15.325f, 11.592f, 15.101f, 11.413f, 14.91f)
                    curveTo(11.231f, 14.715f, 10.921f, 14.5f, 10.5f, 14.5f)
                    curveTo(10.079f, 14.5f, 9.769f, 14.715f, 9.587f, 14.91f)
                    curveTo(9.408f, 15.101f, 9.295f, 15.325f, 9.22f, 15.524f)
                    curveTo(9.069f, 15.926f, 9.0f, 16.431f, 9.0f, 17.0f)
                    horizontalLineTo(11.0f)
                    close()
                    // This is the right wall at x 18..20, from y 14 down to y 19. It matches the
                    // left wall at x 4..6.
                    moveTo(20.0f, 19.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(20.0f)
                    close()
                    // The last three subpaths are bevel fills. Each one sits on the outer side of
                    // a bend, at the join near (5.2,14.4), at (7.66,9.787), and at (13.34,9.787).
                    // A curved edge covers the gap between the straight bands at each of these
                    // points.
                    moveTo(4.503f, 13.675f)
                    curveTo(4.18f, 14.01f, 4.0f, 14.457f, 4.0f, 14.922f)
                    horizontalLineTo(6.0f)
                    curveTo(6.0f, 14.974f, 5.98f, 15.024f, 5.944f, 15.061f)
                    lineTo(4.503f, 13.675f)
                    close()
                    moveTo(6.86f, 9.187f)
                    curveTo(6.626f, 9.498f, 6.5f, 9.877f, 6.5f, 10.267f)
                    horizontalLineTo(8.5f)
                    curveTo(8.5f, 10.31f, 8.486f, 10.352f, 8.46f, 10.387f)
                    lineTo(6.86f, 9.187f)
                    close()
                    moveTo(14.5f, 10.267f)
                    curveTo(14.5f, 9.877f, 14.374f, 9.498f, 14.14f, 9.187f)
                    lineTo(12.54f, 10.387f)
                    curveTo(12.514f, 10.352f, 12.5f, 10.31f, 12.5f, 10.267f)
                    horizontalLineTo(14.5f)
                    close()
                }
            }
        }.build()

        // Storing the vector before returning means the Builder work runs only on the first read,
        // or on a read that happens while the cached value is still null.
        _templeRecommend = ic
        return ic
    }
