/*
 * Turns the current summary type and stat type into the two filter chips shown above the table,
 * with the status chip first and the stat type chip second. It is called on each change of either
 * value. Each chip's click writes its pre-built bottom sheet into the shared flow that the use
 * case exposes.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

// Builds the status and stat type chips; clicking a chip opens its bottom sheet
class FilterChipsTransform(
    private val bottomSheetFlow: MutableStateFlow<TithingDeclarationBottomSheetUiState?>,
    private val statusFilterBottomSheet: TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet,
    private val filterBottomSheetUiState: TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
) {
    operator fun invoke(
        type: TithingDeclarationSummaryType,
        filter: TithingDeclarationStatType,
    ): List<FilterChipState> = buildList {
        // The label is a composable lambda, so the text is resolved during composition, not when
        // the list is built.
        add(
            FilterChipState(
                true,
                false,
                StatusChipLabel(type),
                onClick = { bottomSheetFlow.value = statusFilterBottomSheet },
            ),
        )

        add(
            FilterChipState(
                true,
                false,
                FilterChipLabel(filter),
                onClick = { bottomSheetFlow.value = filterBottomSheetUiState },
            ),
        )
    }
}
