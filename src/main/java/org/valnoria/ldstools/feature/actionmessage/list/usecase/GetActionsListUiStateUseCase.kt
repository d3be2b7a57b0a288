/*
 * Builds the whole UI state for a filterable list of actions from a single call. The invoke method
 * creates local mutable flows for the unread toggle, the due-date filter, the selected categories,
 * the open bottom sheet and the dialog. From them it derives two StateFlows. One is the filter
 * chips, whose click handlers write back into those same local flows. The other is the list items,
 * which re-query the repository whenever a filter changes. Each call gets its own fresh filter
 * state, and both derived flows are tied to the caller's coroutine scope.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import org.valroro.membertools.shared.analytics.Analytic
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.domain.actionsmessages.ActionDueDateFilter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.ActionMessageListItemUiModel
import org.valnoria.ldstools.feature.actionmessage.list.ActionsMessagesListUiState
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet.GetCategoryBottomSheetUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet.GetDueDateBottomSheetUiStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.filter.GetCategoryFilterChipStateUseCase
import org.valnoria.ldstools.feature.actionmessage.list.usecase.filter.GetDueDateFilterChipStateUseCase
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Filter logic lives in the chip and bottom-sheet use cases. The repository supplies both the
 * available categories and the filtered action entities.
 */
class GetActionsListUiStateUseCase @Inject constructor(
    internal val actionsMessagesRepository: ActionsMessagesRepository,
    private val getDueDateFilterChipStateUseCase: GetDueDateFilterChipStateUseCase,
    internal val getDueDateBottomSheetUiStateUseCase: GetDueDateBottomSheetUiStateUseCase,
    private val getCategoryFilterChipStateUseCase: GetCategoryFilterChipStateUseCase,
    internal val getCategoryBottomSheetUiStateUseCase: GetCategoryBottomSheetUiStateUseCase,
    internal val dateUtil: DateUtil,
    internal val clock: Clock,
    internal val analytics: Analytics,
) {
    /**
     * The refreshing flow and the three callbacks are passed through untouched into the returned
     * state. Only the filter, sheet and dialog flows are created here.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        refreshingFlow: StateFlow<Boolean>,
        onClick: (ActionMessageListItemUiModel) -> Unit,
        onSwipe: (ActionMessageListItemUiModel, SwipeToDismissBoxValue) -> Unit,
        onRefresh: () -> Unit,
    ): ActionsMessagesListUiState {
        // Starts false. The unread chip flips it, and every flip triggers a new repository query
        // through itemsFlow.
        val unreadFilterFlow = MutableStateFlow(false)
        // Starts at All. Only the due-date bottom sheet's selection callback replaces it.
        val dueDateFilterFlow = MutableStateFlow<ActionDueDateFilter>(ActionDueDateFilter.All)
        // Starts empty. It is changed only by the category sheet's toggle and clear callbacks.
        val selectedCategoriesFilterFlow: MutableStateFlow<List<ActionCategory>> =
            MutableStateFlow(listOf())
        // Holds at most one open sheet, because opening either the due-date or the category sheet
        // overwrites it. The sheets' dismiss callbacks reset it to null.
        val bottomSheetUiStateFlow = MutableStateFlow<FilterBottomSheetUiState?>(null)
        // Written only by the callback handed to the due-date sheet use case.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // Fetched once and shared by two consumers: the chip combine, which decides whether to
        // show a category chip, and the category sheet, which lists the choices.
        val availableCategoriesFlow = actionsMessagesRepository.getAvailableActionCategoriesFlow()

        // Emits only after all four sources have produced a value, then rebuilds the whole chip
        // list on any change. It starts as an empty list.
        val filtersUiStateFlow: StateFlow<List<FilterChipState>> = combine(
            unreadFilterFlow,
            dueDateFilterFlow,
            availableCategoriesFlow,
            selectedCategoriesFilterFlow,
        ) { unreadFilter, dueDateFilter, availableCategories, selectedCategories ->
            buildList {
                // The click negates the unreadFilter captured from this emission. That stays
                // correct because every change rebuilds the list with a fresh lambda.
                add(
                    FilterChipState(
                        selected = unreadFilter,
                        text = { stringResource(R.string.is_unread) },
                        onClick = { unreadFilterFlow.value = !unreadFilter },
                        showDropdown = false,
                    )
                )
                // The due-date chip is always added, second. Each click builds a new sheet state
                // that reads and writes dueDateFilterFlow directly.
                getDueDateFilterChipStateUseCase(
                    filter = dueDateFilter,
                    onClick = {
                        bottomSheetUiStateFlow.value = getDueDateBottomSheetUiStateUseCase(
                            scope = coroutineScope,
                            dueDateFilterFlow = dueDateFilterFlow,
                            { selectedFilter -> dueDateFilterFlow.value = selectedFilter },
                            { dialogUiState -> dialogUiStateFlow.value = dialogUiState },
                            { bottomSheetUiStateFlow.value = null },
                        )
                    },
                ).also { add(it) }

                // Skipped when the repository reports no categories, so the list holds two chips,
                // or three with categories.
                if (availableCategories.isNotEmpty()) {
                    getCategoryFilterChipStateUseCase(selectedCategories = selectedCategories) {
                        // Hands the sheet the flows themselves rather than snapshots, so it sees
                        // selections change while it is open.
                        bottomSheetUiStateFlow.value = getCategoryBottomSheetUiStateUseCase(
                            scope = coroutineScope,
                            categoriesFlow = availableCategoriesFlow,
                            selectedCategoriesFlow = selectedCategoriesFilterFlow,
                            toggleFilter = { category ->
                                selectedCategoriesFilterFlow.update {
                                    // Copies, edits and returns a new immutable list, so the
                                    // StateFlow sees a changed value. For example, [A] toggled
                                    // with B becomes [A, B], and toggled again with A becomes [B].
                                    it.toMutableList().apply {
                                        if (contains(category)) {
                                            remove(category)
                                        } else {
                                            add(category)
                                            // The analytics event is logged only when a category
                                            // is added, never when one is removed.
                                            analytics.logEvent(Analytic("Taps on \u201cCategory\u201d filter chip"))
                                        }
                                    }.toList()
                                }
                            },
                            clearFilter = {
                                selectedCategoriesFilterFlow.value = listOf()
                            },
                            dismissBottomSheet = {
                                bottomSheetUiStateFlow.value = null
                            },
                        )
                    }.also { add(it) }
                }
            }
        }.stateInDefault(coroutineScope, listOf())

        // flatMapLatest cancels the previous repository query as soon as any of the three filters
        // changes, so results from stale filters are dropped.
        val itemsFlow = combine(
            unreadFilterFlow,
            dueDateFilterFlow,
            selectedCategoriesFilterFlow,
        ) { unreadFilter, dueDateFilter, selectedCategories ->
            Triple(unreadFilter, dueDateFilter, selectedCategories)
        }.flatMapLatest { (unreadFilter, dueDateFilter, selectedCategories) ->
            actionsMessagesRepository.getActionsFlow(
                unreadOnly = unreadFilter,
                hasDueDate = dueDateFilter.hasDueDate,
                dueDateRange = dueDateFilter.dateRange,
                categories = selectedCategories,
            )
        }.mapLatest { actionEntityList ->
            actionEntityList.map { entity ->
                entity.run {
                    // A null subject becomes an empty label and a null dueDate stays null. overdue
                    // is checked against clock.now() only when the repository emits, so it is not
                    // re-evaluated as time passes.
                    ActionMessageListItemUiModel.Action(
                        id = id,
                        type = type,
                        label = subject.orEmpty(),
                        message = body,
                        sentDate = dateUtil.getRelativeDateTimeString(entity.sentDate),
                        dueDate = dueDate?.let { dateUtil.formatLocalDate(it) },
                        overdue = isOverDue(clock.now()),
                        unread = entity.unread,
                        completable = entity.completable,
                    )
                }
            }
        }.stateInDefault(coroutineScope, listOf())

        // Bottom sheet and dialog are exposed read-only. Callers can only clear them through the
        // callbacks wired above.
        return ActionsMessagesListUiState(
            itemsFlow = itemsFlow,
            filtersFlow = filtersUiStateFlow,
            refreshingFlow = refreshingFlow,
            bottomSheetFlow = bottomSheetUiStateFlow.asStateFlow(),
            dialogFlow = dialogUiStateFlow.asStateFlow(),
            onClick = onClick,
            onSwipe = onSwipe,
            onRefresh = onRefresh,
        )
    }
}
