/*
 * Keeps a SelectParticipantUiState and, when invoked as a composable with padding values, renders
 * SelectPayee from that state under a modifier built from sizeForLarge followed by the supplied
 * padding.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeForLarge

internal class ExpenseCategoryPreviewPayeeContent(
    private val uiState: SelectParticipantUiState,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The padding passed in is applied after sizeForLarge in the modifier chain.
        SelectPayee(
            uiState = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(padding)
        )
    }
}
