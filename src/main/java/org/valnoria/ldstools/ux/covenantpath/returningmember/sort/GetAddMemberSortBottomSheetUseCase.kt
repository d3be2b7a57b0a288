/*
 * Builds the state for the returning-member sort bottom sheet from one mutable selected sort. The
 * options flow and the selected-item flow are both derived from that value with mapLatest, and
 * both click callbacks write back into it, so each tap re-emits the options. Sheet visibility and
 * dismissal are passed through from the caller.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember.sort

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.ux.directory.list.DirectorySortBottomSheetUseCase
import org.valnoria.mobile.ext.stateInDefault

class GetAddMemberSortBottomSheetUseCase {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CoroutineScope,
        initialSort: DirectorySort,
        bottomSheetVisibleFlow: StateFlow<Boolean>,
        onDismissBottomSheet: () -> Unit,
    ): AddReturningMemberSortBottomSheetUiState {
        // Single source of truth for the sheet; only the click lambdas below write to it.
        val selectedSortFlow = MutableStateFlow(initialSort)
        // One option per sort group; the group holding the current sort is marked selected and keeps its direction
        val sortOptionsFlow = selectedSortFlow.mapLatest { sort ->
            listOf(
                AddReturningMemberSortUiModel(
                    sort = if (sort in DirectorySortBottomSheetUseCase.HOUSEHOLD_SORT) sort else DirectorySort.HOUSEHOLD_ASC,
                    selected = sort in DirectorySortBottomSheetUseCase.HOUSEHOLD_SORT,
                ),
                AddReturningMemberSortUiModel(
                    sort = if (sort in DirectorySortBottomSheetUseCase.NAME_SORT) sort else DirectorySort.NAME_ASC,
                    selected = sort in DirectorySortBottomSheetUseCase.NAME_SORT,
                ),
            )
        }.stateInDefault(scope, listOf())
        // The selected-item flow always marks the current sort as selected and starts as null.
        return AddReturningMemberSortBottomSheetUiState(
            bottomSheetVisibleFlow,
            selectedSortFlow.mapLatest { AddReturningMemberSortUiModel(sort = it, selected = true) }.stateInDefault(scope, null),
            sortOptionsFlow,
            { sort ->
                val toggledSort = if (sort.selected) {
                    // Tapping the group already in use flips its direction, e.g. NAME_ASC becomes
                    // NAME_DESC.
                    toggleSort(sort.sort)
                } else {
                    // Tapping the other group uses that option's carried sort, its ascending
                    // default, e.g. NAME_DESC becomes HOUSEHOLD_ASC.
                    sort.sort
                }
                selectedSortFlow.value = toggledSort
            },
            { sort ->
                val toggledSort = toggleSort(sort.sort)
                // This callback flips direction whether or not the option is selected.
                selectedSortFlow.value = toggledSort
            },
            { onDismissBottomSheet() },
        )
    }

    /**
     * Maps each sort to the opposite direction within its group; the when must cover every
     * DirectorySort value.
     */
    private fun toggleSort(sort: DirectorySort) = when (sort) {
        DirectorySort.HOUSEHOLD_ASC -> DirectorySort.HOUSEHOLD_DESC
        DirectorySort.HOUSEHOLD_DESC -> DirectorySort.HOUSEHOLD_ASC
        DirectorySort.NAME_ASC -> DirectorySort.NAME_DESC
        DirectorySort.NAME_DESC -> DirectorySort.NAME_ASC
        DirectorySort.BIRTHDAY_ASC -> DirectorySort.BIRTHDAY_DESC
        DirectorySort.BIRTHDAY_DESC -> DirectorySort.BIRTHDAY_ASC
    }
}
