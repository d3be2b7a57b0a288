/*
 * Builds the filter chip list: a year chip only when a year is selected, then a member filter chip
 * that is always present. Each chip's click opens its bottom sheet by writing it into the shared
 * bottomSheetFlow.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.finance.tithingdeclaration.stringId
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

internal class FilterChipsBuilder(
    private val bottomSheetFlow: MutableStateFlow<TithingDeclarationBottomSheetUiState?>,
    private val yearFilterBottomSheet: TithingDeclarationBottomSheetUiState.YearFilterBottomSheet,
    private val filterBottomSheetUiState: TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet,
) {
    suspend operator fun invoke(
        years: List<Int?>,
        year: Int?,
        type: TithingDeclarationStatType,
    ) = buildList {
        if (year != null) {
            // The first flag is true only when more than one year is available: years [2023] gives
            // false, [2022, 2023] gives true.
            add(
                FilterChipState(
                    years.size > 1,
                    false,
                    text = { year.toString() },
                    onClick = { bottomSheetFlow.value = yearFilterBottomSheet },
                )
            )
        }

        // Added unconditionally, so the list holds one chip when year is null and two otherwise.
        add(
            FilterChipState(
                true,
                false,
                text = { stringResource(type.stringId()) },
                onClick = { bottomSheetFlow.value = filterBottomSheetUiState },
            )
        )
    }
}
