package org.valnoria.ldstools.feature.actionmessage.list

import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * One variant per filter bottom sheet; every variant exposes onDismiss so the host can close
 * whichever sheet is showing without matching on its type.
 */
sealed interface FilterBottomSheetUiState {
    /**
     * A null category selection means no category filter is applied, and passing null to
     * onCategorySelected clears it.
     */
    data class CategoryFilter(
        val categoriesFlow: StateFlow<ImmutableList<ActionCategory>>,
        val selectedFlow: StateFlow<ActionCategory?>,
        val onCategorySelected: (ActionCategory?) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    data class SenderFilter(
        val sendersFlow: StateFlow<ImmutableList<MessageSender>>,
        val selectedFlow: StateFlow<MessageSender?>,
        val onSenderSelected: (MessageSender?) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    /**
     * customDateFlow holds the picked date, or null when none has been chosen.
     */
    data class ReceiveDateFilter(
        val options: List<ReceiveDateFilterOption>,
        val selectedFlow: StateFlow<ReceiveDateFilterOption>,
        val customDateFlow: StateFlow<LocalDate?>,
        val onDateSelected: (ReceiveDateFilterOption) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    /**
     * customDatesFlow holds a start/end pair; either end may be null, and the whole pair is null
     * when no range is set.
     */
    data class DueDateFilter(
        val options: List<DueDateFilterOption>,
        val selectedFlow: StateFlow<DueDateFilterOption>,
        val customDatesFlow: StateFlow<Pair<LocalDate?, LocalDate?>?>,
        val onDateSelected: (DueDateFilterOption) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    val onDismiss: () -> Unit
}
