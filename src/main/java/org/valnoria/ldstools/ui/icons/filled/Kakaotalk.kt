/*
 * Builds a 22 by 20 vector icon as an extension property on AppIcons.Filled and keeps it in a
 * file-private variable, so the path data becomes an ImageVector only on the first read and later
 * reads return that same instance. The image is two opaque black fills: a small tail shape near
 * the bottom edge, and an even-odd path made of an outer oval with several inner outlines that
 * punch holes through it.
 */
package org.valnoria.ldstools.ui.icons.filled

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
 * Read-only property whose getter does the lazy build; callers see a plain ImageVector and never
 * touch the backing variable directly.
 */
public val AppIcons.Filled.Kakaotalk: ImageVector
    get() {
        // Once the backing variable is set it is never cleared in this file, so every read after
        // the first takes this early return.
        if (_kakaotalk != null) {
            return _kakaotalk!!
        }
        // The viewport matches the default size, so one path unit is one dp when drawn at 22 by
        // 20; drawn 44 dp wide, every coordinate scales by 2.
        _kakaotalk = ImageVector.Builder(
            name = "Kakaotalk",
            defaultWidth = 22.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 22.0f,
            viewportHeight = 20.0f,
        ).apply {
            // Drawn first and in its own path so its fill rule is separate from the oval's; if it
            // shared the even-odd path, the part overlapping the oval would be counted twice and
            // turn into a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Trace: starts at (4.32, 19.60), rises to (5.5, 15.5) inside the oval, curves
                // right to (9.5, 16.5), drops back to about (4.78, 19.91) and curves home, a
                // sliver that reaches below the oval's lowest point at y 17.04.
                moveTo(4.3195f, 19.5964f)
                lineTo(5.4999f, 15.5f)
                curveTo(6.7459f, 16.1816f, 8.7153f, 16.4026f, 9.4999f, 16.5f)
                lineTo(4.7839f, 19.9129f)
                curveTo(4.295f, 20.1661f, 4.2706f, 19.8074f, 4.3195f, 19.5964f)
                close()
            }
            // Even-odd fill: a point is painted only when a ray from it crosses the subpaths an
            // odd number of times, which is what turns the inner outlines below into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The four curves meet at (22, 8.52), (11, 17.04), (0, 8.52) and (11, 0), giving
                // an oval spanning x 0 to 22 and y 0 to 17.04; the band from 17.04 to 20 is left
                // for the tail.
                moveTo(22.0f, 8.5201f)
                curveTo(22.0f, 13.2257f, 17.0751f, 17.0403f, 11.0f, 17.0403f)
                curveTo(4.9249f, 17.0403f, 0.0f, 13.2257f, 0.0f, 8.5201f)
                curveTo(0.0f, 3.8146f, 4.9249f, 0.0f, 11.0f, 0.0f)
                curveTo(17.0751f, 0.0f, 22.0f, 3.8146f, 22.0f, 8.5201f)
                close()
                // Each moveTo starts a new closed subpath inside the oval; from here on they lie
                // wholly within it, so each is crossed twice in total and reads as a hole.
                moveTo(3.4441f, 5.7451f)
                curveTo(3.1079f, 5.7451f, 2.8355f, 6.0176f, 2.8355f, 6.3537f)
                curveTo(2.8355f, 6.6898f, 3.1079f, 6.9623f, 3.4441f, 6.9623f)
                horizontalLineTo(4.4978f)
                lineTo(4.4978f, 10.6358f)
                curveTo(4.4978f, 10.9733f, 4.7714f, 11.2469f, 5.1089f, 11.2469f)
                curveTo(5.4464f, 11.2469f, 5.72f, 10.9733f, 5.72f, 10.6358f)
                verticalLineTo(6.9623f)
                horizontalLineTo(6.7247f)
                curveTo(7.0608f, 6.9623f, 7.3333f, 6.6898f, 7.3333f, 6.3537f)
                curveTo(7.3333f, 6.0176f, 7.0608f, 5.7451f, 6.7247f, 5.7451f)
                horizontalLineTo(3.4441f)
                close()
                moveTo(12.2468f, 5.7454f)
                curveTo(12.5843f, 5.7454f, 12.8579f, 6.019f, 12.8579f, 6.3565f)
                lineTo(12.8579f, 10.0297f)
                horizontalLineTo(14.2048f)
                curveTo(14.5409f, 10.0297f, 14.8134f, 10.3021f, 14.8134f, 10.6382f)
                curveTo(14.8134f, 10.9744f, 14.5409f, 11.2468f, 14.2048f, 11.2468f)
                horizontalLineTo(12.2584f)
                lineTo(12.2468f, 11.2469f)
                curveTo(12.2374f, 11.2469f, 12.2281f, 11.2467f, 12.2189f, 11.2463f)
                curveTo(11.8945f, 11.2331f, 11.6356f, 10.9659f, 11.6356f, 10.6382f)
                lineTo(11.6357f, 10.6287f)
                verticalLineTo(6.3565f)
                curveTo(11.6357f, 6.019f, 11.9093f, 5.7454f, 12.2468f, 5.7454f)
                close()
                moveTo(15.7177f, 5.7454f)
                curveTo(16.0552f, 5.7454f, 16.3288f, 6.019f, 16.3288f, 6.3565f)
                verticalLineTo(7.5977f)
                lineTo(18.0376f, 5.971f)
                curveTo(18.2815f, 5.7388f, 18.6683f, 5.7475f, 18.9015f, 5.9905f)
                curveTo(19.1347f, 6.2335f, 19.1261f, 6.6187f, 18.8821f, 6.8509f)
                lineTo(17.4629f, 8.2019f)
                lineTo(19.0459f, 10.2791f)
                curveTo(19.2501f, 10.5472f, 19.1977f, 10.9292f, 18.9289f, 11.1323f)
                curveTo(18.66f, 11.3355f, 18.2765f, 11.283f, 18.0722f, 11.0149f)
                lineTo(16.5737f, 9.0484f)
                lineTo(16.4786f, 9.139f)
                curveTo(16.433f, 9.1823f, 16.3825f, 9.2173f, 16.3288f, 9.2439f)
                verticalLineTo(10.6358f)
                curveTo(16.3288f, 10.9733f, 16.0552f, 11.2469f, 15.7177f, 11.2469f)
                curveTo(15.3802f, 11.2469f, 15.1066f, 10.9733f, 15.1066f, 10.6358f)
                verticalLineTo(6.3565f)
                curveTo(15.1066f, 6.019f, 15.3802f, 5.7454f, 15.7177f, 5.7454f)
                close()
                // This outline spans about x 6.37 to 11.35 and y 5.74 to 11.3, and the next
                // subpath sits inside it.
                moveTo(8.8198f, 5.7454f)
                curveTo(9.0651f, 5.7435f, 9.2876f, 5.8891f, 9.3841f, 6.1146f)
                lineTo(11.2174f, 10.399f)
                curveTo(11.3496f, 10.708f, 11.2063f, 11.0657f, 10.8973f, 11.1979f)
                curveTo(10.5883f, 11.3302f, 10.2306f, 11.1868f, 10.0984f, 10.8778f)
                lineTo(9.8292f, 10.2488f)
                horizontalLineTo(7.8672f)
                lineTo(7.8079f, 10.3858f)
                curveTo(7.7432f, 10.5344f, 7.6868f, 10.6611f, 7.6428f, 10.7545f)
                curveTo(7.6213f, 10.8002f, 7.5996f, 10.8449f, 7.5796f, 10.8824f)
                curveTo(7.57f, 10.9003f, 7.5563f, 10.9252f, 7.54f, 10.951f)
                curveTo(7.532f, 10.9637f, 7.5186f, 10.9839f, 7.5009f, 11.0068f)
                lineTo(7.5008f, 11.0069f)
                curveTo(7.4893f, 11.0217f, 7.4477f, 11.0753f, 7.3798f, 11.126f)
                curveTo(7.1105f, 11.3271f, 6.7292f, 11.2719f, 6.5281f, 11.0026f)
                curveTo(6.3681f, 10.7884f, 6.3703f, 10.5034f, 6.5134f, 10.2944f)
                curveTo(6.5199f, 10.2815f, 6.5292f, 10.2625f, 6.5414f, 10.2364f)
                curveTo(6.5777f, 10.1592f, 6.6286f, 10.0455f, 6.692f, 9.8999f)
                curveTo(6.8181f, 9.6103f, 6.986f, 9.2125f, 7.1708f, 8.7695f)
                curveTo(7.5285f, 7.9121f, 7.9449f, 6.8958f, 8.2337f, 6.1909f)
                lineTo(8.2338f, 6.1906f)
                lineTo(8.2614f, 6.1233f)
                curveTo(8.3544f, 5.8963f, 8.5746f, 5.7473f, 8.8198f, 5.7454f)
                close()
                // This small triangle, with corners (8.84, 7.93), (9.31, 9.03) and (8.38, 9.03),
                // lies inside the previous hole, so a ray from it crosses three outlines and it is
                // filled again as an island.
                moveTo(8.8363f, 7.9284f)
                lineTo(9.3084f, 9.0317f)
                horizontalLineTo(8.3801f)
                curveTo(8.5292f, 8.6733f, 8.6854f, 8.295f, 8.8363f, 7.9284f)
                close()
            }
        }
            .build()
        // The assignment above guarantees the variable is non-null here, so the assertion cannot
        // throw.
        return _kakaotalk!!
    }

/**
 * Null until the first read of the property; holds the single built instance afterwards.
 */
private var _kakaotalk: ImageVector? = null
