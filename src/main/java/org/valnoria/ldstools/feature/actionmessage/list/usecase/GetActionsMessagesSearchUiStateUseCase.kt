/*
 * Builds the reactive UI state for searching actions and messages. Two mutable flows are the
 * sources: the typed search text and the current filter values. Filter chips are derived from the
 * filter values plus the repository's lists of available categories and sender names. Search
 * history is derived from the text alone, and results come from the debounced text combined with
 * the filters. Chip clicks open bottom sheets whose callbacks write back into the filter flow,
 * which rebuilds the chips and reruns the search. Every derived flow is started in the caller's
 * scope, and the returned state bundles read-only views of these flows with callbacks that write
 * to the same flows.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import org.valroro.membertools.shared.analytics.ActionsMessagesAnalytics
import org.valroro.membertools.shared.analytics.Analytic
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.domain.actionsmessages.ActionDueDateFilter
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter
import org.valnoria.ldstools.domain.actionsmessages.ActionsMessagesSearchFilters
import org.valnoria.ldstools.domain.actionsmessages.toAnalyticsEnum
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.ActionMessageListItemUiModel
import org.valnoria.ldstools.feature.actionmessage.list.ActionsMessagesSearchUiState
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.ldstools.feature.actionmessage.list.SearchHistoryUiModel
import org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet.GetCategoryBottomSheetUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet.GetDueDateBottomSheetUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet.GetReceiveDateBottomSheetUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet.GetSenderBottomSheetUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.filter.GetCategoryFilterChipStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.filter.GetDueDateFilterChipStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.filter.GetReceiveDateFilterChipStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.filter.GetSenderFilterChipStateUseCase
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Each call to invoke creates its own set of flows, so two callers never share search text,
 * filters or sheet state. The injected chip and bottom sheet use cases are only wired together
 * here.
 */
class GetActionsMessagesSearchUiStateUseCase(
    private val actionsMessagesRepository: ActionsMessagesRepository,
    private val getDueDateFilterChipStateUseCase: GetDueDateFilterChipStateUseCase,
    private val getDueDateBottomSheetUiStateUseCase: GetDueDateBottomSheetUiStateUseCase,
    private val getCategoryFilterChipStateUseCase: GetCategoryFilterChipStateUseCase,
    private val getCategoryBottomSheetUiStateUseCase: GetCategoryBottomSheetUiStateUseCase,
    private val getSenderFilterChipStateUseCase: GetSenderFilterChipStateUseCase,
    private val getReceiveDateFilterChipStateUseCase: GetReceiveDateFilterChipStateUseCase,
    private val getReceiveDateBottomSheetUiStateUseCase: GetReceiveDateBottomSheetUiStateUseCase,
    private val getSenderBottomSheetUiStateUseCase: GetSenderBottomSheetUiStateUseCase,
    private val analytics: Analytics,
) {
    /**
     * The scope owns every stateInDefault collection and every bottom sheet built here.
     * onSearchResultClick is handed through to the returned state untouched.
     */
    operator fun invoke(
        scope: CoroutineScope,
        onSearchResultClick: (ActionMessageListItemUiModel) -> Unit,
    ): ActionsMessagesSearchUiState {

        // Starts empty, so history is shown at first. The first search gets no terms, because ""
        // split on whitespace and stripped of blanks is an empty list.
        val searchTextFlow: MutableStateFlow<String> = MutableStateFlow("")
        // Single source of truth for the filters. The unread chip and every bottom sheet selection
        // update it, which recomputes filtersFlow and reruns searchResultsState.
        val filterValuesFlow: MutableStateFlow<ActionsMessagesSearchFilters> =
            MutableStateFlow(
                ActionsMessagesSearchFilters(
                    dueDateFilter = ActionDueDateFilter.All,
                    categories = emptyList(),
                    receivedDate = ActionMessageReceiveDateFilter.Anytime,
                    senders = emptyList(),
                    unread = false,
                )
            )

        // Each of these flows is used twice: in the combine below to decide whether a chip
        // appears, and passed into the matching bottom sheet as its list of options.
        val availableActionCategoriesFlow = actionsMessagesRepository.getAvailableActionCategoriesFlow()
        val availableMessageSenderNamesFlow = actionsMessagesRepository.getAvailableMessageSenderNamesFlow()

        // Null means no sheet is open. A chip click replaces the value with a new sheet state, and
        // each sheet's dismiss callback sets it back to null.
        val bottomSheetUiStateFlow =
            MutableStateFlow<FilterBottomSheetUiState?>(null)
        // Only the due date and receive date sheets receive a callback that fills this dialog
        // slot.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // Emits a freshly built chip list whenever the filters or either availability list
        // changes. The chips come in this order: due date, sender, category, receive date, unread.
        // Their click lambdas are recreated on every emission.
        val filtersFlow = combine(
            filterValuesFlow,
            availableActionCategoriesFlow,
            availableMessageSenderNamesFlow,
        ) { filterValues, availableActionCategories, availableMessageSenderNames ->
            buildList {
                // The due date chip is always present. Its sheet gets a projection of the live due
                // date, so it follows changes while it is open rather than a value captured at
                // click time.
                add(
                    getDueDateFilterChipStateUseCase(
                        filter = filterValues.dueDateFilter,
                        onClick = {
                            bottomSheetUiStateFlow.value = getDueDateBottomSheetUiStateUseCase(
                                scope,
                                filterValuesFlow.mapLatest { it.dueDateFilter },
                                { dueDate ->
                                    filterValuesFlow.update { filters -> filters.copy(dueDateFilter = dueDate) }
                                    // Logged on every due date pick, after the filter update, with
                                    // the picked value's analytics enum name as the only
                                    // parameter.
                                    analytics.logEvent(
                                        Analytic(
                                            "Taps on “Due Date” filter chip",
                                            mapOf("Due Date" to dueDate.toAnalyticsEnum().name),
                                        )
                                    )
                                },
                                { dialogUiState -> dialogUiStateFlow.value = dialogUiState },
                                { bottomSheetUiStateFlow.value = null },
                            )
                        }
                    )
                )

                // The sender chip appears only when the repository reports at least one sender
                // name. With an empty list there is no sender chip, and so no way to open its
                // sheet.
                if (availableMessageSenderNames.isNotEmpty())
                    add(
                        getSenderFilterChipStateUseCase(
                            selectedSenders = filterValues.senders,
                            onClick = {
                                bottomSheetUiStateFlow.value = getSenderBottomSheetUiStateUseCase(
                                    scope,
                                    availableMessageSenderNamesFlow,
                                    filterValuesFlow.mapLatest { it.senders },
                                    { sender ->
                                        filterValuesFlow.update { filters ->
                                            val senders = filters.senders.toMutableList()
                                            // Toggles the sender on or off. For example, [A] plus
                                            // a tap on B gives [A, B], and a later tap on A gives
                                            // [B]. Since adds only happen when the sender is
                                            // absent, this path never stores the same sender
                                            // twice.
                                            if (senders.contains(sender)) {
                                                senders -= sender
                                            } else {
                                                senders += sender
                                            }
                                            // toList hands the filters a read-only snapshot that
                                            // is detached from the mutable working copy.
                                            filters.copy(senders = senders.toList())
                                        }
                                    },
                                    { filterValuesFlow.update { filters -> filters.copy(senders = emptyList()) } },
                                    { bottomSheetUiStateFlow.value = null },
                                )
                            }
                        )
                    )

                // Same rule as senders: the category chip is hidden while no categories are
                // available.
                if (availableActionCategories.isNotEmpty())
                    add(
                        getCategoryFilterChipStateUseCase(
                            selectedCategories = filterValues.categories,
                            onClick = {
                                bottomSheetUiStateFlow.value = getCategoryBottomSheetUiStateUseCase(
                                    scope,
                                    availableActionCategoriesFlow,
                                    filterValuesFlow.mapLatest { it.categories },
                                    { category ->
                                        filterValuesFlow.update { filters ->
                                            val categories = filters.categories.toMutableList()
                                            if (categories.contains(category)) {
                                                categories -= category
                                            } else {
                                                categories += category
                                                // Logged only when a category is added. Removing
                                                // one, or clearing all through the next callback,
                                                // logs nothing.
                                                analytics.logEvent(Analytic("Taps on “Category” filter chip"))
                                            }
                                            filters.copy(categories = categories.toList())
                                        }
                                    },
                                    { filterValuesFlow.update { filters -> filters.copy(categories = emptyList()) } },
                                    { bottomSheetUiStateFlow.value = null },
                                )
                            }
                        )
                    )

                // The receive date chip is always present, like the due date chip.
                add(
                    getReceiveDateFilterChipStateUseCase(
                        filter = filterValues.receivedDate,
                        onClick = {
                            bottomSheetUiStateFlow.value = getReceiveDateBottomSheetUiStateUseCase(
                                scope,
                                filterValuesFlow.mapLatest { it.receivedDate },
                                { revivedDate ->
                                    filterValuesFlow.update { filters -> filters.copy(receivedDate = revivedDate) }
                                    // The when is used as a value, so the compiler requires it to
                                    // cover every case of the receive date filter.
                                    val receiveDateAnalyticsEnum = when (revivedDate) {
                                        is ActionMessageReceiveDateFilter.Age180Days -> ActionsMessagesAnalytics.ReceiveDate.AGE_180_DAYS
                                        is ActionMessageReceiveDateFilter.Age30Days -> ActionsMessagesAnalytics.ReceiveDate.AGE_30_DAYS
                                        is ActionMessageReceiveDateFilter.Age7Days -> ActionsMessagesAnalytics.ReceiveDate.AGE_7_DAYS
                                        // Anytime is matched by equality, not with is, because it
                                        // is a single value rather than a type.
                                        ActionMessageReceiveDateFilter.Anytime -> ActionsMessagesAnalytics.ReceiveDate.ANYTIME
                                        is ActionMessageReceiveDateFilter.CustomRange -> ActionsMessagesAnalytics.ReceiveDate.CUSTOM_DATE
                                    }
                                    // Sent after the filter update, once per pick, including when
                                    // the same option is picked again.
                                    analytics.logEvent(
                                        Analytic(
                                            "Taps on “Date” filter chip",
                                            mapOf("Receive Date" to receiveDateAnalyticsEnum.name),
                                        )
                                    )
                                },
                                { dialogUiState -> dialogUiStateFlow.value = dialogUiState },
                                { bottomSheetUiStateFlow.value = null },
                            )
                        }
                    )
                )

                // Built directly instead of through a use case. The first flag is fixed at false,
                // and the second is taken from filterValues.unread. The label is resolved lazily
                // in composition through stringResource. A tap flips unread in place and opens no
                // sheet.
                add(
                    FilterChipState(
                        false,
                        filterValues.unread,
                        { stringResource(R.string.is_unread) },
                        onClick = {
                            filterValuesFlow.update { filters -> filters.copy(unread = !filters.unread) }
                        }
                    )
                )

            }
        }.stateInDefault(scope, emptyList())

        // History is shown only while the query is blank; whitespace-only text counts as blank.
        // flatMapLatest cancels the history subscription once text is typed and emits null
        // instead. This lets the UI tell "hidden" (null) apart from "no history" (empty list).
        val searchHistoryState = searchTextFlow.flatMapLatest { query ->
            if (query.isBlank()) actionsMessagesRepository.getSearchHistoryFlow()
            else flowOf(null)
        }.mapLatest { searchHistory ->
            searchHistory?.map { searchHistoryModel ->
                SearchHistoryUiModel(
                    searchText = searchHistoryModel.term,
                )
            }
        }.stateInDefault(scope, null)

        // The text is debounced and then split on whitespace runs, with blank pieces dropped. For
        // example, "  budget  report " becomes ["budget", "report"]. Filter changes reach combine
        // without the debounce. flatMapLatest drops the previous repository search whenever either
        // input changes.
        val searchResultsState = searchTextFlow
            .debounceSearchText()
            .map { searchText ->
                searchText
                    .split(searchTermRegex)
                    .filter { it.isNotBlank() }
            }
            .combine(filterValuesFlow) { searchTerms, filters ->
                searchTerms to filters
            }
            .flatMapLatest { (searchTerms, filters) ->
                actionsMessagesRepository.searchActionsMessagesFlow(searchTerms, filters)
            }
            .mapLatest { searchData ->
                searchData
                    .map { data ->
                        when (data.type) {
                            // Only ACTION items carry a due date and the completable flag. A
                            // missing subject becomes "", and overdue is always false for
                            // search results.
                            ActionMessageType.ACTION -> ActionMessageListItemUiModel.Action(
                                id = data.id,
                                type = data.type,
                                label = data.subject ?: "",
                                message = data.body,
                                sentDate = data.sentDate.toString(),
                                dueDate = data.dueDate?.toString(),
                                overdue = false,
                                unread = data.unread,
                                completable = data.completable,
                            )

                            // All non-action types map to a Message row, with a missing sender or
                            // subject shown as "".
                            ActionMessageType.MESSAGE,
                            ActionMessageType.LEGACY,
                            ActionMessageType.DEVICE,
                            -> ActionMessageListItemUiModel.Message(
                                id = data.id,
                                type = data.type,
                                label = data.subject ?: "",
                                message = data.body,
                                from = data.sender ?: "",
                                sentDate = data.sentDate.toString(),
                                unread = data.unread,
                            )
                        }
                    }
            }.stateInDefault(scope, emptyList())

        // The arguments are positional, so their order must match the ActionsMessagesSearchUiState
        // constructor. The callbacks are, in order: typing, clearing, submitting, picking a
        // history entry, removing a history entry, opening a result, and logging the search
        // analytic.
        return ActionsMessagesSearchUiState(
            searchTextFlow.asStateFlow(),
            searchResultsState,
            searchHistoryState,
            filtersFlow,
            bottomSheetUiStateFlow.asStateFlow(),
            dialogUiStateFlow.asStateFlow(),
            { searchText -> searchTextFlow.value = searchText },
            { searchTextFlow.value = "" },
            { searchText ->
                // Submitted terms are stored in the search history with the current time
                searchTextFlow.value = searchText
                // Only a submit writes to history. Typing alone changes the text but records
                // nothing.
                actionsMessagesRepository.saveSearchHistoryAsync(searchText, Clock.System.now())
            },
            { searchHistoryUiModel -> searchTextFlow.value = searchHistoryUiModel.searchText },
            { searchHistoryUiModel ->
                actionsMessagesRepository.removeSearchHistoryAsync(searchHistoryUiModel.searchText)
            },
            onSearchResultClick,
            { logSearchAnalytic() },
        )
    }

    /**
     * Sends a bare "Search" event with no parameters. It is reached only through the last callback
     * of the returned state.
     */
    private fun logSearchAnalytic() {
        analytics.logEvent(Analytic("Search"))
    }

    companion object {
        /**
         * One or more whitespace characters count as a single separator. Only leading or trailing
         * whitespace yields empty pieces, and the filter in searchResultsState removes those.
         */
        private val searchTermRegex = Regex("\\s+")
    }
}
