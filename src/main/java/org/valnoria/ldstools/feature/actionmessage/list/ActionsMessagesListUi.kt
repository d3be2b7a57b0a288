/*
 * Renders one tab of the actions and messages screen. The entry composable unpacks an
 * ActionsMessagesListUiState into flows and callbacks and hands them to the shared list
 * composable. That composable collects the flows as lifecycle-aware state and draws a scrolling
 * chip row above a LazyColumn. Each row wraps SwipeToDismissBox, whose background shows the action
 * for the current swipe direction, while ActionMessageListItem draws the row itself with bold
 * unread labels and a tinted selected row.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * One tab of the pager: its filter sheet and dialog, and its list with pull-to-refresh.
 */
@Composable
fun ActionsMessagesListUi(
    uiState: ActionsMessagesListUiState,
    selectedItemFlow: StateFlow<ActionMessageListItemUiModel?>,
    showSelection: Boolean,
    modifier: Modifier,
) {
    // The filter sheet and the dialog are driven only by their flows in uiState, so this
    // composable keeps no visibility state of its own.
    HandleBottomSheet(uiState.bottomSheetFlow)
    HandleDialogUiState(uiState.dialogFlow)

    // refreshing is collected here because the list composable takes it as a plain Boolean for
    // PullToRefreshBox, not as a flow.
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // This tab always enables pull-to-refresh, and the state's onSwipe callback is passed on as
    // onSelect.
    ActionMessagesListUi(
        searchResultsFlow = uiState.itemsFlow,
        filtersFlow = uiState.filtersFlow,
        selectedItemFlow = selectedItemFlow,
        showSelection = showSelection,
        onClick = uiState.onClick,
        onSelect = uiState.onSwipe,
        modifier = modifier,
        usePullToRefresh = true,
        refreshing = refreshing,
        onRefresh = uiState.onRefresh,
    )
}

/**
 * The filter chips over the rows; a null list is still loading and shows a progress indicator,
 * an empty one shows no rows. onSelect gets each settled swipe; without usePullToRefresh the list
 * cannot be pulled and refreshing is ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionMessagesListUi(
    searchResultsFlow: StateFlow<List<ActionMessageListItemUiModel>?>,
    filtersFlow: StateFlow<List<FilterChipState>>,
    selectedItemFlow: StateFlow<ActionMessageListItemUiModel?>,
    showSelection: Boolean,
    onClick: (ActionMessageListItemUiModel) -> Unit,
    onSelect: (ActionMessageListItemUiModel, SwipeToDismissBoxValue) -> Unit,
    modifier: Modifier,
    usePullToRefresh: Boolean,
    refreshing: Boolean = false,
    onRefresh: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values pause while the screen is in the background.
    val items by searchResultsFlow.collectAsStateWithLifecycle()
    val filters by filtersFlow.collectAsStateWithLifecycle()
    val selectedItem by selectedItemFlow.collectAsStateWithLifecycle()

    // The caller's modifier goes on the outer Column only; the inner parts size themselves against
    // the space that remains.
    Column(modifier = modifier) {
        // horizontalScroll keeps any number of chips on one line instead of wrapping them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp),
        ) {
            // Each chip is drawn from its FilterChipState, and the order of the list sets the
            // order of the chips.
            filters.forEach { ToolsFilterChip(state = it) }
        }

        // The content is built once as a BoxScope lambda, so the same list can go into either
        // PullToRefreshBox or a plain Box.
        val content: @Composable BoxScope.() -> Unit = {
            val list = items
            if (list == null) {
                // A null list means the first result has not arrived yet; Alignment.Center needs
                // the BoxScope receiver that this lambda is given.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keying by id.value keeps each row's remembered swipe state attached to its
                    // item when rows are inserted, removed or reordered; LazyColumn throws on
                    // duplicate keys.
                    items(list, key = { it.id.value }) { item ->
                        SwipeableActionMessageListItem(
                            item = item,
                            showSelection = showSelection,
                            selectedItem = selectedItem?.id,
                            onSwipe = onSelect,
                            onClick = onClick,
                        )
                    }
                }
            }
        }
        // Both branches fill the space left under the chips, so the progress indicator is centered
        // the same way in either case.
        if (usePullToRefresh) {
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize(),
                content = content,
            )
        } else {
            // With no pull-to-refresh, onRefresh is never called.
            Box(modifier = Modifier.fillMaxSize(), content = content)
        }
    }
}

/**
 * A row that swipes start-to-end to toggle its read state; only messages swipe end-to-start, to
 * delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.SwipeableActionMessageListItem(
    item: ActionMessageListItemUiModel,
    showSelection: Boolean,
    selectedItem: MessageId?,
    onSwipe: (ActionMessageListItemUiModel, SwipeToDismissBoxValue) -> Unit,
    onClick: (ActionMessageListItemUiModel) -> Unit,
) {
    // The state is remembered per row, and because rows are keyed by id, a swipe state stays with
    // its item.
    val dismissState = rememberSwipeToDismissBoxState()
    // backgroundContent reads dismissState, so the icon behind the row follows the direction of
    // the current swipe.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = { SwipeableActionMessageListItemBackground(dismissState, item) },
        enableDismissFromEndToStart = item is ActionMessageListItemUiModel.Message,
    ) {
        // The LazyItemScope is passed explicitly because SwipeableActionMessageListItemContent
        // takes it as its first argument rather than as a receiver.
        SwipeableActionMessageListItemContent(
            this@SwipeableActionMessageListItem,
            onSwipe,
            item,
            showSelection,
            selectedItem,
            dismissState,
            onClick,
        )
    }
}

/**
 * Unread rows show their label in bold; an action with a due date shows its info chips under the
 * message.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActionMessageListItem(
    modifier: Modifier,
    item: ActionMessageListItemUiModel,
    isSelected: Boolean,
) {
    // overlineContent is null for actions and for messages with a blank sender, so ListItem leaves
    // out the overline slot.
    ListItem(
        modifier = modifier,
        overlineContent = (item as? ActionMessageListItemUiModel.Message)?.from?.takeIf { it.isNotBlank() }?.let { from ->
            { Text(from, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        },
        headlineContent = {
            Text(
                item.label,
                fontWeight = if (item.unread) FontWeight.Bold else null,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        supportingContent = {
            Column {
                // The message is cut to two lines with an ellipsis, while the label above is cut
                // to one.
                Text(item.message, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // The Action check is repeated in the if so Kotlin smart-casts item for
                // InfoChipsContent, and dueDate is a local val so it smart-casts to non-null.
                val dueDate = (item as? ActionMessageListItemUiModel.Action)?.dueDate
                if (item is ActionMessageListItemUiModel.Action && dueDate != null) {
                    // FlowRow wraps the chips onto a new line when they do not fit across the row.
                    FlowRow(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        InfoChipsContent(item, dueDate)
                    }
                }
            }
        },
        trailingContent = { Text(item.sentDate, style = MaterialTheme.typography.labelSmall) },
        colors = if (isSelected) {
            // A selected row takes the secondary container color; whether it is selected comes
            // only from the caller's isSelected.
            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        } else {
            // Rows that are not selected keep the default ListItem colors.
            ListItemDefaults.colors()
        },
    )
}
