/*
 * Holds the state of a drag-to-reorder gesture on a lazy list: which item is dragged, how far it
 * has moved, and its animation after release. The gesture handler calls onDragStart, then onDrag
 * repeatedly, then onDragInterrupted. Positions are read from lazyListState.layoutInfo on every
 * access, so they follow the list as it scrolls or reorders. The list's data changes only through
 * onMove; auto-scroll amounts go out through scrollChannel.
 */
package org.valnoria.ldstools.ui.compose3.draggablelistitem

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Tracks one dragged list item: moves it over its neighbours through onMove (only items canDrag
 * allows), asks for auto-scroll through scrollChannel when it is dragged past the viewport, and
 * animates the released item back into its slot.
 */
class ListDragDropState(
    private val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (from: Int, to: Int) -> Unit,
    private val canDrag: (index: Int) -> Boolean = { true },
) {
    // Index of the item being dragged, or null when no drag is active. It follows the item as
    // onDrag moves it.
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    // This is a rendezvous channel, so trySend drops an amount when no receiver is waiting at that
    // moment.
    internal val scrollChannel = Channel<Float>()

    // Total vertical drag since the drag started, in pixels. Its sign gives the direction used for
    // auto-scroll.
    private var draggingItemDraggedDelta by mutableStateOf(0f)
    // The item's layout offset when the drag started. The dragged item's top is always this value
    // plus the accumulated drag.
    private var draggingItemInitialOffset by mutableStateOf(0)

    // Offset of the dragged item relative to its current layout position
    internal val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = draggingItemIndex?.let { lazyListState.layoutInfo.itemInfoByIndex(it) }

    // Index of the released item while it springs back, and null once the animation ends. Only one
    // released item is tracked at a time.
    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set
    // Offset for drawing the released item. It starts at the item's drag offset and animates to 0.
    var previousItemOffset = Animatable(0f)
        private set

    // Only a visible item with this key can start a drag. A key that is not in view, or an item
    // refused by canDrag, leaves the state idle.
    internal fun onDragStart(key: Any) {
        val item = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key } ?: return
        if (!canDrag(item.index)) return
        draggingItemIndex = item.index
        draggingItemInitialOffset = item.offset
    }

    internal fun onDragInterrupted() {
        val index = draggingItemIndex
        if (index != null) {
            // The released item keeps its offset and springs back into its new slot.
            previousIndexOfDraggedItem = index
            // The offset must be read before the fields below are reset, because resetting them
            // makes draggingItemOffset 0.
            val startOffset = draggingItemOffset
            // Launched in scope, so the reset below happens at once while the animation runs.
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(0f, spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 1f))
                previousIndexOfDraggedItem = null
            }
        }
        draggingItemDraggedDelta = 0f
        draggingItemIndex = null
        draggingItemInitialOffset = 0
    }

    internal fun onDrag(offset: Offset) {
        // The drag accumulates even when the item has no layout info, so its position is still
        // right when it reappears.
        draggingItemDraggedDelta += offset.y

        val draggingItem = draggingItemLayoutInfo ?: return
        // startOffset reduces to initial offset plus drag, whatever slot the item now has. For
        // example, an item that started at 100 and was dragged 30 px has startOffset 130; with a
        // size of 60, its middle is 160.
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        // Item whose bounds contain the center of the dragged item
        val targetItem = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            middleOffset.toInt() in item.offset..(item.offset + item.size) &&
                draggingItem.index != item.index && canDrag(item.index)
        }
        // A target must contain the middle point. For example, a middle of 160 falls within an
        // item at offset 150 with size 60, whose range is 150..210.
        if (targetItem != null) {
            // Moving the first visible item would make the list follow it, so the position is
            // re-anchored before the move.
            val scrollToIndex = when (lazyListState.firstVisibleItemIndex) {
                targetItem.index -> draggingItem.index
                draggingItem.index -> targetItem.index
                else -> null
            }
            if (scrollToIndex != null) {
                // The move waits for the scroll to finish, so onMove runs after draggingItemIndex
                // has already been changed below.
                scope.launch {
                    lazyListState.scrollToItem(scrollToIndex, lazyListState.firstVisibleItemScrollOffset)
                    onMove(draggingItem.index, targetItem.index)
                }
            } else {
                onMove(draggingItem.index, targetItem.index)
            }
            // The index moves to the new slot at once, so the next onDrag measures from there. The
            // initial offset and the accumulated drag stay the same, so the drawn item does not
            // jump.
            draggingItemIndex = targetItem.index
        } else {
            // How far the dragged item extends past the viewport in the drag direction
            val overscroll = when {
                // A downward drag sends how far the item's bottom extends past the viewport end.
                // For example, a bottom at 1030 with a viewport end at 1000 sends 30.
                draggingItemDraggedDelta > 0 -> (endOffset - lazyListState.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                // An upward drag gives a negative amount, equal to how far the item's top is above
                // the viewport start.
                draggingItemDraggedDelta < 0 -> (startOffset - lazyListState.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                // An amount is sent on every drag event while the item is past the edge, not just
                // once.
                scrollChannel.trySend(overscroll)
            }
        }
    }
}
