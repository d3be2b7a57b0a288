/*
 * Draws one row of an editable photo list that can be reordered by long-press drag and removed
 * with a delete button. The drag modifier ties the row to the shared ListDragDropState under the
 * item's uuid. When a drag ends, it hands the current list to the UI state. The delete button
 * reports the row's index, uuid and display name to the same UI state.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import okio.Path
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.compose3.draggablelistitem.ListDragDropState
import org.valnoria.ldstools.ui.compose3.draggablelistitem.listLongPressDragContainer
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

@Composable
internal fun DraggablePhotoItem(
    dragDropState: ListDragDropState,
    item: DisplayIndividualPhoto,
    uiState: CustomListEditUiState,
    listItems: State<SnapshotStateList<DisplayIndividualPhoto>>,
    photoRef: Path,
    index: Int,
    isDragging: Boolean
) {
    // Lifts the row with a 4 dp shadow only while it is dragged; otherwise it lies flat.
    Surface(shadowElevation = if (isDragging) 4.dp else 0.dp) {
        // listItems.value is read inside the drag-end callback, so the list as it stands after the
        // drop is sent, not the one seen at composition.
        ListItem(
            headlineContent = { Text(item.displayName) },
            modifier = Modifier
                .listLongPressDragContainer(
                    dragDropState = dragDropState,
                    key = item.uuid,
                    onDragEnd = { uiState.onDragFinished(listItems.value) }
                ),
            leadingContent = { PersonPhoto(photoRef, null, Modifier.size(40.dp)) },
            trailingContent = {
                IconButton(
                    onClick = { uiState.onDeleteClicked(index, item.uuid, item.displayName) },
                    content = { Icon(Icons.Default.Delete, contentDescription = null) }
                )
            },
        )
    }
}
