/*
 * Builds the pager screen's UI state for actions and messages by wiring one coroutine scope, a
 * shared refreshing flag and shared click and swipe handlers into the search, actions-list and
 * messages-list sub-states. Tab data comes from the repository's count flow, mapped to an actions
 * tab followed by a messages tab. Swipes go through handleSwipe, which issues repository writes
 * and pushes undoable snackbars into an event flow the screen observes. Tab taps only log an
 * analytics event.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SwipeToDismissBoxValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.analytics.Analytic
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.core.ui.snackbar.SnackbarUiModel
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.ActionMessageListItemUiModel
import org.valnoria.ldstools.feature.actionmessage.list.ActionsMessagesPagerUiState
import org.valnoria.ldstools.feature.actionmessage.list.ActionsMessagesTab
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository

internal class GetActionsMessagesPagerUiStateUseCase @Inject constructor(
    private val actionsMessagesRepository: ActionsMessagesRepository,
    private val getActionsMessagesSearchUiStateUseCase: GetActionsMessagesSearchUiStateUseCase,
    private val getActionsListUiStateUseCase: GetActionsListUiStateUseCase,
    private val getMessagesListUiStateUseCase: GetMessagesListUiStateUseCase,
    private val stringResources: StringResources,
    private val analytics: Analytics,
) {
    operator fun invoke(
        scope: CoroutineScope,
        selectedItemFlow: StateFlow<ActionMessageListItemUiModel?>,
        navigateToActionMessageDetail: (ActionMessageListItemUiModel) -> Unit,
    ): ActionsMessagesPagerUiState {
        // Both lists get this same flag, so a refresh started from either tab shows as refreshing
        // on both.
        val refreshing = MutableStateFlow(false)
        // Each call launches a new collection in scope, and the flag takes every value
        // refreshActionsMessages emits. The trailing Unit makes the lambda return Unit instead of
        // the launched Job.
        val refreshCommon = {
            scope.launch {
                actionsMessagesRepository.refreshActionsMessages().collect {
                    refreshing.value = it
                }
            }
            Unit
        }

        // Swipe handling sends snackbars here through forceSend, and the screen receives them as
        // snackbarFlow.
        val snackbarFlow = MutableEventStateFlow<SnackbarUiModel>()

        // Opening an item also marks it as read
        val onItemClick = { it: ActionMessageListItemUiModel ->
            navigateToActionMessageDetail(it)
            actionsMessagesRepository.markAsReadAsync(it.id)
            Unit
        }

        // One handler serves both lists, and the item's own type decides what a swipe does in
        // handleSwipe.
        val onSwipe = { uiModel: ActionMessageListItemUiModel, direction: SwipeToDismissBoxValue ->
            handleSwipe(direction, uiModel) { snackbarFlow.forceSend(it) }
        }

        // mapLatest drops work for an older count when a newer one arrives. The state starts as an
        // empty list, so no tabs exist until the first count is emitted; after that there are two
        // entries, actions first.
        val tabFlow = actionsMessagesRepository.getActionsMessagesCountFlow()
            .mapLatest {
                val actionTab = ActionsMessagesTab(
                    type = ActionMessageType.ACTION,
                    count = it.actionsCount,
                    hasUnread = it.hasUnreadActions,
                )
                val messageTab = ActionsMessagesTab(
                    type = ActionMessageType.MESSAGE,
                    count = it.messagesCount,
                    hasUnread = it.hasUnreadMessages,
                )

                listOf(
                    actionTab,
                    messageTab,
                )
            }
            .stateInDefault(scope, emptyList())

        fun logTabTap(tab: ActionsMessagesTab) {
            // DEVICE and LEGACY items are logged as Messages taps; only ACTION maps to the Actions
            // event.
            val eventName = when (tab.type) {
                ActionMessageType.DEVICE,
                ActionMessageType.LEGACY,
                ActionMessageType.MESSAGE,
                    -> "Taps on Messages section"

                ActionMessageType.ACTION -> "Taps on Actions section"
            }
            analytics.logEvent(Analytic(eventName))
        }

        // The lists get read-only views of the refreshing flag, so only refreshCommon can change
        // it.
        return ActionsMessagesPagerUiState(
            searchUiState = getActionsMessagesSearchUiStateUseCase(scope, onItemClick),
            tabsFlow = tabFlow,
            actionsListUiState = getActionsListUiStateUseCase(scope, refreshing.asStateFlow(), onItemClick,
                onSwipe, refreshCommon),
            messagesListUiState = getMessagesListUiStateUseCase(scope, refreshing.asStateFlow(), onItemClick, onSwipe, refreshCommon),
            selectedItemFlow = selectedItemFlow,
            snackbarFlow = snackbarFlow,
            onTabClick = {
                logTabTap(it)
            }
        )
    }

    /**
     * Only EndToStart on a Message deletes; EndToStart on any other item type does nothing.
     * StartToEnd toggles read state for every item type, and any other value is ignored.
     */
    fun handleSwipe(value: SwipeToDismissBoxValue, model: ActionMessageListItemUiModel, showSnackbar: (SnackbarUiModel) -> Unit) {
        when {
            // Delete
            value == SwipeToDismissBoxValue.EndToStart && model is ActionMessageListItemUiModel.Message -> {
                actionsMessagesRepository.markDeletedAsync(model.id)
                // Message and action text are lambdas, so the strings are resolved only when the
                // snackbar reads them; the trailing lambda is the undo action.
                showSnackbar(
                    SnackbarUiModel(
                        message = { stringResources.getString(R.string.deleted) },
                        duration = SnackbarDuration.Short,
                        action = { stringResources.getString(R.string.undo) },
                    ) {
                        // Undo calls the same delete call with false, reversing the deletion made
                        // just above.
                        actionsMessagesRepository.markDeletedAsync(model.id, false)
                    }
                )
            }
            // Toggle read state
            value == SwipeToDismissBoxValue.StartToEnd -> {
                // For example, an unread item swiped StartToEnd becomes read, and swiping the
                // now-read item again marks it unread.
                if (model.unread) {
                    actionsMessagesRepository.markAsReadAsync(model.id)
                } else {
                    actionsMessagesRepository.markUnreadAsync(model.id)
                }
            }
        }
    }
}
