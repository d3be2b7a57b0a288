package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.material3.SwipeToDismissBoxValue
import kotlinx.coroutines.flow.StateFlow

/**
 * State for one list tab, exposed as flows so the screen collects each part separately; a null
 * items value differs from an empty list.
 */
data class ActionsMessagesListUiState(
    val itemsFlow: StateFlow<List<ActionMessageListItemUiModel>?>,
    val filtersFlow: StateFlow<List<ActionMessageFilter>>,
    val refreshingFlow: StateFlow<Boolean>,
    val bottomSheetFlow: StateFlow<ActionsMessagesBottomSheetState?>,
    val dialogFlow: StateFlow<ActionsMessagesDialogState?>,
    val onClick: (ActionMessageListItemUiModel) -> Unit,
    val onSwipe: (ActionMessageListItemUiModel, value: SwipeToDismissBoxValue) -> Unit,
    val onRefresh: () -> Unit,
)
