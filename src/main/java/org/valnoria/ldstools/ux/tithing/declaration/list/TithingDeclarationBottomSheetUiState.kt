/*
 * Models each filter or sort bottom sheet of the tithing declaration list as one closed set of
 * states. Each state carries a read-only flow of the current choice, a callback for a new choice,
 * and a dismiss action. The builder functions below back one shared nullable sheet flow. A choice
 * writes the builder's own MutableStateFlow, then sets the sheet flow to null, which is also how
 * dismiss closes the sheet.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType

sealed interface TithingDeclarationBottomSheetUiState {

    /**
     * Shared by every variant, so callers can close whichever sheet is open without matching on
     * its type.
     */
    val dismiss: () -> Unit

    /**
     * A null status can be both the current value and a selection. tableStatusFilterBottomSheet
     * ignores a null selection but still closes the sheet. Both option flags default to false.
     */
    data class StatusFilterBottomSheet(
        val currentStatusFlow: StateFlow<TithingDeclarationSummaryType?>,
        val onStatusSelected: (TithingDeclarationSummaryType?) -> Unit,
        override val dismiss: () -> Unit,
        val excludeAllOption: Boolean = false,
        val showLeaderDeclaredOption: Boolean = false,
    ) : TithingDeclarationBottomSheetUiState

    data class MemberFilterBottomSheet(
        val currentFilterFlow: StateFlow<TithingDeclarationStatType>,
        val onFilterSelected: (TithingDeclarationStatType) -> Unit,
        override val dismiss: () -> Unit,
    ) : TithingDeclarationBottomSheetUiState

    /**
     * The current sort may be null, but a selection is always a concrete sort, so this sheet
     * cannot clear it back to null.
     */
    data class SortBottomSheet(
        val currentSortFlow: StateFlow<TithingDeclarationSort?>,
        val onSortSelected: (TithingDeclarationSort) -> Unit,
        override val dismiss: () -> Unit,
    ) : TithingDeclarationBottomSheetUiState

    /**
     * The year list may hold null entries, and onYearSelected accepts null, so a null entry is
     * passed through as a choice.
     */
    data class YearFilterBottomSheet(
        val availableYearsFlow: StateFlow<List<Int?>>,
        val selectedYearFlow: StateFlow<Int?>,
        val onYearSelected: (Int?) -> Unit,
        override val dismiss: () -> Unit,
    ) : TithingDeclarationBottomSheetUiState
}

/**
 * The member filter sheet of the summaries: a choice sets [statTypeFlow] and closes the sheet.
 */
internal fun memberFilterBottomSheet(
    statTypeFlow: MutableStateFlow<TithingDeclarationStatType>,
    bottomSheetFlow: MutableStateFlow<TithingDeclarationBottomSheetUiState?>,
) = TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet(
    currentFilterFlow = statTypeFlow.asStateFlow(),
    onFilterSelected = {
        statTypeFlow.value = it
        bottomSheetFlow.value = null
    },
    dismiss = { bottomSheetFlow.value = null },
)

/**
 * The status filter sheet of the year trend tables, which always show one status, so the sheet
 * offers no "all" choice.
 */
internal fun tableStatusFilterBottomSheet(
    selectedStatusFlow: MutableStateFlow<TithingDeclarationSummaryType>,
    bottomSheetFlow: MutableStateFlow<TithingDeclarationBottomSheetUiState?>,
) = TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet(
    currentStatusFlow = selectedStatusFlow.asStateFlow(),
    onStatusSelected = { status ->
        status?.let { selectedStatusFlow.value = it }
        bottomSheetFlow.value = null
    },
    dismiss = { bottomSheetFlow.value = null },
    excludeAllOption = true,
    showLeaderDeclaredOption = true,
)
