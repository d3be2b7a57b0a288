/*
 * Bundles a drag-in-progress flag, the grid drag-drop state, and a callback for when the drag
 * ends.
 */
package org.valnoria.ldstools.ux.home.composables

data class DragState(
    val isDragging: Boolean = false,
    val dragDropState: GridDragDropState,
    val onDragEnd: () -> Unit,
)
