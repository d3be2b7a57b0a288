/*
 * Bundles whether a drag is active with its drag-drop state and end callback.
 */
package org.valnoria.ldstools.ux.home.component

data class DragState(
    val isDragging: Boolean,
    val dragDropState: GridDragDropState,
    val onDragEnd: () -> Unit,
)
