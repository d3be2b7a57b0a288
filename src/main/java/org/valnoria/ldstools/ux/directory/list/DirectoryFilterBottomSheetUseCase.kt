/*
 * Turns the repository's stored directory filters into the state for the filter bottom sheet.
 * invoke maps each emission of the stored filter set to one Filter option per DirectoryFilter
 * entry and exposes the list as a state flow in the caller's scope. Clicks go back to the
 * repository through toggleFilter, so the list changes only when the repository flow emits again.
 */
package org.valnoria.ldstools.ux.directory.list

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.mobile.ext.stateInDefault

class DirectoryFilterBottomSheetUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        showFilterBottomSheetFlow: MutableStateFlow<Boolean>,
        showBottomSheet: (Boolean) -> Unit,
    ): DirectoryFilterBottomSheetUiState {
        val filtersFlow = directoryRepository.getDirectoryFiltersFlow()
            .mapLatest { filters ->
                buildList {
                    // Order follows the DirectoryFilter entries. With two entries and only the
                    // second stored, the list is [Filter(first, false), Filter(second, true)].
                    for (filter in DirectoryFilter.entries) {
                        add(
                            DirectoryFilterUiModel.Filter(
                                filter = filter,
                                selected = filters.contains(filter)
                            )
                        )
                    }
                }
            }

        // The caller's show flow is passed through unchanged. Dismissing only calls
        // showBottomSheet(false) and leaves updating that flow to the callback.
        return DirectoryFilterBottomSheetUiState(
            showBottomSheetFlow = showFilterBottomSheetFlow,
            filterOptionsFlow = filtersFlow.stateInDefault(scope = coroutineScope, initialValue = emptyList()),
            onClick = { filter -> toggleFilter(filter) },
            dismissBottomSheet = { showBottomSheet(false) },
        )
    }

    /**
     * All clears every stored filter, while Filter toggles just its own entry. Nothing is
     * returned, and the new selection arrives through the repository flow.
     */
    private fun toggleFilter(filter: DirectoryFilterUiModel) {
        if (filter is DirectoryFilterUiModel.All) {
            directoryRepository.clearDirectoryFiltersAsync()
        } else if (filter is DirectoryFilterUiModel.Filter) {
            directoryRepository.toggleDirectoryFilterAsync(filter.filter)
        }
    }
}
