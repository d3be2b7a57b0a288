/*
 * Picks the bottom sheet body from the sheet state: sort, year filter, status filter or member
 * filter, each drawn by its own content composable. Each branch sits in its own replace group, so
 * switching the sheet type replaces the old content's slots instead of reusing them.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class FilterBottomSheetContent(
    val uiState: TithingDeclarationBottomSheetUiState,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skipping happens only when changed masked with 0x11 equals 16 and the composer can skip;
        // changed 16 skips, while 17 or 0 renders.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tithingDeclarationBottomSheetUiState = uiState
            if (tithingDeclarationBottomSheetUiState is TithingDeclarationBottomSheetUiState.SortBottomSheet) {
                composer.startReplaceGroup(-1734636030)
                SortContent(tithingDeclarationBottomSheetUiState, composer, 0)
                composer.endReplaceGroup()
            } else if (tithingDeclarationBottomSheetUiState is TithingDeclarationBottomSheetUiState.YearFilterBottomSheet) {
                composer.startReplaceGroup(-1734632760)
                YearFilterContent(tithingDeclarationBottomSheetUiState, composer, 0)
                composer.endReplaceGroup()
            } else if (tithingDeclarationBottomSheetUiState is TithingDeclarationBottomSheetUiState.StatusFilterBottomSheet) {
                composer.startReplaceGroup(-1734629238)
                StatusFilterContent(tithingDeclarationBottomSheetUiState, composer, 0)
                composer.endReplaceGroup()
            } else {
                // Any subtype other than the four handled ones opens and closes an empty group to
                // keep groups balanced, then throws NoWhenBranchMatchedException.
                if (tithingDeclarationBottomSheetUiState !is TithingDeclarationBottomSheetUiState.MemberFilterBottomSheet) {
                    composer.startReplaceGroup(-1734638536)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-1734625654)
                MemberFilterContent(tithingDeclarationBottomSheetUiState, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
