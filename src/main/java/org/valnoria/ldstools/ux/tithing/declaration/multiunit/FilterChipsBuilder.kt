/*
 * Builds the chip row for the combined graph: a year chip when a year is selected, followed by a
 * member filter chip that is always present. Each chip's click publishes its bottom sheet state
 * into the shared bottom sheet flow, which makes the screen show that sheet.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.ui.compose.chip.FilterChipState

internal class FilterChipsBuilder(
    private val availableYears: List<Int>,
    private val bottomSheetFlow: MutableStateFlow<org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState?>,
    private val yearFilterBottomSheet: org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.YearFilterBottomSheet,
    private val filterBottomSheetUiState: org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
) {
    fun build(selectedYear: Int?, filter: org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType) = buildList {
        // The year chip is left out while no year is selected, for example when the year list is
        // empty. Its dropdown arrow shows only when there are at least two years.
        if (selectedYear != null) {
            add(
                FilterChipState(
                    showDropdown = availableYears.size > 1,
                    selected = false,
                    text = yearChipLabel(selectedYear),
                    onClick = { bottomSheetFlow.value = yearFilterBottomSheet },
                )
            )
        }

        add(
            FilterChipState(
                showDropdown = true,
                selected = false,
                text = filterTypeChipLabel(filter),
                onClick = { bottomSheetFlow.value = filterBottomSheetUiState },
            )
        )
    }
}
