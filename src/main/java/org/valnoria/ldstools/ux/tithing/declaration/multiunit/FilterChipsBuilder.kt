package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.core.ui.filter.FilterChipState

internal class FilterChipsBuilder(
    private val availableYears: List<Int>,
    private val bottomSheetFlow: MutableStateFlow<Any?>,
    private val yearFilterBottomSheet: org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.YearFilterBottomSheet,
    private val filterBottomSheetUiState: org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
) {
    /**
     * The year chip comes first and only when a year is selected; the filter chip is always added
     * last.
     */
    fun build(selectedYear: Int?, filter: org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType) = buildList {
        if (selectedYear != null) {
            add(
                FilterChipState(
                    isSelected = availableYears.size > 1,
                    isEnabled = false,
                    label = yearChipLabel(selectedYear),
                    onToggle = { bottomSheetFlow.value = yearFilterBottomSheet },
                )
            )
        }

        add(
            FilterChipState(
                isSelected = true,
                isEnabled = false,
                label = filterTypeChipLabel(filter),
                onToggle = MemberFilterSelectAction(bottomSheetFlow, filterBottomSheetUiState, 0),
            )
        )
    }
}
