package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class TithingDeclarationListNestedScrollConnection(
    private val searchText: State<String>,
    private val searchBoxOffsetHeightPx: MutableFloatState,
    private val searchBoxHeightPx: MutableFloatState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Hide search box

        // Try to consume before the scrolling content to collapse the search box if needed,
        // hence pre-scroll
        if (searchText.value.isEmpty()) {
            // A positive y means scrolling down the screen, which shows the box again. A negative
            // y hides it.
            val delta = available.y
            // The offset is clamped to [-height, 0]. For example, with height 120 and offset -100,
            // a delta of -50 gives -120, so the box is fully hidden.
            searchBoxOffsetHeightPx.floatValue =
                (searchBoxOffsetHeightPx.floatValue + delta)
                    .coerceIn(-searchBoxHeightPx.floatValue, 0f)
        } else {
            // While a search is typed, the box stays fully shown so the query is always visible.
            searchBoxOffsetHeightPx.floatValue = 0f
        }
        // We're not consuming the event, hence return Offset.Zero
        return Offset.Zero
    }
}
