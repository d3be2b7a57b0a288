/*
 * Renders one participant row of the paged payee list by fetching the entry at its index and
 * showing its participant through Payee at full width. The row is clickable, and a tap goes
 * through PayeeListItemClick, which passes this entry to onPayeeClicked.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

internal class PayeeListItem(
    private val payees: LazyPagingItems<SelectParticipantViewModel.UiModel>,
    private val index: Int,
    private val onPayeeClicked: (SelectParticipantViewModel.UiModel.Participant) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The cast fails on a null placeholder or a non-Participant entry, so this class must only
        // be used where a Participant is loaded.
        val participant = payees[index] as SelectParticipantViewModel.UiModel.Participant
        Payee(
            participant = participant.participant,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = PayeeListItemClick(onPayeeClicked, participant))
        )
    }
}
