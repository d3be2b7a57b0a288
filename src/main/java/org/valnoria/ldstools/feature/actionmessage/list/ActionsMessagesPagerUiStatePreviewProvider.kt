package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow

class ActionsMessagesPagerUiStatePreviewProvider : PreviewParameterProvider<ActionsMessagesPagerUiState> {

    /**
     * One list state reused for both tabs, so the two preview pages show identical content.
     */
    private val actionsListUiState = ActionsMessagesListUiStatePreviewProvider().values.first()

    override val values: Sequence<ActionsMessagesPagerUiState> = sequenceOf(
        ActionsMessagesPagerUiState(
            searchUiState = ActionsMessagesSearchUiState(),
            tabsFlow = MutableStateFlow(listOf(ActionsMessagesTabState.ACTIONS, ActionsMessagesTabState.MESSAGES)),
            actionsListUiState = actionsListUiState,
            messagesListUiState = actionsListUiState,
            selectedItemFlow = MutableStateFlow(null),
            snackbarFlow = MutableEventStateFlow(),
            onTabClick = {},
        ),
    )
}
