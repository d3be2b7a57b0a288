/*
 * Builds a vector icon on first access and caches it in a file-private field, so later reads
 * return the same ImageVector. The viewport is 25 units square but the default size is 24 dp, so
 * every coordinate is scaled by 0.96; the frame point (23, 7), for example, lands at about 22.08
 * dp. The drawing is three black filled capsules stacked inside a rounded rectangle that is
 * stroked but not filled.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

val AppIcons.Outlined.Missionary: ImageVector
    get() {
        if (_missionary != null) {
            return _missionary!!
        }
        // The viewport is 25 by 25. Once its 2-unit stroke is added, the frame below reaches x 1
        // to 24 and y 4 to 21, which stays inside this 25-unit box.
        _missionary = Builder(
            name = "Missionary",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 25.0f,
        )
            .apply {
                // Opaque black fill. The stroke color has zero alpha, so the 1-unit stroke draws
                // nothing visible and only the filled shape shows.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = SolidColor(Color(0x00000000)),
                    strokeLineWidth = 1.0f,
                    pathFillType = NonZero,
                ) {
                    // Capsule from x 6 to 19 and y 9 to 11: straight top and bottom edges joined
                    // by half-ellipse ends.
                    moveTo(8.0f, 9.0f)
                    lineTo(17.0f, 9.0f)
                    // Elliptical arc with horizontal radius 2, vertical radius 1 and no rotation.
                    // The large-arc flag is false and the sweep flag true, so it takes the short
                    // quarter that turns clockwise on screen, from (17, 9) out to (19, 10). The
                    // next arc completes the rounded right end.
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        19.0f,
                        10.0f
                    )
                    // Ends at the point the arc already reached, so it adds no length to the
                    // outline.
                    lineTo(19.0f, 10.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        17.0f,
                        11.0f
                    )
                    lineTo(8.0f, 11.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        6.0f,
                        10.0f
                    )
                    lineTo(6.0f, 10.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        8.0f,
                        9.0f
                    )
                    close()
                }
                // The same capsule shape, moved down to y 14 to 16 and narrowed to x 7 to 18.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = SolidColor(Color(0x00000000)),
                    strokeLineWidth = 1.0f,
                    pathFillType = NonZero,
                ) {
                    moveTo(9.0f, 14.0f)
                    lineTo(16.0f, 14.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        18.0f,
                        15.0f
                    )
                    lineTo(18.0f, 15.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        16.0f,
                        16.0f
                    )
                    lineTo(9.0f, 16.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        7.0f,
                        15.0f
                    )
                    lineTo(7.0f, 15.0f)
                    arcTo(
                        2.0f,
                        1.0f,
                        0.0f,
                        false,
                        true,
                        9.0f,
                        14.0f
                    )
                    close()
                }
                // Thinner middle capsule, x 8 to 17 and y 12 to 13. Radii 1 and 0.5 keep each end
                // a half-ellipse that matches the 1-unit height.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = SolidColor(Color(0x00000000)),
                    strokeLineWidth = 1.0f,
                    pathFillType = NonZero,
                ) {
                    moveTo(9.0f, 12.0f)
                    lineTo(16.0f, 12.0f)
                    arcTo(
                        1.0f,
                        0.5f,
                        0.0f,
                        false,
                        true,
                        17.0f,
                        12.5f
                    )
                    lineTo(17.0f, 12.5f)
                    arcTo(
                        1.0f,
                        0.5f,
                        0.0f,
                        false,
                        true,
                        16.0f,
                        13.0f
                    )
                    lineTo(9.0f, 13.0f)
                    arcTo(
                        1.0f,
                        0.5f,
                        0.0f,
                        false,
                        true,
                        8.0f,
                        12.5f
                    )
                    lineTo(8.0f, 12.5f)
                    arcTo(
                        1.0f,
                        0.5f,
                        0.0f,
                        false,
                        true,
                        9.0f,
                        12.0f
                    )
                    close()
                }
                // Frame path: the fill alpha is zero and the stroke is opaque black, 2 units wide.
                // The stroke is centred on the outline, so it covers 1 unit on each side of it.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 2.0f,
                    pathFillType = NonZero,
                ) {
                    // Rounded rectangle from (2, 5) to (23, 20) with circular corners of radius 2.
                    // Each straight edge stops 2 units short of a corner, where an arc turns it.
                    moveTo(4.0f, 5.0f)
                    lineTo(21.0f, 5.0f)
                    arcTo(
                        2.0f,
                        2.0f,
                        0.0f,
                        false,
                        true,
                        23.0f,
                        7.0f
                    )
                    lineTo(23.0f, 18.0f)
                    arcTo(
                        2.0f,
                        2.0f,
                        0.0f,
                        false,
                        true,
                        21.0f,
                        20.0f
                    )
                    lineTo(4.0f, 20.0f)
                    arcTo(
                        2.0f,
                        2.0f,
                        0.0f,
                        false,
                        true,
                        2.0f,
                        18.0f
                    )
                    lineTo(2.0f, 7.0f)
                    arcTo(
                        2.0f,
                        2.0f,
                        0.0f,
                        false,
                        true,
                        4.0f,
                        5.0f
                    )
                    close()
                }
            }
            .build()

        return _missionary!!
    }

/**
 * File-private cache that stays null until the first read of the property and is reused after
 * that.
 */
private var _missionary: ImageVector? = null
