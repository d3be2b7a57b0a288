/*
 * Makes items in a lazy list reorderable by dragging, with either a handle that responds at once
 * or a long press. rememberListDragDropState builds one shared ListDragDropState and starts a loop
 * that scrolls the list by whatever amounts arrive on that state's scrollChannel. The two
 * modifiers pass drag start, movement and end to that state, then call any optional caller
 * callbacks. DraggableListItem reads the state's dragging index and offsets to raise and shift the
 * matching item.
 */
package org.valnoria.ldstools.ui.compose3.draggablelistitem

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

@Composable
fun rememberListDragDropState(
    lazyListState: LazyListState,
    onMove: (from: Int, to: Int) -> Unit,
    canDrag: (index: Int) -> Boolean = { true },
): ListDragDropState {
    val scope = rememberCoroutineScope()
    // Only lazyListState is a key, so onMove and canDrag are the lambdas from the first
    // composition until lazyListState itself changes.
    val state = remember(lazyListState) {
        ListDragDropState(
            lazyListState = lazyListState,
            scope = scope,
            onMove = onMove,
            canDrag = canDrag,
        )
    }
    // This runs until the state changes or leaves composition, and each received amount is passed
    // straight to scrollBy.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

fun LazyListLayoutInfo.itemInfoByIndex(index: Int): LazyListItemInfo? {
    // Maps an absolute index to a position in the visible window: with first visible index 5,
    // index 7 gives position 2, and an index outside the window gives null; first() throws if
    // nothing is visible.
    return visibleItemsInfo.getOrNull(index - visibleItemsInfo.first().index)
}

fun Modifier.listDragHandleDragContainer(
    dragDropState: ListDragDropState,
    key: Any,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDragCancel: (() -> Unit)? = null,
    onDrag: ((PointerInputChange, Offset) -> Unit)? = null,
) = this.pointerInput(dragDropState) {
    // The drag begins on first movement; end and cancel both clear the drag through
    // onDragInterrupted, and each change is consumed so nothing else reacts to it.
    detectDragGestures(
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

fun Modifier.listLongPressDragContainer(
    dragDropState: ListDragDropState,
    key: Any,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDragCancel: (() -> Unit)? = null,
    onDrag: ((PointerInputChange, Offset) -> Unit)? = null,
) = this.pointerInput(dragDropState) {
    // Same wiring as the handle version, but the drag only begins after a long press on the item.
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
fun DraggableListItem(
    listDragDropState: ListDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    animatedModifier: Modifier = Modifier,
    content: @Composable ((isDragging: Boolean) -> Unit),
) {
    // Items are matched by index, so the index passed in must be the item's current position in
    // the list.
    val isDragging = listDragDropState.draggingItemIndex == index
    val dragModifier = when {
        isDragging -> Modifier
            .zIndex(1F)
            .graphicsLayer { translationY = listDragDropState.draggingItemOffset }

        // The item at previousIndexOfDraggedItem is still drawn above its neighbours and shifted
        // by previousItemOffset.
        listDragDropState.previousIndexOfDraggedItem != null
                && index == listDragDropState.previousIndexOfDraggedItem ->
            Modifier
                .zIndex(1F)
                .graphicsLayer { translationY = listDragDropState.previousItemOffset.value }

        else -> animatedModifier
    }

    // The caller's modifier comes first, so the drag shift and z-order apply on top of it.
    Column(
        modifier = modifier then dragModifier
    ) {
        content(isDragging)
    }
}
