/*
 * Draws what is revealed behind a row while it is swiped. SwipeToDismissBackground takes the
 * dismiss state and one slot for each direction, and passes each slot a modifier for its icon. The
 * start-to-end slot hands off to the read-state icon, which looks only at item.unread, and the
 * end-to-start slot always shows the delete icon.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.MarkEmailRead
import androidx.compose.material.icons.rounded.MarkEmailUnread
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.ui.list.SwipeToDismissBackground
import org.valnoria.ldstools.R

/**
 * What shows behind a row while it is swiped: a start-to-end swipe toggles the read state, an
 * end-to-start swipe deletes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SwipeableActionMessageListItemBackground(
    dismissState: SwipeToDismissBoxState,
    item: ActionMessageListItemUiModel,
) {
    // fillMaxSize(1f) makes the background cover the whole area behind the row content.
    SwipeToDismissBackground(
        dismissState,
        Modifier.fillMaxSize(1f),
        shape = CardDefaults.elevatedShape,
        startToEnd = { localModifier -> SwipeableActionMessageListItemIconContent(item, localModifier) },
        endToStart = { localModifier ->
            Icon(
                Icons.Rounded.Delete,
                stringResource(R.string.delete),
                localModifier.padding(8.dp),
            )
        },
    )
}

/**
 * The read-state icon offers the opposite of the item's current state.
 */
@Composable
internal fun SwipeableActionMessageListItemIconContent(
    item: ActionMessageListItemUiModel,
    localModifier: Modifier,
) {
    // For example, an item with unread = true shows MarkEmailRead described as mark_as_read, and
    // one with unread = false shows MarkEmailUnread. Every icon gets the same 8 dp padding as the
    // delete icon, so both sides line up.
    if (item.unread) {
        Icon(
            Icons.Rounded.MarkEmailRead,
            stringResource(R.string.mark_as_read),
            localModifier.padding(8.dp),
        )
    } else {
        Icon(
            Icons.Rounded.MarkEmailUnread,
            stringResource(R.string.mark_as_unread),
            localModifier.padding(8.dp),
        )
    }
}
