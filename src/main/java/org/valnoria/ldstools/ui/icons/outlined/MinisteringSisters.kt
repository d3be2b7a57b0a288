/*
 * Defines a vector icon on the AppIcons.Outlined receiver and keeps it in a file-private variable,
 * so the path data becomes an ImageVector only on the first read. The getter checks that cache
 * first. On a miss it runs an ImageVector.Builder over a 24 by 24 viewport, adds two filled paths,
 * and stores the built result before returning it. The first path uses nonzero filling and cuts
 * its holes by tracing each inner outline against its outer one. The second uses even-odd filling,
 * where any nested subpath becomes a hole.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * This is an extension getter, so every access goes through the cache check below rather than
 * reading a value stored on the Outlined object.
 */
val AppIcons.Outlined.MinisteringSisters: ImageVector
    get() {
        if (_ministeringSisters != null) {
            // Kotlin will not smart-cast a mutable top-level var after a null check, so the
            // non-null assertion restates what the check has just established.
            return _ministeringSisters!!
        }
        // The viewport equals the default size, so one path unit renders as one dp; a point at x
        // 24 lands on the right edge of the 24dp icon.
        _ministeringSisters = Builder(
            name = "MinisteringSisters",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Under NonZero, a region is filled when the signed winding count around it is not
            // zero. Each inner subpath below is therefore traced in the opposite direction to its
            // outer one, so the counts cancel and the inside stays unfilled.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer outline of the upper shape starts at the lower left, climbs the left
                // side, crosses the top at (16, 4) and comes down the right side, which is a
                // clockwise run on the y-down canvas.
                moveTo(13.775f, 12.0f)
                curveTo(13.175f, 12.0f, 12.675f, 11.775f, 12.275f, 11.325f)
                curveTo(11.875f, 10.875f, 11.717f, 10.35f, 11.8f, 9.75f)
                lineTo(12.125f, 7.3f)
                curveTo(12.258f, 6.35f, 12.692f, 5.563f, 13.425f, 4.938f)
                curveTo(14.158f, 4.313f, 15.017f, 4.0f, 16.0f, 4.0f)
                curveTo(16.983f, 4.0f, 17.842f, 4.313f, 18.575f, 4.938f)
                curveTo(19.308f, 5.563f, 19.742f, 6.35f, 19.875f, 7.3f)
                lineTo(20.2f, 9.75f)
                curveTo(20.283f, 10.35f, 20.125f, 10.875f, 19.725f, 11.325f)
                curveTo(19.325f, 11.775f, 18.825f, 12.0f, 18.225f, 12.0f)
                horizontalLineTo(13.775f)
                close()
                // The inner outline sits 2 units inside at the bottom (y 10 against y 12) and at
                // the top (y 6 against y 4). It runs right along the bottom, then back over the
                // top, counter-clockwise, so the middle is left empty.
                moveTo(13.775f, 10.0f)
                horizontalLineTo(18.225f)
                lineTo(17.9f, 7.6f)
                curveTo(17.833f, 7.133f, 17.621f, 6.75f, 17.263f, 6.45f)
                curveTo(16.904f, 6.15f, 16.483f, 6.0f, 16.0f, 6.0f)
                curveTo(15.517f, 6.0f, 15.096f, 6.15f, 14.738f, 6.45f)
                curveTo(14.379f, 6.75f, 14.167f, 7.133f, 14.1f, 7.6f)
                lineTo(13.775f, 10.0f)
                close()
                // The wider lower shape spans x 8 to 24 and y 13 to 20, and is again traced
                // clockwise from its lower left corner.
                moveTo(10.0f, 20.0f)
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
                horizontalLineTo(10.0f)
                close()
                // Its inner outline runs right along y 18 and back over a curve peaking at y 15,
                // counter-clockwise. This leaves a band 2 units thick on every side: 13 against 15
                // at the top, 20 against 18 at the bottom, and 8 against 10 and 24 against 22 at
                // the sides.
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
            }
            // EvenOdd fills a point only when a ray from it crosses the outline an odd number of
            // times, so the inner subpath is a hole whichever way it is drawn.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer shape spans x 0 to 10 and y 5 to 13.5, with its lowest point at (5,
                // 13.5) and two upper lobes meeting in a notch at (5, 6.175).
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
                // The inner outline lies 2 units in from the sides (x 2 and 8 against 0 and 10),
                // with its lower point at (5, 10.85) and its notch at (5, 8.8). A rightward ray
                // from (5, 9.5) crosses the inner and then the outer outline, an even count of
                // two, so that point stays unfilled.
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
                close()
            }
        }.build()
        // Returns the value just built and stored, so every later read takes the early return
        // above.
        return _ministeringSisters!!
    }

/**
 * This is the backing cache, private to the file so only this getter fills it; it starts null and
 * is set on first access. The suppression silences the naming inspection that flags the leading
 * underscore.
 */
@Suppress("ObjectPropertyName")
private var _ministeringSisters: ImageVector? = null
