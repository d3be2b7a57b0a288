/*
 * Builds one Compose preview sample of the pager screen from fixed flows and no-op callbacks,
 * borrowing the list preview's state instead of making new list data. The search state's filter
 * chips and both tab lists share that one borrowed object's flows.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType

class ActionsMessagesPagerUiStatePreviewProvider : PreviewParameterProvider<ActionsMessagesPagerUiState> {

    /**
     * The list provider's sequence has exactly one element, so first() does not throw; this
     * property is declared above values so that it is already set when values is built.
     */
    private val actionsListUiState = ActionsMessagesListUiStatePreviewProvider().values.first()

    /**
     * Two tabs, ACTION with 2 and MESSAGE with 3, with only the first flagged true; search starts
     * with empty text and results and a null history.
     */
    override val values: Sequence<ActionsMessagesPagerUiState> = sequenceOf(
        ActionsMessagesPagerUiState(
            searchUiState = ActionsMessagesSearchUiState(
                searchTextFlow = MutableStateFlow(""),
                searchResultsFlow = MutableStateFlow(emptyList()),
                searchHistoryFlow = MutableStateFlow(null),
                filtersFlow = actionsListUiState.filtersFlow,
                bottomSheetFlow = MutableStateFlow(null),
                dialogFlow = MutableStateFlow(null),
                onSearchTextChanged = {},
                onClear = {},
                onSearch = {},
                onSearchHistoryClick = {},
                onSearchHistoryRemove = {},
                onClick = {},
                onSearchClick = {},
            ),
            tabsFlow = MutableStateFlow(
                listOf(
                    ActionsMessagesTab(ActionMessageType.ACTION, 2, true),
                    ActionsMessagesTab(ActionMessageType.MESSAGE, 3, false),
                )
            ),
            actionsListUiState = actionsListUiState,
            messagesListUiState = actionsListUiState,
            selectedItemFlow = MutableStateFlow(null),
            snackbarFlow = MutableEventStateFlow(),
            onTabClick = {},
        ),
    )
}
