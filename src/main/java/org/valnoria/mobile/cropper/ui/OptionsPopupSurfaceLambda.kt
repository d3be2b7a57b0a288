/*
 * Builds a composable popup body shaped as a pill-like rounded rectangle, with a small triangular
 * arrow pointing toward an anchor point that lies outside the body. The anchor is read from a
 * MutableState during composition, so a new anchor value recomposes the lambda and rebuilds the
 * remembered shape. The options are laid out by index in a lazy column or row.
 */
package org.valnoria.mobile.cropper.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * The anchor is compared with 0 and with the body's width and height, so it is taken in pixels
 * relative to the body's top-left corner.
 */
private fun OptionsPopupSurfaceLambda(
    anchorPos: MutableState<IntOffset>,
    isVertical: Boolean,
    optionCount: Int,
    option: @Composable (Int) -> Unit,
): (@Composable () -> Unit) = {
        val arrowSize = with(LocalDensity.current) { 8.dp.toPx() }
        val anchor = anchorPos.value
        val shape = remember(anchor) {
            // The corner radius is half the smaller side, so the short ends become full
            // semicircles; a 200x60 body gets 30px corners.
            GenericShape { size, _ ->
                // Add rounded rect body
                addRoundRect(
                    RoundRect(
                        rect = Rect(Offset.Zero, size),
                        cornerRadius = CornerRadius(size.minDimension * 0.5f, size.minDimension * 0.5f)
                    )
                )

                // The arrow is only added when the body is large enough to hold it
                if (size.width >= 2.1f * arrowSize && size.height >= 2.1f * arrowSize) {
                    // Extract anchor coordinates
                    val anchorX = anchor.x
                    val anchorY = anchor.y
                    val w = size.width
                    val h = size.height

                    // Clamp so the arrow base (2× arrowSize wide) stays inside the shape edges
                    val clampedX = anchorX.toFloat().coerceIn(arrowSize, w - arrowSize)
                    // The size check above keeps w and h above 2 × arrowSize, so each coerceIn
                    // range is non-empty; without it, coerceIn would throw on small bodies.
                    val clampedY = anchorY.toFloat().coerceIn(arrowSize, h - arrowSize)

                    // Find the edge facing the anchor: arrow base point and outward direction
                    val info: Pair<Offset, Offset>? = when {
                        // The checks run in order, so an anchor beyond a corner, such as above and
                        // to the left, gets the top-edge arrow, and an anchor inside the body gets
                        // no arrow.
                        anchorY < 0 -> Pair(Offset(clampedX, 0f), Offset(0f, -1f))      // above
                        anchorY > h -> Pair(Offset(clampedX, h), Offset(0f, 1f))         // below
                        anchorX < 0 -> Pair(Offset(0f, clampedY), Offset(-1f, 0f))       // left
                        anchorX > w -> Pair(Offset(w, clampedY), Offset(1f, 0f))          // right
                        else -> null
                    }

                    // Append arrow triangle to the same internalPath
                    val arrowPath = Path() as AndroidPath
                    if (info != null) {
                        val bP = info.first
                        val dir = info.second
                        val perp = Offset(-dir.y, dir.x)  // perpendicular to dir
                        arrowPath.apply {
                            // The base spans arrowSize on each side of bP, and the tip sits
                            // arrowSize outward. With arrowSize 16px, a 200x60 body and anchor
                            // (250, 30), the right edge is chosen: bP is (200, 30), perp is (0,
                            // 1), and the points are (200, 46), (216, 30), (200, 14).
                            moveTo((bP + perp * arrowSize).x, (bP + perp * arrowSize).y)
                            lineTo((bP + dir * arrowSize).x, (bP + dir * arrowSize).y)
                            lineTo((bP - perp * arrowSize).x, (bP - perp * arrowSize).y)
                            close()
                        }
                    }

                    (this as AndroidPath).internalPath.addPath(arrowPath.internalPath, 0f, 0f)
                }
            }
        }

        Surface(
            shape = shape,
        ) {
            // With optionCount 0 the list is empty.
            if (isVertical) {
                LazyColumn {
                    items(optionCount) { option(it) }
                }
            } else {
                LazyRow {
                    items(optionCount) { option(it) }
                }
            }
        }
}
