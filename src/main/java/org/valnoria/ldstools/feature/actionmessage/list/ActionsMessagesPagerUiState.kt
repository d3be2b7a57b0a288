package org.valnoria.ldstools.feature.actionmessage.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.ui.snackbar.SnackbarUiModel

/**
 * Pager state holding one list state per tab; onTabClick takes the tapped tab.
 */
data class ActionsMessagesPagerUiState(
    val searchUiState: ActionsMessagesSearchUiState,
    val tabsFlow: StateFlow<List<ActionsMessagesTab>>,
    val actionsListUiState: ActionsMessagesListUiState,
    val messagesListUiState: ActionsMessagesListUiState,
    val selectedItemFlow: StateFlow<ActionMessageListItemUiModel?>,
    val snackbarFlow: EventStateFlow<SnackbarUiModel>,
    val onTabClick: (ActionsMessagesTab) -> Unit,
)
