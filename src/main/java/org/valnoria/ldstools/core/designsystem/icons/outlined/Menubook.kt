/*
 * Supplies a lazily built 24-by-24 vector icon drawn as one white filled path: an open-book
 * outline with two page cut-outs and three short bars inside the right page. The getter builds the
 * ImageVector once with the Compose ImageVector.Builder, stores it in a file-private field and
 * returns that same instance on every later read. No call order is needed; only the first read
 * pays the cost of building the path data.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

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
 * Extension property on AppIcons.Outlined, so callers read it like a member; its getter is the
 * only code that writes the backing field.
 */
public val AppIcons.Outlined.MenuBook: ImageVector
    get() {
        // Fast path: once the field holds a vector, the builder is skipped and the cached instance
        // is returned, so repeated reads give back the same object.
        if (_menuBook != null) {
            return _menuBook!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; drawn at 48dp, each unit becomes 2dp.
        _menuBook = Builder(
            name = "MenuBook", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // NonZero fill: a point is filled when the winding counts of the subpaths around it do
            // not sum to zero. That is how the page subpaths, traced opposite to the outer
            // outline, become holes, while the bars inside them are filled again. No stroke is
            // drawn, so the stroke width, cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // First bar, spanning x 14 to 20 and y about 7.5 to 9.45. It runs clockwise like
                // the outer outline, so inside the right-page hole its winding sum is +1 -1 +1 = 1
                // and it shows as filled.
                moveTo(14.0f, 8.775f)
                curveTo(14.0f, 8.625f, 14.054f, 8.471f, 14.163f, 8.313f)
                curveTo(14.271f, 8.154f, 14.392f, 8.05f, 14.525f, 8.0f)
                curveTo(15.008f, 7.833f, 15.492f, 7.708f, 15.975f, 7.625f)
                curveTo(16.458f, 7.542f, 16.967f, 7.5f, 17.5f, 7.5f)
                curveTo(17.833f, 7.5f, 18.163f, 7.521f, 18.487f, 7.563f)
                curveTo(18.813f, 7.604f, 19.133f, 7.658f, 19.45f, 7.725f)
                curveTo(19.6f, 7.758f, 19.729f, 7.842f, 19.837f, 7.975f)
                curveTo(19.946f, 8.108f, 20.0f, 8.258f, 20.0f, 8.425f)
                curveTo(20.0f, 8.708f, 19.908f, 8.917f, 19.725f, 9.05f)
                curveTo(19.542f, 9.183f, 19.308f, 9.217f, 19.025f, 9.15f)
                curveTo(18.792f, 9.1f, 18.546f, 9.063f, 18.288f, 9.038f)
                curveTo(18.029f, 9.012f, 17.767f, 9.0f, 17.5f, 9.0f)
                curveTo(17.067f, 9.0f, 16.642f, 9.042f, 16.225f, 9.125f)
                curveTo(15.808f, 9.208f, 15.408f, 9.317f, 15.025f, 9.45f)
                curveTo(14.725f, 9.567f, 14.479f, 9.558f, 14.288f, 9.425f)
                curveTo(14.096f, 9.292f, 14.0f, 9.075f, 14.0f, 8.775f)
                close()
                // Lowest bar, the first bar shifted 5.5 units down (8.775 to 14.275). Subpath
                // order does not change the NonZero result, so the bars need not be listed top to
                // bottom.
                moveTo(14.0f, 14.275f)
                curveTo(14.0f, 14.125f, 14.054f, 13.971f, 14.163f, 13.813f)
                curveTo(14.271f, 13.654f, 14.392f, 13.55f, 14.525f, 13.5f)
                curveTo(15.008f, 13.333f, 15.492f, 13.208f, 15.975f, 13.125f)
                curveTo(16.458f, 13.042f, 16.967f, 13.0f, 17.5f, 13.0f)
                curveTo(17.833f, 13.0f, 18.163f, 13.021f, 18.487f, 13.063f)
                curveTo(18.813f, 13.104f, 19.133f, 13.158f, 19.45f, 13.225f)
                curveTo(19.6f, 13.258f, 19.729f, 13.342f, 19.837f, 13.475f)
                curveTo(19.946f, 13.608f, 20.0f, 13.758f, 20.0f, 13.925f)
                curveTo(20.0f, 14.208f, 19.908f, 14.417f, 19.725f, 14.55f)
                curveTo(19.542f, 14.683f, 19.308f, 14.717f, 19.025f, 14.65f)
                curveTo(18.792f, 14.6f, 18.546f, 14.563f, 18.288f, 14.538f)
                curveTo(18.029f, 14.512f, 17.767f, 14.5f, 17.5f, 14.5f)
                curveTo(17.067f, 14.5f, 16.642f, 14.538f, 16.225f, 14.613f)
                curveTo(15.808f, 14.688f, 15.408f, 14.792f, 15.025f, 14.925f)
                curveTo(14.725f, 15.042f, 14.479f, 15.038f, 14.288f, 14.913f)
                curveTo(14.096f, 14.788f, 14.0f, 14.575f, 14.0f, 14.275f)
                close()
                // Middle bar, 2.75 units below the first, so the three bars are evenly spaced.
                moveTo(14.0f, 11.525f)
                curveTo(14.0f, 11.375f, 14.054f, 11.221f, 14.163f, 11.063f)
                curveTo(14.271f, 10.904f, 14.392f, 10.8f, 14.525f, 10.75f)
                curveTo(15.008f, 10.583f, 15.492f, 10.458f, 15.975f, 10.375f)
                curveTo(16.458f, 10.292f, 16.967f, 10.25f, 17.5f, 10.25f)
                curveTo(17.833f, 10.25f, 18.163f, 10.271f, 18.487f, 10.313f)
                curveTo(18.813f, 10.354f, 19.133f, 10.408f, 19.45f, 10.475f)
                curveTo(19.6f, 10.508f, 19.729f, 10.592f, 19.837f, 10.725f)
                curveTo(19.946f, 10.858f, 20.0f, 11.008f, 20.0f, 11.175f)
                curveTo(20.0f, 11.458f, 19.908f, 11.667f, 19.725f, 11.8f)
                curveTo(19.542f, 11.933f, 19.308f, 11.967f, 19.025f, 11.9f)
                curveTo(18.792f, 11.85f, 18.546f, 11.813f, 18.288f, 11.788f)
                curveTo(18.029f, 11.762f, 17.767f, 11.75f, 17.5f, 11.75f)
                curveTo(17.067f, 11.75f, 16.642f, 11.792f, 16.225f, 11.875f)
                curveTo(15.808f, 11.958f, 15.408f, 12.067f, 15.025f, 12.2f)
                curveTo(14.725f, 12.317f, 14.479f, 12.308f, 14.288f, 12.175f)
                curveTo(14.096f, 12.042f, 14.0f, 11.825f, 14.0f, 11.525f)
                close()
                // Left page cut-out from x 3 to 11. It is traced counterclockwise on screen, the
                // opposite of the outer outline, so its winding cancels to 0 and it renders as
                // empty.
                moveTo(6.5f, 16.0f)
                curveTo(7.283f, 16.0f, 8.046f, 16.087f, 8.788f, 16.263f)
                curveTo(9.529f, 16.438f, 10.267f, 16.7f, 11.0f, 17.05f)
                verticalLineTo(7.2f)
                curveTo(10.317f, 6.8f, 9.592f, 6.5f, 8.825f, 6.3f)
                curveTo(8.058f, 6.1f, 7.283f, 6.0f, 6.5f, 6.0f)
                curveTo(5.9f, 6.0f, 5.304f, 6.058f, 4.713f, 6.175f)
                curveTo(4.121f, 6.292f, 3.55f, 6.467f, 3.0f, 6.7f)
                verticalLineTo(16.6f)
                curveTo(3.583f, 16.4f, 4.162f, 16.25f, 4.738f, 16.15f)
                curveTo(5.313f, 16.05f, 5.9f, 16.0f, 6.5f, 16.0f)
                close()
                // Right page cut-out, the mirror of the left one about x = 12 (3 maps to 21, 11 to
                // 13), also counterclockwise. The 2-unit gap between x 11 and 13 stays filled and
                // forms the spine.
                moveTo(13.0f, 17.05f)
                curveTo(13.733f, 16.7f, 14.471f, 16.438f, 15.212f, 16.263f)
                curveTo(15.954f, 16.087f, 16.717f, 16.0f, 17.5f, 16.0f)
                curveTo(18.1f, 16.0f, 18.688f, 16.05f, 19.263f, 16.15f)
                curveTo(19.837f, 16.25f, 20.417f, 16.4f, 21.0f, 16.6f)
                verticalLineTo(6.7f)
                curveTo(20.45f, 6.467f, 19.879f, 6.292f, 19.288f, 6.175f)
                curveTo(18.696f, 6.058f, 18.1f, 6.0f, 17.5f, 6.0f)
                curveTo(16.717f, 6.0f, 15.942f, 6.1f, 15.175f, 6.3f)
                curveTo(14.408f, 6.5f, 13.683f, 6.8f, 13.0f, 7.2f)
                verticalLineTo(17.05f)
                close()
                // Outer outline spanning x 1 to 23. It starts at the bottom center, runs left, up
                // the left side, across the top through the dip at (12, 5.5) and down the right
                // side. This clockwise direction is the one the cut-outs must oppose.
                moveTo(12.0f, 19.475f)
                curveTo(11.767f, 19.475f, 11.546f, 19.446f, 11.337f, 19.388f)
                curveTo(11.129f, 19.329f, 10.933f, 19.25f, 10.75f, 19.15f)
                curveTo(10.1f, 18.767f, 9.417f, 18.479f, 8.7f, 18.288f)
                curveTo(7.983f, 18.096f, 7.25f, 18.0f, 6.5f, 18.0f)
                curveTo(5.8f, 18.0f, 5.113f, 18.092f, 4.438f, 18.275f)
                curveTo(3.763f, 18.458f, 3.117f, 18.717f, 2.5f, 19.05f)
                curveTo(2.15f, 19.233f, 1.813f, 19.225f, 1.487f, 19.025f)
                curveTo(1.163f, 18.825f, 1.0f, 18.533f, 1.0f, 18.15f)
                verticalLineTo(6.1f)
                curveTo(1.0f, 5.917f, 1.046f, 5.742f, 1.138f, 5.575f)
                curveTo(1.229f, 5.408f, 1.367f, 5.283f, 1.55f, 5.2f)
                curveTo(2.317f, 4.8f, 3.117f, 4.5f, 3.95f, 4.3f)
                curveTo(4.783f, 4.1f, 5.633f, 4.0f, 6.5f, 4.0f)
                curveTo(7.467f, 4.0f, 8.413f, 4.125f, 9.337f, 4.375f)
                curveTo(10.262f, 4.625f, 11.15f, 5.0f, 12.0f, 5.5f)
                curveTo(12.85f, 5.0f, 13.738f, 4.625f, 14.663f, 4.375f)
                curveTo(15.587f, 4.125f, 16.533f, 4.0f, 17.5f, 4.0f)
                curveTo(18.367f, 4.0f, 19.217f, 4.1f, 20.05f, 4.3f)
                curveTo(20.883f, 4.5f, 21.683f, 4.8f, 22.45f, 5.2f)
                curveTo(22.633f, 5.283f, 22.771f, 5.408f, 22.862f, 5.575f)
                curveTo(22.954f, 5.742f, 23.0f, 5.917f, 23.0f, 6.1f)
                verticalLineTo(18.15f)
                curveTo(23.0f, 18.533f, 22.837f, 18.825f, 22.513f, 19.025f)
                curveTo(22.188f, 19.225f, 21.85f, 19.233f, 21.5f, 19.05f)
                curveTo(20.883f, 18.717f, 20.237f, 18.458f, 19.563f, 18.275f)
                curveTo(18.888f, 18.092f, 18.2f, 18.0f, 17.5f, 18.0f)
                curveTo(16.75f, 18.0f, 16.017f, 18.096f, 15.3f, 18.288f)
                curveTo(14.583f, 18.479f, 13.9f, 18.767f, 13.25f, 19.15f)
                curveTo(13.067f, 19.25f, 12.871f, 19.329f, 12.663f, 19.388f)
                curveTo(12.454f, 19.446f, 12.233f, 19.475f, 12.0f, 19.475f)
                close()
            }
        }
            .build()
        // The non-null assertion holds because the field was assigned just above.
        return _menuBook!!
    }

/**
 * File-private cache: null means the vector has not been built yet, and no code here resets it.
 */
private var _menuBook: ImageVector? = null
