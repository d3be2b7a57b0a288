/*
 * Renders one swipeable action-message row inside a lazy list and forwards swipe and click events
 * to the caller. The dismiss state is checked on each recomposition, and any value other than
 * Settled starts a one-shot effect that reports the item and direction and then resets the state.
 * A click passes the whole item to onClick, and the row animates when items are added, removed or
 * moved.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.core.message.MessageId

/**
 * Reports a settled swipe to the caller and renders one list row; selection highlight only shows
 * when showSelection is on and the ids match.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowScope.SwipeableActionMessageListItemContent(
    lazyItemScope: LazyItemScope,
    onSwipe: (ActionMessageListItemUiModel, value: SwipeToDismissBoxValue) -> Unit,
    item: ActionMessageListItemUiModel,
    showSelection: Boolean,
    selectedItem: MessageId?,
    dismissState: SwipeToDismissBoxState,
    onClick: (ActionMessageListItemUiModel) -> Unit,
) {
    // This is read during composition, so every change of the dismiss state recomposes this
    // function and checks it again.
    val currentValue = dismissState.currentValue
    // Report the swipe once the item has left its settled position
    if (currentValue != SwipeToDismissBoxValue.Settled) {
        // Keyed on currentValue so each new swipe direction fires once; a repeat of the same value
        // after reset starts a fresh effect because Settled removes it first.
        LaunchedEffect(currentValue) {
            onSwipe(item, currentValue)
            // Resetting returns the row to Settled, so the item stays in the list until onSwipe's
            // owner removes it.
            dismissState.reset()
        }
    }

    // With showSelection true and selectedItem null, no row is highlighted, even though the list
    // is showing selection.
    ActionMessageListItem(
        modifier = with(lazyItemScope) {
            // animateItem needs LazyItemScope, hence the with block around the modifier chain.
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClick(item) },
                )
                .animateItem()
        },
        item = item,
        isSelected = showSelection && selectedItem != null && item.id == selectedItem,
    )
}
