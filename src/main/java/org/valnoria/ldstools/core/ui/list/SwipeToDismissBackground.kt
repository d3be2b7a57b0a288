/*
 * Paints the area revealed behind a swipe-to-dismiss row. It picks a background color from the
 * state the swipe is heading toward and animates to it. It shows only the slot that matches that
 * direction, with the matching on-color as its content color.
 */
package org.valnoria.ldstools.core.ui.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun SwipeToDismissBackground(
    dismissBoxState: SwipeToDismissBoxState,
    modifier: Modifier,
    colors: SwipeToDismissBackgroundColors = SwipeToDismissBackgroundDefaults.colors(),
    shape: Shape,
    startToEnd: @Composable BoxScope.(modifier: Modifier) -> Unit,
    endToStart: @Composable BoxScope.(modifier: Modifier) -> Unit,
) {
    // targetValue is where the box would settle if released now. The color therefore changes once
    // the drag passes the dismiss threshold, before the row is actually dismissed.
    val direction = dismissBoxState.targetValue
    val color by animateColorAsState(
        when (direction) {
            SwipeToDismissBoxValue.Settled -> colors.settled
            SwipeToDismissBoxValue.StartToEnd -> colors.startToEnd
            SwipeToDismissBoxValue.EndToStart -> colors.endToStart
        }
    )
    // Example: a leftward swipe past the threshold gives EndToStart, so the box fades to
    // colors.endToStart and composes endToStart at the trailing edge.
    Box(
        modifier = modifier
            .background(color, shape),
    ) {
        // When the state is Settled neither slot is composed, so only the plain background shows.
        if (dismissBoxState.targetValue == SwipeToDismissBoxValue.EndToStart) {
            CompositionLocalProvider(LocalContentColor provides colors.onEndToStart) {
                endToStart.invoke(this, Modifier.align(Alignment.CenterEnd))
            }
        }
        if (dismissBoxState.targetValue == SwipeToDismissBoxValue.StartToEnd) {
            CompositionLocalProvider(LocalContentColor provides colors.onStartToEnd) {
                // Aligned to the start edge, which is the side uncovered as the row slides toward
                // the end.
                startToEnd.invoke(this, Modifier.align(Alignment.CenterStart))
            }
        }
    }
}
