/*
 * Provides two Compose modifiers that move content with gestures. panAndZoom keeps scale, offset
 * and measured size in remembered state. Its drag and transform handlers update that state and
 * clamp the offset with computeDragBounds and coerceIn, and a graphics layer draws the result.
 * dragWithinParent records the parent size and its own position on placement, then moves by an
 * offset kept inside the parent after a long press. When enabled, a double tap resets either
 * modifier.
 */
package org.valnoria.ldstools.ui.compose.gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

/** How far content may be moved from its resting place along each axis. */
data class DragBounds(
    val minX: Float,
    val maxX: Float,
    val minY: Float,
    val maxY: Float,
)

// Half of the extra size gained by scaling is how far the content may be moved in each direction
fun computeDragBounds(size: IntSize, scale: Float) =
    DragBounds(
        minX = -abs((size.width * (scale - 1) / 2)),
        maxX = abs((size.width * (scale - 1) / 2)),
        minY = -abs((size.height * (scale - 1) / 2)),
        maxY = abs((size.height * (scale - 1) / 2)),
    )

/**
 * Each axis is clamped on its own, so with width 400 and scale 2 the bounds are ±200 and (250,
 * -50) becomes (200, -50). The abs in computeDragBounds keeps min at or below max, which coerceIn
 * requires.
 */
fun Offset.coerceIn(dragBounds: DragBounds): Offset =
    Offset(
        x.coerceIn(dragBounds.minX, dragBounds.maxX),
        y.coerceIn(dragBounds.minY, dragBounds.maxY)
    )

/**
 * Because of the abs, a scale below 1 still allows movement: width 400 at scale 0.75 gives bounds
 * of ±50.
 */
fun Modifier.panAndZoom(
    minScale: Float = .75f,
    maxScale: Float = 4f,
    doubleTapToReset: Boolean = true
): Modifier = composed {
    /**
     * These values survive recomposition and are shared by all three gesture handlers and the
     * graphics layer.
     */
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    /**
     * Size stays zero until onSizeChanged runs, so the bounds are zero and no panning is possible
     * before measurement.
     */
    var size by remember { mutableStateOf(IntSize.Zero) }

    /**
     * The keys are constant, so the detectors keep running while state changes; they read the
     * current values through the delegated vars.
     */
    pointerInput("Pan") {
        detectDragGestures { change, dragAmount ->
            change.consume()
            offset = (offset + dragAmount).coerceIn(computeDragBounds(size, scale))
        }
    }
        .pointerInput("Zoom") {
            // The scale is updated first so the offset is clamped to bounds for the new scale;
            // zooming back to 1 shrinks the bounds to zero and pulls the offset back to the
            // centre.
            detectTransformGestures { _, pan, zoom, _ ->
                scale = (scale * zoom).coerceIn(minScale, maxScale)
                offset = (offset + pan * scale).coerceIn(computeDragBounds(size, scale))
            }
        }
        .pointerInput("doubleTap") {
            detectTapGestures(
                onDoubleTap = {
                    if (doubleTapToReset) {
                        scale = 1f
                        offset = Offset.Zero
                    }
                }
            )
        }
        .onSizeChanged { size = it }
        .graphicsLayer {
            // The graphics layer scales around the centre by default, which is why the bounds are
            // half the extra size.
            translationX = offset.x
            translationY = offset.y
            scaleX = scale
            scaleY = scale
        }
}

fun Modifier.dragWithinParent(
    doubleTapToReset: Boolean = true
): Modifier = composed {
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var componentSize by remember { mutableStateOf(IntSize.Zero) }
    var initialComponentPosition by remember { mutableStateOf(Offset.Zero) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }

    // This runs after each placement; if there are no parent coordinates, the container size falls
    // back to zero.
    onPlaced { coordinates ->
        containerSize = coordinates.parentLayoutCoordinates?.size ?: IntSize.Zero
        initialComponentPosition = coordinates.positionInParent()
        componentSize = coordinates.size
    }
        .offset { IntOffset(offsetX.toInt(), offsetY.toInt()) }
        .pointerInput("Drag") {
            // Dragging starts only after a long press.
            detectDragGesturesAfterLongPress { change, dragAmount ->
                change.consume()

                // The offset is kept so the component's left edge stays at or right of 0 and its
                // right edge at or left of the parent's width. For example, parent 1000, start x
                // 100, width 200 gives a range of -100 to 700. A component larger than its parent
                // is held with its left or top edge at 0.
                offsetX = (offsetX + dragAmount.x).coerceIn(
                    -initialComponentPosition.x,
                    (containerSize.width - initialComponentPosition.x - componentSize.width)
                        .coerceAtLeast(-initialComponentPosition.x)
                )
                // The vertical axis follows the same rule using heights and the starting y.
                offsetY = (offsetY + dragAmount.y).coerceIn(
                    -initialComponentPosition.y,
                    (containerSize.height - initialComponentPosition.y - componentSize.height)
                        .coerceAtLeast(-initialComponentPosition.y)
                )
            }
        }
        .pointerInput("DoubleTap") {
            detectTapGestures(
                onDoubleTap = {
                    if (doubleTapToReset) {
                        // A zero offset returns the component to its placed position.
                        offsetX = 0f
                        offsetY = 0f
                    }
                }
            )
        }
}
