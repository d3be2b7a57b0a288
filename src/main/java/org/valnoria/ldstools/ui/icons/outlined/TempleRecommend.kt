/*
 * Lazily builds and caches a 24 by 24 white-filled vector icon, exposed as an extension property
 * on AppIcons.Outlined. The getter reads the file-private _templeRecommend field. Only when that
 * field is null does it run the ImageVector Builder, store the result and return it, so later
 * reads reuse the same instance. The drawing is one group of five filled paths. Four are rounded
 * L-shaped marks in the corners of the viewport. The fifth is a compound path whose many small
 * closed subpaths together form the inner outline.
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

/**
 * The receiver object is never used; the result depends only on the backing field declared at the
 * end of the file.
 */
public val AppIcons.Outlined.TempleRecommend: ImageVector
    get() {
        // Fast path: once the field is set, the cached vector comes back without rebuilding any
        // path data.
        if (_templeRecommend != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check.
            return _templeRecommend!!
        }
        // The 24dp default size maps one-to-one onto the 24-unit viewport, so every coordinate
        // below is in dp at default size. Drawing at 48dp scales them all by two, e.g. the point
        // (4.0, 2.0) lands at (8, 4).
        _templeRecommend = Builder(name = "TempleRecommend", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group has no transform, so its child paths draw in raw viewport coordinates, in
            // the order listed.
            group {
                // Every path here has an opaque white solid fill and stroke = null, so the stroke
                // cap, join, miter and width arguments change nothing on screen.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // Top-left mark: an L with a top arm at y 0..2 and a left arm at x 0..2. The
                    // two free ends are capped with radius-1 round ends built from short cubic
                    // segments, e.g. the top cap reaches x = 5 around the center (4, 1).
                    moveTo(4.713f, 1.712f)
                    curveTo(4.904f, 1.521f, 5.0f, 1.283f, 5.0f, 1.0f)
                    curveTo(5.0f, 0.717f, 4.904f, 0.479f, 4.713f, 0.287f)
                    curveTo(4.521f, 0.096f, 4.283f, 0.0f, 4.0f, 0.0f)
                    lineTo(1.0f, 0.0f)
                    curveTo(0.717f, 0.0f, 0.479f, 0.096f, 0.287f, 0.287f)
                    curveTo(0.096f, 0.479f, 0.0f, 0.717f, 0.0f, 1.0f)
                    lineTo(0.0f, 4.0f)
                    curveTo(0.0f, 4.283f, 0.096f, 4.521f, 0.287f, 4.713f)
                    curveTo(0.479f, 4.904f, 0.717f, 5.0f, 1.0f, 5.0f)
                    curveTo(1.283f, 5.0f, 1.521f, 4.904f, 1.712f, 4.713f)
                    curveTo(1.904f, 4.521f, 2.0f, 4.283f, 2.0f, 4.0f)
                    // This is the inner corner of the L at (2, 2). Both arms are 2 units thick,
                    // from the outer edges at 0 to the inner edges at 2.
                    lineTo(2.0f, 2.0f)
                    lineTo(4.0f, 2.0f)
                    curveTo(4.283f, 2.0f, 4.521f, 1.904f, 4.713f, 1.712f)
                    close()
                }
                // Top-right mark: the first L mirrored across x = 12, so the cap at x = 5 becomes
                // x = 19 (24 − 5) and the inner corner (2, 2) becomes (22, 2). horizontalLineTo
                // and verticalLineTo draw the same straight edges that lineTo drew in the first
                // mark.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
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
                // Bottom-left mark: the first L mirrored across y = 12, so its cap at y = 5 lands
                // at y = 19 and its inner corner at (2, 22).
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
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
                // Bottom-right mark: mirrored on both axes, with its inner corner at (22, 22) and
                // its caps ending at x = 19 and y = 19.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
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
                // This compound path draws the inner outline. Its subpaths are mostly 2-unit-wide
                // bands along each edge, plus small pieces at the joints where bands meet. The
                // NonZero rule counts a point as filled when its winding count is not zero.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // Unit squares such as x 4..5, y 19..20 and x 19..20, y 19..20 fill the outer
                    // corners where the side bands meet the bottom band.
                    moveTo(5.0f, 19.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    close()
                    moveTo(19.0f, 19.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(19.0f)
                    close()
                    // Small wedges like this one round the outer side of a joint between two
                    // bands. This one runs from (19, 14) out to (20, 14) and along a short curve
                    // to (19.936, 13.649), so no notch shows at the bend.
                    moveTo(19.0f, 14.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.0f, 13.88f, 19.978f, 13.761f, 19.936f, 13.649f)
                    lineTo(19.0f, 14.0f)
                    close()
                    // This triangle fills the outer tip at (17.5, 10), where the band rising from
                    // (19, 14) meets the band falling toward (16, 13).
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
                    // The triangle reaching up to (10.5, 2.764) is the highest point of the inner
                    // outline. It caps the joint where the bands rising from (9, 8) and (12, 8)
                    // meet.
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
                    // Sloped bands are 2-unit-wide parallelograms whose corners sit 1 unit to
                    // either side of a centerline. Here the centerline runs from (19, 14) to
                    // (17.5, 10) and the offset is (0.936, −0.351), a vector of length 1. So 19 +
                    // 0.936 = 19.936 and 14 − 0.351 = 13.649.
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
                    moveTo(16.371f, 12.071f)
                    lineTo(13.871f, 11.071f)
                    lineTo(13.129f, 12.929f)
                    lineTo(15.629f, 13.929f)
                    lineTo(16.371f, 12.071f)
                    close()
                    // This vertical band covers x 12.5..14.5 and y 10.267..12. Its centerline, x =
                    // 13.5, is the line the rounded joint pieces above and below it also meet.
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
                    // The left side band covers x 4..6 from y = 14.922 down to 19. Below it, the
                    // bottom band at y 18..20 is split into x 5..10 and x 11..19, with the middle
                    // drawn separately.
                    moveTo(4.0f, 14.922f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(14.922f)
                    horizontalLineTo(4.0f)
                    close()
                    moveTo(5.0f, 20.0f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(20.0f)
                    close()
                    // Every control point in this subpath lies on x = 11 or x = 9, so its curves
                    // are straight vertical edges. The subpath fills the rectangle from (9, 17) to
                    // (11, 19).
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
                    moveTo(10.0f, 17.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(10.0f)
                    close()
                    // The outer curve runs from (12, 17) up through (10.5, 14.5) to (9, 17). The
                    // inner curve runs from (10, 17) through (10.5, 16.5) back to (11, 17). The
                    // fill between them is a narrow arch standing on the two rectangles just
                    // drawn.
                    moveTo(11.0f, 17.0f)
                    curveTo(11.0f, 16.569f, 11.056f, 16.324f, 11.093f, 16.226f)
                    curveTo(11.112f, 16.175f, 11.108f, 16.212f, 11.046f, 16.278f)
                    curveTo(10.981f, 16.347f, 10.796f, 16.5f, 10.5f, 16.5f)
                    curveTo(10.204f, 16.5f, 10.019f, 16.347f, 9.954f, 16.278f)
                    curveTo(9.892f, 16.212f, 9.888f, 16.175f, 9.907f, 16.226f)
                    curveTo(9.944f, 16.324f, 10.0f, 16.569f, 10.0f, 17.0f)
                    horizontalLineTo(12.0f)
                    curveTo(12.0f, 16.431f, 11.931f, 15.926f, 11.78f, 15.524f)
                    curveTo(11.705f, 15.325f, 11.592f, 15.101f, 11.413f, 14.91f)
                    curveTo(11.231f, 14.715f, 10.921f, 14.5f, 10.5f, 14.5f)
                    curveTo(10.079f, 14.5f, 9.769f, 14.715f, 9.587f, 14.91f)
                    curveTo(9.408f, 15.101f, 9.295f, 15.325f, 9.22f, 15.524f)
                    curveTo(9.069f, 15.926f, 9.0f, 16.431f, 9.0f, 17.0f)
                    horizontalLineTo(11.0f)
                    close()
                    // The right side band covers x 18..20 and y 14..19, the same 2-unit width as
                    // the left band.
                    moveTo(20.0f, 19.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(20.0f)
                    close()
                    // Curved joint pieces fill the inside of a bend. From (4.503, 13.675) the
                    // curve turns down to (4, 14.922), the top of the left band. The short curve
                    // from (6, 14.922) to (5.944, 15.061) then closes the piece against the
                    // diagonal band.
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
                    // The last joint piece mirrors the one at (6.86, 9.187) across x = 10.5. For
                    // example, 6.5 maps to 14.5, and 8.46 maps to 12.54 because 2 × 10.5 − 8.46 =
                    // 12.54.
                    moveTo(14.5f, 10.267f)
                    curveTo(14.5f, 9.877f, 14.374f, 9.498f, 14.14f, 9.187f)
                    lineTo(12.54f, 10.387f)
                    curveTo(12.514f, 10.352f, 12.5f, 10.31f, 12.5f, 10.267f)
                    horizontalLineTo(14.5f)
                    close()
                }
            }
        }
        .build()
        // This line is reached only after the build has assigned the field. The !! again stands in
        // for the smart cast Kotlin will not make on a top-level var.
        return _templeRecommend!!
    }

/**
 * The backing field stays null until the getter is first read, then holds the built ImageVector.
 * Nothing in this file resets it.
 */
private var _templeRecommend: ImageVector? = null
