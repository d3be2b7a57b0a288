/*
 * Renders one row of the editable custom list as a draggable lazy-list item. The class holds the
 * shared photo entries, drag state, UI state and list state. Its invoke extension runs once per
 * index inside a lazy item scope. It looks up the entry, caches that entry's photo path and passes
 * everything to customListEditItemContent, wrapped in DraggableListItem.
 */
package org.valnoria.ldstools.ux.customlist.edit

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.compose3.draggablelistitem.DraggableListItem
import org.valnoria.ldstools.ui.compose3.draggablelistitem.ListDragDropState

class CustomListEditItem(
    private val items: List<DisplayIndividualPhoto>,
    private val dragDropState: ListDragDropState,
    private val context: Context,
    private val uiState: CustomListEditUiState,
    private val listItems: State<List<Any>>
) {

    /**
     * The opt-in is needed for animateItemPlacement, which animates a row sliding to its new slot
     * when the list is reordered.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items; an out-of-range index throws IndexOutOfBoundsException
        // before anything is drawn.
        val item = items[index]
        // Full-size member photo path, recomputed only when the item changes
        val photoPath = remember(item) {
            FileUtil2.getPhotoPath(
                context,
                FeatureType.MEMBERS_PHOTOS,
                item.unitNumber,
                item.uuid,
                false
            )
        }
        // The same dragDropState and index go to both the wrapper and its content, so both refer
        // to the same row.
        DraggableListItem(
            dragDropState = dragDropState,
            index = index,
            modifier = Modifier.animateItemPlacement(),
            content = customListEditItemContent(
                dragDropState = dragDropState,
                item = item,
                uiState = uiState,
                listItems = listItems,
                photoPath = photoPath,
                index = index,
            )
        )
    }
}
