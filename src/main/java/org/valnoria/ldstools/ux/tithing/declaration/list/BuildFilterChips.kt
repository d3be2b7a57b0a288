package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.ui.filter.FilterChipState

/**
 * The status chip always comes first and the filter type chip second.
 */
internal inline fun buildFilterChips(
    status: TithingDeclarationSummaryType,
    statType: TithingDeclarationStatType,
    bottomSheetFlow: MutableStateFlow<TithingDeclarationBottomSheetUiState>,
    statusFilterBottomSheet: TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet,
    filterBottomSheetUiState: TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
) = buildList {
    add(
        FilterChipState(
            show = true,
            isApplied = false,
            label = StatusChipLabel(status),
            onClick = { bottomSheetFlow.value = statusFilterBottomSheet },
        ),
    )
    // Only member-based statuses show the trailing icon on the filter chip; DECLARED_BY_BISHOP
    // hides it.
    val isMemberBasedStatus = status != TithingDeclarationSummaryType.DECLARED_BY_BISHOP
    add(
        FilterChipState(
            show = true,
            isApplied = false,
            label = FilterTypeChipLabel(statType),
            showTrailingIcon = isMemberBasedStatus,
            onClick = { bottomSheetFlow.value = filterBottomSheetUiState },
        ),
    )
}
