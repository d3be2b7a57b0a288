/*
 * Builds the Outlined icon of a square-cornered S inside a ring, along with a preview composable.
 * The getter fills the file-level field on first read and returns it from then on. The S and both
 * ring circles share one non-zero path, so the letter fills only because of the direction it is
 * traced in.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The suppression is there because the receiver AppIcons.Outlined serves only as a namespace and
 * is never read.
 */
@Suppress("UnusedReceiverParameter")
/**
 * Alpha S
 */
public val AppIcons.Outlined.AlphaSCircle: ImageVector
    get() {
        // The vector is built once on first access and cached in the file-level field below, so
        // later reads reuse the same ImageVector instead of rebuilding the path data.
        if (_alphaSCircle != null) {
            // The field is a var, so Kotlin cannot smart cast it to non-null, and !! gives the
            // non-null type.
            return _alphaSCircle!!
        }
        _alphaSCircle = ImageVector.Builder(
            name = "AlphaSCircle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // A single filled path holds both the letter and the ring; with stroke null, the
            // stroke width, cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType,
            ) {
                // The letter S as one outline of 2-unit strokes between x 9 and 15, y 7 and 17.
                moveTo(9.0f, 7.0f)
                // The S is traced clockwise like the outer ring, so inside the ring's hole the
                // counts +1 (outer circle), -1 (inner circle) and +1 (letter) sum to 1, and the S
                // is filled.
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(11.0f)
                // The middle bar spans y 11 to 13 across x 9 to 15, linking the upper-left stroke
                // to the lower-right one.
                horizontalLineTo(15.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                // Four 90-degree arcs of radius 10 trace the outer circle clockwise from the top
                // point; their sweep flag is true.
                moveTo(12.0f, 2.0f)
                // These are quarter-turn arcs with large-arc false. The letter's farthest corners,
                // such as (9, 7), lie about 5.8 units from (12, 12), well inside the radius-8
                // hole.
                arcTo(10.0f, 10.0f, 0.0f, false, true, 22.0f, 12.0f)
                arcTo(10.0f, 10.0f, 0.0f, false, true, 12.0f, 22.0f)
                arcTo(10.0f, 10.0f, 0.0f, false, true, 2.0f, 12.0f)
                arcTo(10.0f, 10.0f, 0.0f, false, true, 12.0f, 2.0f)
                // The inner circle of radius 8 runs counterclockwise because its sweep flag is
                // false, so under the default non-zero fill it cuts a hole and leaves a 2-unit
                // ring.
                moveTo(12.0f, 4.0f)
                arcTo(8.0f, 8.0f, 0.0f, false, false, 4.0f, 12.0f)
                arcTo(8.0f, 8.0f, 0.0f, false, false, 12.0f, 20.0f)
                arcTo(8.0f, 8.0f, 0.0f, false, false, 20.0f, 12.0f)
                arcTo(8.0f, 8.0f, 0.0f, false, false, 12.0f, 4.0f)
                close()
            }
        }.build()

        return _alphaSCircle!!
    }

/**
 * This cache is not synchronized, so two threads reading at the same time may each build a vector;
 * whichever is assigned last is kept.
 */
private var _alphaSCircle: ImageVector? = null

@Preview
@Composable
fun PreviewAlphaSCircle() {
    AppTheme {
        // The preview is shown inside AppTheme so it uses the app's theme; by default Icon tints
        // the vector with the current content colour.
        Icon(
            imageVector = AppIcons.Outlined.AlphaSCircle,
            contentDescription = null
        )
    }
}
