/*
 * Tracks a drag-and-drop reorder inside a lazy grid and scrolls the grid automatically when the
 * dragged tile reaches past an edge. Gesture code calls onDragStart with the tile key, then onDrag
 * with each pointer delta, and finally onDragInterrupted. onDrag measures how far the tile extends
 * past the viewport, then either reorders right away or starts a per-frame autoscroll coroutine
 * that reorders as it goes. Reordering finds the visible tile under the dragged tile's center,
 * calls onMove, and moves draggingItemIndex to follow the tile. Scroll amounts go out through
 * scrollChannel for another consumer to apply.
 */
package org.valnoria.ldstools.ux.home.composables

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class GridDragDropState(
    private val state: LazyGridState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
    private val maxScrollPerFrame: Float,
) {
    /**
     * While this job is active, new scroll requests are ignored, so at most one autoscroll loop
     * runs.
     */
    private var autoscroller: Job? = null
    private var moveJob: Job? = null

    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    internal val scrollChannel = Channel<Float>()

    /**
     * Accumulated pointer movement since drag start. Adding it to the starting layout offset and
     * subtracting the current layout offset gives the visual displacement, even after the tile has
     * moved to another slot.
     */
    private var draggingItemDraggedDelta by mutableStateOf(IntOffset.Zero)
    private var draggingItemInitialOffset by mutableStateOf(IntOffset.Zero)

    // Offset of the dragged item relative to its current layout position
    internal val draggingItemOffset: IntOffset
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: IntOffset.Zero

    private val draggingItemLayoutInfo: LazyGridItemInfo?
        get() = draggingItemIndex?.let { state.layoutInfo.itemInfoByIndex(it) }

    internal fun onDragStart(key: Any) {
        // If no visible item has the key, the index stays null and later onDrag calls return
        // early. The initial offset then falls back to item 0.
        draggingItemIndex = state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index
        draggingItemInitialOffset = state.layoutInfo.itemInfoByIndex(draggingItemIndex ?: 0)?.offset ?: IntOffset.Zero
    }

    internal fun onDragInterrupted() {
        draggingItemDraggedDelta = IntOffset.Zero
        draggingItemIndex = null
        cancelAutoScroll()
    }

    internal fun onDrag(offset: IntOffset) {
        draggingItemDraggedDelta += offset

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = IntOffset(startOffset.x + draggingItem.size.width, startOffset.y + draggingItem.size.height)

        // How far the dragged item extends past the viewport in the drag direction
        val overscroll = when {
            // For example, dragging down with the tile's bottom at 1050 and viewportEndOffset at
            // 1000 gives 50. Inside the viewport the result is 0. Dragging up gives a negative
            // value.
            draggingItemDraggedDelta.y > 0 -> (endOffset.y - state.layoutInfo.viewportEndOffset).coerceAtLeast(0)
            draggingItemDraggedDelta.y < 0 -> (startOffset.y - state.layoutInfo.viewportStartOffset).coerceAtMost(0)
            else -> 0
        }
        // A zero overscroll reorders at once and stops any autoscroll. A nonzero value starts
        // autoscroll, which calls reorderTiles itself.
        scroll(overscroll.toFloat()) { reorderTiles() }
    }

    private fun reorderTiles() {
        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = IntOffset(startOffset.x + draggingItem.size.width, startOffset.y + draggingItem.size.height)
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        // Item whose bounds contain the center of the dragged item
        val targetItem = state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            middleOffset.x in item.offset.x..item.offsetEnd.x &&
                middleOffset.y in item.offset.y..item.offsetEnd.y &&
                draggingItem.index != item.index
        }
        if (targetItem != null) {
            // Skips while a previous move is still running, so the same slot isn't moved twice
            // before draggingItemIndex catches up.
            if (moveJob?.isActive == true) return
            moveJob = scope.launch {
                onMove.invoke(draggingItem.index, targetItem.index)
                if (draggingItem.index == 0) {
                    state.scrollToItem(0, state.firstVisibleItemIndex)
                } else if (draggingItem.index == state.firstVisibleItemIndex) {
                    state.scrollToItem(draggingItem.index, state.firstVisibleItemIndex)
                }
                // Points the drag at the tile's new slot, so draggingItemOffset and the next
                // reorder use the moved item.
                draggingItemIndex = targetItem.index
            }
        }
    }

    private fun scroll(scrollOffset: Float, onScroll: () -> Unit) {
        if (scrollOffset == 0f) {
            onScroll()
            cancelAutoScroll()
        } else {
            if (autoscroller?.isActive == true) return
            autoscroller = autoScroll(scrollOffset)
        }
    }

    // Keeps scrolling each frame with growing speed while the grid can scroll in that direction
    private fun autoScroll(scrollOffset: Float): Job = scope.launch {
        var scroll = scrollOffset
        var start = 0L
        var check = 0L
        // Ends once the job is cancelled or the grid can no longer scroll in the drag direction.
        while (autoscroller?.isActive == true &&
            (scroll < 0f && state.canScrollBackward || scroll > 0f && state.canScrollForward)
        ) {
            withFrameMillis { frameTime ->
                if (start == 0L) {
                    // The first frame only records a start time. Each later frame grows the speed
                    // by 10%, for example 50, 55, 60.5, up to maxScrollPerFrame.
                    start = frameTime
                } else {
                    scroll = (scroll * SCROLL_ACCELERATION).coerceIn(-maxScrollPerFrame, maxScrollPerFrame)
                    // Reorder at most once per 100 ms window
                    val step = frameTime / 100
                    if (check != step) {
                        check = step
                        reorderTiles()
                    }
                }
            }
            // The channel is created without a capacity, so trySend drops the value when no
            // receiver is waiting.
            scrollChannel.trySend(scroll)
        }
    }

    private fun cancelAutoScroll() {
        autoscroller?.cancel()
        autoscroller = null
    }

    private val LazyGridItemInfo.offsetEnd: IntOffset
        get() = IntOffset(offset.x + size.width, offset.y + size.height)

    companion object {
        const val SCROLL_ACCELERATION = 1.1f
    }
}
