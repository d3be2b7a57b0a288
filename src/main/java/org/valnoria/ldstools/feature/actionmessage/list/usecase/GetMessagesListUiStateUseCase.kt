/*
 * Builds the state for the messages tab from one unread toggle, which drives both the chip row and
 * the repository query. Each message from the repository becomes a list row whose sent date is
 * turned into a relative string. The two derived flows are started in the caller's scope. The
 * sheet and dialog flows are fixed at null and never emit anything else.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.ActionMessageListItemUiModel
import org.valnoria.ldstools.feature.actionmessage.list.ActionsMessagesListUiState
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Builds the messages tab state from the repository; messages filter on unread only, so the tab
 * has no bottom sheet or dialog of its own. The flows live in the given coroutineScope.
 */
class GetMessagesListUiStateUseCase @Inject constructor(
    private val actionsMessagesRepository: ActionsMessagesRepository,
    private val dateUtil: DateUtil,
) {
    /**
     * The callbacks and refreshingFlow pass through unchanged; only the items and the filter chips
     * are derived here.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        refreshingFlow: StateFlow<Boolean>,
        onClick: (ActionMessageListItemUiModel) -> Unit,
        onSwipe: (ActionMessageListItemUiModel, SwipeToDismissBoxValue) -> Unit,
        onRefresh: () -> Unit,
    ): ActionsMessagesListUiState {
        // The toggle starts off, so the first query asks for all messages; it is created on each
        // call, so every state built here has its own filter.
        val unreadFilterFlow = MutableStateFlow(false)

        // The chip's onClick writes the negation of the value it was built with, and each new
        // value rebuilds the chip. For example, from false a click sets true, the chip is rebuilt
        // as selected, and the next click sets false again. The chip flow is given an empty list
        // as its initial value.
        val filtersFlow = unreadFilterFlow.mapLatest { unreadFilter ->
            listOf(
                FilterChipState(
                    selected = unreadFilter,
                    text = { stringResource(R.string.is_unread) },
                    onClick = { unreadFilterFlow.value = !unreadFilter },
                    showDropdown = false,
                )
            )
        }.stateInDefault(coroutineScope, listOf())

        // flatMapLatest drops the query of the previous filter value, so stale results never show
        val itemsFlow = unreadFilterFlow.flatMapLatest { unreadFilter ->
            actionsMessagesRepository.getMessagesFlow(unreadOnly = unreadFilter)
        }.mapLatest { messages ->
            messages.map { data ->
                ActionMessageListItemUiModel.Message(
                    id = data.id,
                    type = data.type,
                    label = data.subject.orEmpty(),
                    message = data.body,
                    from = data.sender.orEmpty(),
                    sentDate = dateUtil.getRelativeDateTimeString(data.sentDate),
                    unread = data.unread,
                )
            }
        }.stateInDefault(coroutineScope, null)

        // A null subject or sender becomes an empty string, and an empty sender leaves the row
        // without an overline. itemsFlow is given null as its initial value, which the list shows
        // as a spinner until the repository's first result is mapped.
        return ActionsMessagesListUiState(
            itemsFlow = itemsFlow,
            filtersFlow = filtersFlow,
            refreshingFlow = refreshingFlow,
            bottomSheetFlow = MutableStateFlow<FilterBottomSheetUiState?>(null).asStateFlow(),
            dialogFlow = MutableStateFlow<DialogUiState<*>?>(null).asStateFlow(),
            onClick = onClick,
            onSwipe = onSwipe,
            onRefresh = onRefresh,
        )
    }
}
