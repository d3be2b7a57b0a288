package org.valnoria.ldstools.ui.compose3.tooltip

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

@Stable
internal data class TooltipPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (anchorBounds: IntRect, tooltipBounds: IntRect) -> Unit = { _, _ -> },
) : PopupPositionProvider {
    // X and Y candidates are tried in order, and the first that fits the window wins.
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // A 48dp margin is kept at the top and bottom of the window when checking if the tooltip
        // fits vertically.
        val margin = with(density) { 48.dp.roundToPx() }
        val tooltipAreaWidth = with(density) { contentOffset.x.roundToPx() }
        val tooltipAreaHeight = with(density) { contentOffset.y.roundToPx() }

        val calculatedX =
            when (layoutDirection) {
                // The last candidate picks a window edge: the right edge when the anchor starts on
                // screen, else x = 0.
                LayoutDirection.Ltr ->
                    sequenceOf(
                        // First default placement: to the start of the anchor,
                        anchorBounds.left + tooltipAreaWidth,
                        // ... then to the end of the anchor
                        anchorBounds.right - tooltipAreaWidth - popupContentSize.width,
                        // ... then to an edge of the window
                        if (anchorBounds.left >= 0) windowSize.width - popupContentSize.width else 0,
                    )

                // Mirrors the Ltr order, so the default placement hugs the anchor's end side.
                LayoutDirection.Rtl ->
                    sequenceOf(
                        // First default placement: to the end of the anchor
                        anchorBounds.right - tooltipAreaWidth - popupContentSize.width,
                        // ... then to the start of the anchor
                        anchorBounds.left + tooltipAreaWidth,
                        // ... then to an edge of the window
                        if (anchorBounds.right <= windowSize.width) 0 else windowSize.width - popupContentSize.width,
                    )
            }.firstOrNull {
                // Make sure the tooltip fits inside the window
                it >= 0 && it + popupContentSize.width <= windowSize.width
            } ?: (anchorBounds.right - tooltipAreaWidth - popupContentSize.width)

        // The below-anchor candidate is clamped to at least the margin. With margin 120px and
        // bottom + offset = 80, it becomes 120.
        var calculatedY =
            sequenceOf(
                // First default placement: below the anchor
                maxOf(anchorBounds.bottom + tooltipAreaHeight, margin),
                // ... then above the anchor
                anchorBounds.top - tooltipAreaHeight - popupContentSize.height,
                // ... then at the center
                anchorBounds.top - popupContentSize.height / 2,
                // ... then at the bottom of the window
                windowSize.height - popupContentSize.height - margin,
            ).firstOrNull {
                // Make sure the tooltip fits inside the window
                it + popupContentSize.height <= windowSize.height - margin && it >= margin
            } ?: (anchorBounds.top - tooltipAreaHeight - popupContentSize.height)

        // The reported bounds are in window coordinates and match the returned offset plus the
        // popup size.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                left = calculatedX,
                top = calculatedY,
                right = calculatedX + popupContentSize.width,
                bottom = calculatedY + popupContentSize.height,
            ),
        )
        return IntOffset(calculatedX, calculatedY)
    }
}
