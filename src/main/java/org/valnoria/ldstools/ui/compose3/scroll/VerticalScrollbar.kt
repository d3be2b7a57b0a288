/*
 * Draws a draggable vertical scrollbar thumb for a lazy list. A ScrollbarAdapter turns the list
 * state into pixel sizes estimated from the average size of the visible items. VerticalScrollbar
 * maps those sizes to the thumb's height and position on its track, and turns thumb drags back
 * into scrollTo calls. ScrollbarStyle sets the size, shape and two colors, and
 * materialScrollbarStyle fills it from the theme.
 */
package org.valnoria.ldstools.ui.compose3.scroll

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** How far a list is scrolled and how much of it shows, in pixels, for [VerticalScrollbar]. */
interface ScrollbarAdapter {
    /**
     * All three values are in pixels. VerticalScrollbar draws nothing unless contentSize is
     * greater than viewportSize.
     */
    val scrollOffset: Float
    val contentSize: Float
    val viewportSize: Float
    /**
     * VerticalScrollbar already clamps the offset it passes to the range from 0 to contentSize
     * minus viewportSize.
     */
    suspend fun scrollTo(scrollOffset: Float)
}

/**
 * minimalHeight keeps a small thumb large enough to grab. hoverColor is used while the thumb is
 * dragged, not on pointer hover.
 */
data class ScrollbarStyle(
    val minimalHeight: Dp,
    val thickness: Dp,
    val shape: Shape,
    val unhoverColor: Color,
    val hoverColor: Color,
)

/**
 * It reads the theme, so it must be called from composition. The two colors are onSurface at 25%
 * and 50% alpha.
 */
@Composable
fun materialScrollbarStyle() = ScrollbarStyle(
    minimalHeight = 16.dp,
    thickness = 8.dp,
    shape = RoundedCornerShape(4.dp),
    unhoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.25f),
    hoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
)

/** A lazy list's sizes, estimated from the average size of the items that show. */
@Composable
fun rememberScrollbarAdapter(scrollState: LazyListState): ScrollbarAdapter = remember(scrollState) {
    /**
     * The getters read layoutInfo on each access, so the values stay current without rebuilding
     * this object. remember(scrollState) rebuilds it only for a new list state.
     */
    object : ScrollbarAdapter {
        /**
         * Zero when no items are visible. For example, visible items of 40, 60 and 50 px give an
         * average of 50.
         */
        private val averageItemSize: Float
            get() = scrollState.layoutInfo.visibleItemsInfo.takeIf { it.isNotEmpty() }?.let { items -> items.sumOf { it.size }.toFloat() / items.size } ?: 0f

        /**
         * For example, a first visible index of 10, an average of 50 and 20 px scrolled into that
         * item give 520. Items of differing sizes make this an estimate.
         */
        override val scrollOffset: Float
            get() = scrollState.firstVisibleItemIndex * averageItemSize + scrollState.firstVisibleItemScrollOffset

        /**
         * For example, 100 items with an average of 50 px give 5000.
         */
        override val contentSize: Float
            get() = scrollState.layoutInfo.totalItemsCount * averageItemSize

        override val viewportSize: Float
            get() = (scrollState.layoutInfo.viewportEndOffset - scrollState.layoutInfo.viewportStartOffset).toFloat()

        override suspend fun scrollTo(scrollOffset: Float) {
            val itemSize = averageItemSize
            // While no items are visible the average is 0, and nothing is scrolled.
            if (itemSize <= 0f) return
            // This inverts scrollOffset: 520 with a 50 px average gives index 10 and offset 20.
            // The index is clamped to the last item, or to 0 for an empty list.
            val index = (scrollOffset / itemSize).toInt().coerceIn(0, (scrollState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
            scrollState.scrollToItem(index, (scrollOffset - index * itemSize).toInt().coerceAtLeast(0))
        }
    }
}

/**
 * Returns the same adapter as rememberScrollbarAdapter.
 */
@Composable
fun rememberScrollbarAdapter2(scrollState: LazyListState): ScrollbarAdapter = rememberScrollbarAdapter(scrollState)

/** A thumb at the list's edge that shows where the list is, and scrolls it when dragged. */
@Composable
fun VerticalScrollbar(
    adapter: ScrollbarAdapter,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    style: ScrollbarStyle = materialScrollbarStyle(),
    interactionSource: MutableInteractionSource? = null,
) {
    // A source supplied by the caller lets the caller observe drags; without one, a remembered
    // source is used.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // dragged is true while the thumb is being dragged, and it selects hoverColor.
    val dragged by source.collectIsDraggedAsState()
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    BoxWithConstraints(modifier.width(style.thickness)) {
        val trackHeight = constraints.maxHeight.toFloat()
        val contentSize = adapter.contentSize
        // Nothing is drawn when all the content fits or the track has no height. This return also
        // keeps maxScroll positive for the divisions below.
        if (contentSize <= adapter.viewportSize || trackHeight <= 0f) return@BoxWithConstraints
        // The thumb gets the visible share of the track, at least minimalHeight and at most the
        // whole track. For example, a 1000 px track, an 800 px viewport and 5000 px of content
        // give 160 px.
        val thumbHeight = (trackHeight * adapter.viewportSize / contentSize).coerceAtLeast(with(density) { style.minimalHeight.toPx() }).coerceAtMost(trackHeight)
        val maxScroll = contentSize - adapter.viewportSize
        // For example, an offset of 2100 with a maxScroll of 4200 gives a fraction of 0.5 and a
        // thumb top of (1000 − 160) × 0.5 = 420. reverseLayout mirrors that position.
        val fraction = (adapter.scrollOffset / maxScroll).coerceIn(0f, 1f)
        val thumbTop = (trackHeight - thumbHeight) * if (reverseLayout) 1f - fraction else fraction
        // A drag moves the content by the same share of maxScroll as the share of free track the
        // thumb moved. For example, 84 px over 840 px of free track scrolls 420 px; reverseLayout
        // flips the sign.
        val dragState = rememberDraggableState { delta ->
            val scrollDelta = delta / (trackHeight - thumbHeight) * maxScroll * if (reverseLayout) -1f else 1f
            // Each delta launches its own scrollTo from the current estimated offset, clamped to
            // the scrollable range.
            scope.launch { adapter.scrollTo((adapter.scrollOffset + scrollDelta).coerceIn(0f, maxScroll)) }
        }
        // The thumb is drawn thumbTop pixels down the track, with its height converted from pixels
        // to dp.
        Box(
            Modifier
                .offset(y = with(density) { thumbTop.toDp() })
                .fillMaxWidth()
                .height(with(density) { thumbHeight.toDp() })
                .background(if (dragged) style.hoverColor else style.unhoverColor, style.shape)
                .draggable(dragState, Orientation.Vertical, interactionSource = source)
        )
    }
}
