/*
 * Adds long-press drag-and-drop reordering to a lazy grid. rememberGridDragDropState builds a
 * GridDragDropState for the grid and starts a loop that applies scroll amounts taken from its
 * scrollChannel to the grid. handleDrag feeds long-press drag gestures into that state.
 * DraggableGridItem reads the dragged index and offset back to lift and move the matching item.
 * Create the state first and pass the same instance to both.
 */
package org.valnoria.ldstools.ux.home.composables

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset

@Composable
fun rememberGridDragDropState(
    lazyListState: LazyGridState,
    onMove: (Int, Int) -> Unit,
    autoScrollSpeed: Float,
): GridDragDropState {
    val scope = rememberCoroutineScope()
    // Keyed only on lazyListState, so a later onMove or autoScrollSpeed is not picked up until the
    // grid state changes.
    val state = remember(lazyListState) {
        GridDragDropState(
            state = lazyListState,
            onMove = onMove,
            scope = scope,
            maxScrollPerFrame = autoScrollSpeed,
        )
    }
    LaunchedEffect(state) {
        // receive suspends until a scroll amount arrives; the loop is cancelled when state leaves
        // the composition.
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

/**
 * Turns an absolute index into a position in the visible list: if the first visible item is 10,
 * index 13 maps to position 3, and indices outside the visible range give null.
 */
fun LazyGridLayoutInfo.itemInfoByIndex(index: Int): LazyGridItemInfo? =
    visibleItemsInfo.getOrNull(index - visibleItemsInfo.first().index)

@Composable
fun DraggableGridItem(
    gridDragDropState: GridDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    animatedModifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean, modifier: Modifier) -> Unit,
) {
    // Only the dragged item gets zIndex 1, so it draws above its neighbours and follows the drag
    // offset; every other item uses animatedModifier.
    val draggingModifier = if (gridDragDropState.draggingItemIndex == index) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = gridDragDropState.draggingItemOffset.x.toFloat()
                translationY = gridDragDropState.draggingItemOffset.y.toFloat()
            }
    } else {
        animatedModifier
    }
    content(
        gridDragDropState.draggingItemIndex == index,
        modifier.then(draggingModifier)
    )
}

fun Modifier.handleDrag(
    dragDropState: GridDragDropState,
    key: Any,
    haptic: HapticFeedback,
    onDragStart: ((offset: Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDrag: ((change: PointerInputChange, dragAmount: Offset) -> Unit)? = null
) =
    pointerInput(dragDropState) {
        // Drag end and cancel both call onDragInterrupted, so the state resets either way. Drag
        // amounts are truncated to ints, so (3.7, -2.2) becomes (3, -2).
        detectDragGesturesAfterLongPress(
            onDragStart = { offset: Offset ->
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                dragDropState.onDragStart(key)

                onDragStart?.invoke(offset)
            },
            onDragEnd = {
                dragDropState.onDragInterrupted()

                onDragEnd?.invoke()
            },
            onDragCancel = {
                dragDropState.onDragInterrupted()

                onDragEnd?.invoke()
            },
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(IntOffset(offset.x.toInt(), offset.y.toInt()))

                onDrag?.invoke(change, offset)
            })
    }
