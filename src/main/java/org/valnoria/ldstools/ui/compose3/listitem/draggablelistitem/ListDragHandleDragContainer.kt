package org.valnoria.ldstools.ui.compose3.listitem.draggablelistitem

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A 'Draggable' container for a reorderable list.  Contains setup to enable the drag functionality of the drag-handle.
 *
 * (Uses [detectDragGestures], so dragging starts right away instead of after a long press)
 */
fun Modifier.listDragHandleDragContainer(
    dragDropState: ListDragDropState,
    key: Any,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDragCancel: (() -> Unit)? = null,
    onDrag: ((PointerInputChange, Offset) -> Unit)? = null,
): Modifier = pointerInput(dragDropState) {
    // Ending and cancelling are treated alike: both clear the drag state before the optional
    // caller callback runs.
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
