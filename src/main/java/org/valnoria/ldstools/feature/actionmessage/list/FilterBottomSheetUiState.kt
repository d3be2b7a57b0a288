package org.valnoria.ldstools.feature.actionmessage.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.message.ActionCategory

/**
 * One variant per filter bottom sheet; every variant exposes onDismiss so the host can close
 * whichever sheet is showing without matching on its type.
 */
sealed interface FilterBottomSheetUiState {
    /**
     * An empty category selection means no category filter is applied, and passing null to
     * onCategorySelected clears it.
     */
    data class CategoryFilter(
        val categoriesFlow: StateFlow<List<ActionCategory>>,
        val selectedFlow: StateFlow<List<ActionCategory>>,
        val onCategorySelected: (ActionCategory?) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    data class SenderFilter(
        val sendersFlow: StateFlow<List<String>>,
        val selectedFlow: StateFlow<List<String>>,
        val onSenderSelected: (String?) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    /**
     * customDateFlow holds the label of the picked range, or null when none has been chosen.
     */
    data class ReceiveDateFilter(
        val options: List<ReceiveDateFilterOption>,
        val selectedFlow: StateFlow<ReceiveDateFilterOption>,
        val customDateFlow: StateFlow<String?>,
        val onDateSelected: (ReceiveDateFilterOption) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    /**
     * customDatesFlow holds the label of the start/end range, and is null when no range is set.
     */
    data class DueDateFilter(
        val options: List<DueDateFilterOption>,
        val selectedFlow: StateFlow<DueDateFilterOption>,
        val customDatesFlow: StateFlow<String?>,
        val onDateSelected: (DueDateFilterOption) -> Unit,
        override val onDismiss: () -> Unit,
    ) : FilterBottomSheetUiState

    val onDismiss: () -> Unit
}
