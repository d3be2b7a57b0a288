/*
 * Builds a 24 by 24 dp vector icon the first time this AppIcons.Outlined extension property is
 * read, keeps it in a file-private variable, and returns that instance afterwards. It uses two
 * white paths because each path call takes a single fill rule. The first uses the nonzero rule and
 * draws a ring and a rounded outline; in each, an inner subpath is wound opposite to its outer one
 * so it becomes a hole. The second uses even-odd, so its inner subpath is a hole whatever its
 * direction.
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
 * Null until the first read; the also block at the end of the getter is its only writer.
 */
private var cachedMinistering: ImageVector? = null
/**
 * The shapes reach both edges of the 24-unit viewport, x 0 on the left shape and x 24 on the lower
 * outline, so no side padding is left.
 */
val AppIcons.Outlined.Ministering: ImageVector
    get() { return cachedMinistering ?: ImageVector.Builder(
            name = "Ministering",
            defaultWidth =  24.dp,
            defaultHeight =  24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            ).apply {
            // In each pair of subpaths here, the inner one is traced against the outer, giving
            // winding 1 - 1 = 0 inside it.
            path(fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                    // Outer circle of radius 4 centred on (16, 8), traced bottom, left, top,
                    // right, which is clockwise on screen.
                    moveTo(16.0f, 12.0f)
                    curveTo(14.9f, 12.0f, 13.958f, 11.608f, 13.175f, 10.825f)
                    curveTo(12.392f, 10.042f, 12.0f, 9.1f, 12.0f, 8.0f)
                    curveTo(12.0f, 6.9f, 12.392f, 5.958f, 13.175f, 5.175f)
                    curveTo(13.958f, 4.392f, 14.9f, 4.0f, 16.0f, 4.0f)
                    curveTo(17.1f, 4.0f, 18.042f, 4.392f, 18.825f, 5.175f)
                    curveTo(19.608f, 5.958f, 20.0f, 6.9f, 20.0f, 8.0f)
                    curveTo(20.0f, 9.1f, 19.608f, 10.042f, 18.825f, 10.825f)
                    curveTo(18.042f, 11.608f, 17.1f, 12.0f, 16.0f, 12.0f)
                    close()
                    // Outer edge of the lower shape, x 8 to 24 and y 13 to 20, with corners of
                    // radius 2. It starts at the bottom right and runs leftward along the bottom.
                    moveTo(22.0f, 20.0f)
                    horizontalLineTo(10.0f)
                    curveTo(9.45f, 20.0f, 8.979f, 19.804f, 8.587f, 19.413f)
                    curveTo(8.196f, 19.021f, 8.0f, 18.55f, 8.0f, 18.0f)
                    verticalLineTo(17.2f)
                    curveTo(8.0f, 16.633f, 8.146f, 16.112f, 8.438f, 15.637f)
                    curveTo(8.729f, 15.163f, 9.117f, 14.8f, 9.6f, 14.55f)
                    curveTo(10.633f, 14.033f, 11.683f, 13.646f, 12.75f, 13.387f)
                    curveTo(13.817f, 13.129f, 14.9f, 13.0f, 16.0f, 13.0f)
                    curveTo(17.1f, 13.0f, 18.183f, 13.129f, 19.25f, 13.387f)
                    curveTo(20.317f, 13.646f, 21.367f, 14.033f, 22.4f, 14.55f)
                    curveTo(22.883f, 14.8f, 23.271f, 15.163f, 23.563f, 15.637f)
                    curveTo(23.854f, 16.112f, 24.0f, 16.633f, 24.0f, 17.2f)
                    verticalLineTo(18.0f)
                    curveTo(24.0f, 18.55f, 23.804f, 19.021f, 23.413f, 19.413f)
                    curveTo(23.021f, 19.804f, 22.55f, 20.0f, 22.0f, 20.0f)
                    close()
                    // Inner edge, traced rightward along its bottom, so it is cut out. This leaves
                    // a border 2 units thick at the bottom and sides (20 to 18, 8 to 10, 24 to 22)
                    // and at the top centre (13 to 15).
                    moveTo(10.0f, 18.0f)
                    horizontalLineTo(22.0f)
                    verticalLineTo(17.2f)
                    curveTo(22.0f, 17.017f, 21.954f, 16.85f, 21.862f, 16.7f)
                    curveTo(21.771f, 16.55f, 21.65f, 16.433f, 21.5f, 16.35f)
                    curveTo(20.6f, 15.9f, 19.692f, 15.563f, 18.775f, 15.337f)
                    curveTo(17.858f, 15.113f, 16.933f, 15.0f, 16.0f, 15.0f)
                    curveTo(15.067f, 15.0f, 14.142f, 15.113f, 13.225f, 15.337f)
                    curveTo(12.308f, 15.563f, 11.4f, 15.9f, 10.5f, 16.35f)
                    curveTo(10.35f, 16.433f, 10.229f, 16.55f, 10.137f, 16.7f)
                    curveTo(10.046f, 16.85f, 10.0f, 17.017f, 10.0f, 17.2f)
                    verticalLineTo(18.0f)
                    close()
                    // Inner circle of radius 2 on the same centre, traced bottom, right, top,
                    // left, which makes the disc a ring 2 units wide.
                    moveTo(16.0f, 10.0f)
                    curveTo(16.55f, 10.0f, 17.021f, 9.804f, 17.413f, 9.413f)
                    curveTo(17.804f, 9.021f, 18.0f, 8.55f, 18.0f, 8.0f)
                    curveTo(18.0f, 7.45f, 17.804f, 6.979f, 17.413f, 6.588f)
                    curveTo(17.021f, 6.196f, 16.55f, 6.0f, 16.0f, 6.0f)
                    curveTo(15.45f, 6.0f, 14.979f, 6.196f, 14.587f, 6.588f)
                    curveTo(14.196f, 6.979f, 14.0f, 7.45f, 14.0f, 8.0f)
                    curveTo(14.0f, 8.55f, 14.196f, 9.021f, 14.587f, 9.413f)
                    curveTo(14.979f, 9.804f, 15.45f, 10.0f, 16.0f, 10.0f)
                    close()
                    }
            // Any point inside both subpaths of this path crosses two edges, so the even-odd rule
            // leaves it unfilled.
            path(fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                    // Outer contour, x 0 to 10 and y 5 to 13.5: two rounded lobes meet in a notch
                    // at (5, 6.175) and narrow to a point at (5, 13.5).
                    moveTo(5.0f, 13.5f)
                    lineTo(3.475f, 12.2f)
                    curveTo(2.008f, 10.95f, 1.063f, 10.046f, 0.637f, 9.488f)
                    curveTo(0.213f, 8.929f, 0.0f, 8.35f, 0.0f, 7.75f)
                    curveTo(0.0f, 7.0f, 0.267f, 6.354f, 0.8f, 5.813f)
                    curveTo(1.333f, 5.271f, 1.983f, 5.0f, 2.75f, 5.0f)
                    curveTo(3.183f, 5.0f, 3.596f, 5.1f, 3.987f, 5.3f)
                    curveTo(4.379f, 5.5f, 4.717f, 5.792f, 5.0f, 6.175f)
                    curveTo(5.267f, 5.792f, 5.596f, 5.5f, 5.988f, 5.3f)
                    curveTo(6.379f, 5.1f, 6.8f, 5.0f, 7.25f, 5.0f)
                    curveTo(8.0f, 5.0f, 8.646f, 5.271f, 9.188f, 5.813f)
                    curveTo(9.729f, 6.354f, 10.0f, 7.0f, 10.0f, 7.75f)
                    curveTo(10.0f, 8.35f, 9.783f, 8.929f, 9.35f, 9.488f)
                    curveTo(8.917f, 10.046f, 7.967f, 10.95f, 6.5f, 12.2f)
                    lineTo(5.0f, 13.5f)
                    close()
                    // Inner contour of the same form, running from a notch at (5, 8.8) down to (5,
                    // 10.85). The border left is 2 at the sides, 2.65 at the point (13.5 - 10.85)
                    // and 2.625 at the notch (8.8 - 6.175).
                    moveTo(5.0f, 10.85f)
                    lineTo(5.7f, 10.275f)
                    curveTo(6.633f, 9.475f, 7.25f, 8.913f, 7.55f, 8.587f)
                    curveTo(7.85f, 8.262f, 8.0f, 7.983f, 8.0f, 7.75f)
                    curveTo(8.0f, 7.55f, 7.925f, 7.375f, 7.775f, 7.225f)
                    curveTo(7.625f, 7.075f, 7.45f, 7.0f, 7.25f, 7.0f)
                    curveTo(7.117f, 7.0f, 6.996f, 7.029f, 6.887f, 7.088f)
                    curveTo(6.779f, 7.146f, 6.65f, 7.242f, 6.5f, 7.375f)
                    lineTo(5.0f, 8.8f)
                    lineTo(3.475f, 7.375f)
                    curveTo(3.325f, 7.242f, 3.196f, 7.146f, 3.088f, 7.088f)
                    curveTo(2.979f, 7.029f, 2.867f, 7.0f, 2.75f, 7.0f)
                    curveTo(2.533f, 7.0f, 2.354f, 7.075f, 2.213f, 7.225f)
                    curveTo(2.071f, 7.375f, 2.0f, 7.55f, 2.0f, 7.75f)
                    curveTo(2.0f, 7.983f, 2.146f, 8.262f, 2.438f, 8.587f)
                    curveTo(2.729f, 8.913f, 3.342f, 9.475f, 4.275f, 10.275f)
                    lineTo(5.0f, 10.85f)
                    close() }
            }.build()
        .also { cachedMinistering = it } }
