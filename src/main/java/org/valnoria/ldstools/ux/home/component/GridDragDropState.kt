/*
 * Tracks a drag over a lazy grid: which item is held, how far it has moved, and whether it should
 * swap with the tile under its centre or make the grid scroll. onDragStart records the held item's
 * index and on-screen offset. Each onDrag adds to the total movement; if the item pokes past the
 * viewport edge, a coroutine sends growing scroll amounts into scrollChannel once per frame,
 * otherwise reorderTiles runs and auto-scroll stops. A new scroll job or move job is launched only
 * when no earlier one of that kind is still active.
 */
package org.valnoria.ldstools.ux.home.component

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class GridDragDropState internal constructor(
    val state: LazyGridState,
    private val scope: CoroutineScope,
    val onMove: (Int, Int) -> Unit,
    val maxScrollPerFrame: Float,
) {
    /**
     * Null when nothing is held; neverEqualPolicy makes every assignment notify readers, even one
     * of an equal value.
     */
    var draggingItemIndex by mutableStateOf<Int?>(null, neverEqualPolicy())
        private set

    /**
     * A rendezvous channel, so the trySend below drops a value unless a receiver is already
     * waiting.
     */
    internal val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableStateOf(IntOffset.Zero, neverEqualPolicy())
    private var draggingItemInitialOffset by mutableStateOf(IntOffset.Zero, neverEqualPolicy())
    /**
     * Translation for drawing the held item: start offset plus total movement minus where the
     * layout now puts it. For example, start (0,300), moved (0,50), layout (0,300) gives (0,50);
     * zero when the item is not visible.
     */
    internal val draggingItemOffset: IntOffset
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: IntOffset.Zero
    /**
     * Indexes the visible list by offset from its first item, e.g. first visible 8 and held 10
     * gives element 2; needs at least one visible item, since first() throws on an empty list.
     */
    private val draggingItemLayoutInfo: LazyGridItemInfo?
        get() = draggingItemIndex?.let { draggingItemIndex ->
            state.layoutInfo.visibleItemsInfo
                .getOrNull(draggingItemIndex - state.layoutInfo.visibleItemsInfo.first().index)
        }

    private var autoscroller: Job? = null
    private var moveJob: Job? = null

    internal fun onDragStart(key: Any) {
        // Movement is measured from this fresh start, so the previous drag's delta is cleared
        // first.
        draggingItemDraggedDelta = IntOffset.Zero
        draggingItemIndex = state.layoutInfo.visibleItemsInfo
            .firstOrNull { it.key == key }?.index
        draggingItemInitialOffset = state.layoutInfo.visibleItemsInfo.getOrNull(
            (draggingItemIndex ?: 0) - state.layoutInfo.visibleItemsInfo.first().index
        )?.offset ?: IntOffset.Zero
    }

    internal fun onDrag(delta: IntOffset) {
        draggingItemDraggedDelta += delta

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = startOffset + draggingItem.size.toIntOffset()
        // How far the dragged item sticks out past the viewport edge in the drag direction
        val scroll = when {
            // Dragging down gives the overflow past the viewport end, e.g. bottom 1050 against end
            // 1000 gives 50, or 0 if inside.
            draggingItemDraggedDelta.y > 0 -> (endOffset.y - state.layoutInfo.viewportEndOffset)
                .takeIf { it >= 0 } ?: 0

            // Dragging up gives a negative overflow past the viewport start, or 0.
            draggingItemDraggedDelta.y < 0 -> (startOffset.y - state.layoutInfo.viewportStartOffset)
                .takeIf { it <= 0 } ?: 0

            else -> 0
        }.toFloat()

        if (scroll != 0f) {
            // A running scroller keeps its own speed; later overflow values do not restart it.
            if (autoscroller?.isActive != true) {
                autoscroller = scope.launch {
                    var accelValue = scroll
                    var frames = 0L
                    var lastNanos = 0L
                    // Stops once the job is cancelled or the grid can no longer scroll in that
                    // direction.
                    while (
                        autoscroller?.isActive == true &&
                        (accelValue < 0 && state.canScrollBackward || accelValue > 0 && state.canScrollForward)
                    ) {
                        // Speeds the scroll up a little more on every frame
                        withFrameNanos {
                            ++frames
                            // Growth compounds: from 50 with a limit of 100, frame 1 multiplies by
                            // 2.1 to give 105, which is clamped to 100.
                            val frameFactor = (SCROLL_ACCELERATION * frames + 1)
                            lastNanos = it
                            accelValue = accelValue
                                .times(frameFactor)
                                .coerceIn(-maxScrollPerFrame, maxScrollPerFrame)
                        }

                        scrollChannel.trySend(accelValue)
                    }
                }
            }
        } else {
            // Inside the viewport, so try a swap and stop any scrolling.
            reorderTiles()
            cancelAutoScroll()
        }
    }

    fun reorderTiles() {
        draggingItemLayoutInfo?.let { draggingItem ->

            val startOffset = draggingItem.offset + draggingItemOffset
            val middleOffset = startOffset + IntOffset(
                (draggingItem.size.width / 2f).roundToInt(),
                (draggingItem.size.height / 2f).roundToInt()
            )

            // Picks the first other visible item whose bounds, edges included, contain the held
            // item's centre.
            val targetItem = state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                middleOffset.x in item.offset.x..getOffsetEnd(item).x &&
                        middleOffset.y in item.offset.y..getOffsetEnd(item).y &&
                        draggingItem.index != item.index
            }

            if (targetItem != null) {
                // Skips new swaps until the previous move finishes, so moves never overlap.
                if (moveJob?.isActive == true) return

                moveJob = scope.launch {
                    onMove(draggingItem.index, targetItem.index)

                    if (draggingItem.index == 0) {
                        state.scrollToItem(0, state.firstVisibleItemIndex)
                    } else
                        if (draggingItem.index == state.firstVisibleItemIndex) {
                            state.scrollToItem(draggingItem.index, state.firstVisibleItemIndex)
                        }

                    // Runs after onMove and any scroll, so later lookups find the held item at its
                    // new slot.
                    draggingItemIndex = targetItem.index
                }
            }
        }
    }

    fun cancelAutoScroll() {
        autoscroller?.cancel()
        // Clearing the reference lets the next overflow launch a fresh scroller.
        autoscroller = null
    }

    companion object {
        const val SCROLL_ACCELERATION = 1.10F

        private operator fun IntOffset.plus(size: IntSize): IntOffset {
            return IntOffset(x + size.width, y + size.height)
        }

        private fun IntSize.toIntOffset() = IntOffset(width, height)

        /**
         * Bottom-right corner of the item.
         */
        private fun getOffsetEnd(item: LazyGridItemInfo): IntOffset {
            return item.offset + item.size
        }
    }
}
