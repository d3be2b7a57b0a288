/*
 * Reports a swipe, then returns the row's dismiss state to Settled so that the row can be swiped
 * again.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

internal suspend fun swipeToDismissSettle(
    onSwipe: (ActionMessageListItemUiModel, SwipeToDismissBoxValue) -> Unit,
    item: ActionMessageListItemUiModel,
    dismissDirection: SwipeToDismissBoxValue,
    dismissState: SwipeToDismissBoxState,
) {
    onSwipe(item, dismissDirection)
    // An end-to-start swipe snaps back at once with no animation, while every other direction
    // animates back through reset.
    if (dismissDirection == SwipeToDismissBoxValue.EndToStart) {
        dismissState.snapTo(SwipeToDismissBoxValue.Settled)
    } else {
        dismissState.reset()
    }
}
