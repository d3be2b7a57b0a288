/*
 * Long-press drag and drop for grid tiles. rememberGridDragDropState builds a GridDragDropState
 * tied to a LazyGridState and runs a loop that applies the scroll amounts the state sends to the
 * grid. handleDrag passes one tile's long-press drag gestures, keyed by its TileType, into that
 * state, with haptic feedback and optional caller callbacks. DraggableGridItem asks the same state
 * which index is being dragged and gives only that item a raised, transformed modifier.
 */
package org.valnoria.ldstools.ux.home.component

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

import org.valroro.membertools.shared.sync.data.TileType

@Composable
fun DraggableGridItem(
    gridDragDropState: GridDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    contentModifier: Modifier,
    content: @Composable (isDragging: Boolean, modifier: Modifier) -> Unit,
) {
    // Only the item whose index matches the state's dragging index counts as dragged; every other
    // item gets the plain content modifier.
    val dragging = index == gridDragDropState.draggingItemIndex
    // The dragged item is drawn above its neighbours and replaces the regular item modifier
    val itemModifier = if (dragging) {
        modifier
            .zIndex(1f)
            .graphicsLayer(remember(gridDragDropState) { { dragState: GraphicsLayerScope -> gridDragDropState.draggingItemTransition(dragState) } })
    } else {
        contentModifier
    }
    content(dragging, itemModifier)
}

fun Modifier.handleDrag(
    dragDropState: GridDragDropState,
    key: TileType,
    haptic: HapticFeedback,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDrag: ((PointerInputChange, Offset) -> Unit)? = null,
): Modifier =
    this
        .pointerInput(dragDropState) {
            // Each callback updates the shared state first and then calls the optional caller
            // hook; a normal end and a cancel both reset the drag and report the same onDragEnd.
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    dragDropState.onDragStart(offset, key)
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onDragStart?.invoke(offset)
                },
                onDrag = { change: PointerInputChange, offset: Offset ->
                    change.consume()
                    dragDropState.onDrag(offset)
                    onDrag?.invoke(change, offset)
                },
                onDragEnd = {
                    dragDropState.onDragInterrupted()
                    onDragEnd?.invoke()
                },
                onDragCancel = {
                    dragDropState.onDragInterrupted()
                    onDragEnd?.invoke()
                },
            )
        }

@Composable
fun rememberGridDragDropState(
    lazyListState: LazyGridState,
    onMove: (Int, Int) -> Unit,
    autoScrollThreshold: Float,
): GridDragDropState {
    val scope = rememberCoroutineScope()
    // The state is rebuilt only when a different grid state is passed.
    val state = remember(lazyListState) {
        GridDragDropState(
            lazyListState,
            scope,
            onMove,
            autoScrollThreshold
        )
    }
    // Applies the scroll amounts requested by the drag state to the grid
    LaunchedEffect(state) {
        // Runs until the effect leaves composition; receive suspends until the drag state sends
        // the next scroll amount.
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}
