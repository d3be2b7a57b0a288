/*
 * Bundles the observable state and callbacks of one action or message list screen: the UI collects
 * the flows and calls the lambdas on tap, swipe and refresh.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.material3.SwipeToDismissBoxValue
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * itemsFlow holds a nullable list, so null is a separate state from an empty list; onSwipe also
 * gets the dismiss value the swipe reached.
 */
data class ActionsMessagesListUiState(
    val itemsFlow: StateFlow<List<ActionMessageListItemUiModel>?>,
    val filtersFlow: StateFlow<List<FilterChipState>>,
    val refreshingFlow: StateFlow<Boolean>,
    val bottomSheetFlow: StateFlow<FilterBottomSheetUiState?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val onClick: (ActionMessageListItemUiModel) -> Unit,
    val onSwipe: (ActionMessageListItemUiModel, value: SwipeToDismissBoxValue) -> Unit,
    val onRefresh: () -> Unit,
)
