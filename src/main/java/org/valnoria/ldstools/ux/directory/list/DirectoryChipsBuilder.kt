/*
 * Turns the current sort, active filters and unit info into the chip row for the directory list.
 * The sort chip always comes first, and a filter chip follows when the unit qualifies. Clicking
 * either chip only sets its shared bottom-sheet flag to true, so the sheets open wherever those
 * flows are collected.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.directory.DirectoryUnitInfo
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SortAscending
import org.valnoria.ldstools.ui.icons.filled.SortDescending

class DirectoryChipsBuilder(
    private val showSortBottomSheetFlow: MutableStateFlow<Boolean>,
    private val showFilterBottomSheetFlow: MutableStateFlow<Boolean>,
) {
    suspend operator fun invoke(
        sort: DirectorySort,
        filters: List<DirectoryFilter>,
        info: DirectoryUnitInfo,
    ): List<FilterChipState> = buildList {
        // The sort chip is never marked selected. Its arrow icon follows sort.ascending, and its
        // label is resolved later, inside composition.
        this += FilterChipState(
            showDropdown = true,
            selected = false,
            text = { SortChipLabel(sort)() },
            leadingIcon = if (sort.ascending) AppIcons.Filled.SortAscending else AppIcons.Filled.SortDescending,
            onClick = ShowSortBottomSheetAction(showSortBottomSheetFlow),
        )
        // The filter chip is only offered for ecclesiastical units
        if (info.type == DirectoryUnitType.ECCLESIASTICAL) {
            // Shown as selected whenever at least one filter is active.
            this += FilterChipState(
                showDropdown = true,
                selected = filters.isNotEmpty(),
                text = { FilterChipLabel(filters)() },
                onClick = ShowFilterBottomSheetAction(showFilterBottomSheetFlow),
            )
        }
    }
}
