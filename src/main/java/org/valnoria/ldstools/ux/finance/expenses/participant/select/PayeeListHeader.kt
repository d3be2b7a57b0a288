/*
 * Renders one header row of a paged payee list by reading the entry at its stored index from the
 * LazyPagingItems and showing that entry's text in a TextHeader spanning the full width.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.ldstools.ui.compose3.TextHeader

internal class PayeeListHeader(
    private val payees: LazyPagingItems<SelectParticipantViewModel.UiModel>,
    private val index: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The cast throws when the entry at this index is a null placeholder or any non-Header
        // model, so this class may only be used at positions holding a loaded Header.
        val header = payees[index] as SelectParticipantViewModel.UiModel.Header
        TextHeader(
            text = header.text,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
