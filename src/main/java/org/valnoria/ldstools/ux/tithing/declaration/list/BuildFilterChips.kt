/*
 * Builds the two chips shown above the declaration table: status first, then member filter, and
 * neither is marked selected. A chip click only writes its prebuilt bottom sheet state into the
 * shared bottomSheetFlow, so whoever collects that flow decides how the sheet opens. Both labels
 * are composable lambdas that resolve their strings when the chip is drawn.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

internal inline fun buildFilterChips(
    status: TithingDeclarationSummaryType,
    statType: TithingDeclarationStatType,
    bottomSheetFlow: MutableStateFlow<TithingDeclarationBottomSheetUiState?>,
    statusFilterBottomSheet: TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet,
    filterBottomSheetUiState: TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
) = buildList {
    // The status chip shows its dropdown for every status.
    add(
        FilterChipState(
            showDropdown = true,
            selected = false,
            text = StatusChipLabel(status),
            onClick = { bottomSheetFlow.value = statusFilterBottomSheet },
        ),
    )
    // Only member-based statuses show the dropdown on the filter chip; DECLARED_BY_BISHOP
    // hides it.
    val isMemberBasedStatus = status != TithingDeclarationSummaryType.DECLARED_BY_BISHOP
    add(
        FilterChipState(
            showDropdown = isMemberBasedStatus,
            selected = false,
            text = FilterTypeChipLabel(statType),
            onClick = { bottomSheetFlow.value = filterBottomSheetUiState },
        ),
    )
}
