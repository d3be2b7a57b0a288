package org.valnoria.ldstools.ui.compose3.listitem.draggablelistitem

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/**
 * Wraps content that can be a reorderable item in a vertical list.  The item currently being dragged and the item
 * that was dragged last are drawn above their neighbours and offset vertically by the drag state.
 *
 * Any other item uses [dragHandleModifier].
 */
@Composable
fun DraggableListItem(
    listDragDropState: ListDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    dragHandleModifier: Modifier = Modifier,
    content: @Composable (Boolean) -> Unit,
) {
    // Only one item matches at a time, since the state holds a single dragging index.
    val isDragging = listDragDropState.draggingItemIndex == index

    // Only the `else` branch uses dragHandleModifier, so the dragged and settling items drop the
    // handle's gesture detection while they are moved.
    val newModifier = when {
        isDragging -> modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = listDragDropState.draggingItemOffset
            }

        // The item dropped last keeps its raised z-index and offset, so it can settle into place
        // instead of jumping.
        listDragDropState.previousIndexOfDraggedItem == index -> modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = listDragDropState.previousItemOffset.value
            }

        else -> modifier.then(dragHandleModifier)
    }

    Column(
        modifier = newModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content(isDragging)
    }
}

/**
 * A 'Draggable' container for a reorderable list that starts dragging after a long press.
 */
fun Modifier.listLongPressDragContainer(
    dragDropState: ListDragDropState,
    key: Any,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDragCancel: (() -> Unit)? = null,
    onDrag: ((PointerInputChange, Offset) -> Unit)? = null,
): Modifier = pointerInput(dragDropState) {
    // pointerInput is keyed on the drag state alone, so a changed key or changed callbacks do not
    // restart detection until the state itself changes.
    detectDragGesturesAfterLongPress(
        onDragStart = { offset ->
            dragDropState.onDragStart(key)
            onDragStart?.invoke(offset)
        },
        onDragEnd = {
            dragDropState.onDragInterrupted()
            onDragEnd?.invoke()
        },
        onDragCancel = {
            dragDropState.onDragInterrupted()
            onDragCancel?.invoke()
        },
        onDrag = { change, offset ->
            change.consume()
            dragDropState.onDrag(offset)
            onDrag?.invoke(change, offset)
        },
    )
}

@Composable
fun rememberListDragDropState(
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit,
    onMoveCompleted: ((Int) -> Unit)?,
): ListDragDropState {
    val scope = rememberCoroutineScope()
    // Keyed only on the list state, so a new onMove or onMoveCompleted passed later is not picked
    // up by an existing state.
    val state = remember(lazyListState) {
        ListDragDropState(lazyListState, scope, onMove, onMoveCompleted)
    }
    // Scrolls the list by every amount the drag state requests while dragging near an edge
    LaunchedEffect(state) {
        while (true) {
            // Suspends until the drag state sends a scroll amount; the loop ends only when this
            // effect leaves composition or the state changes.
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}
