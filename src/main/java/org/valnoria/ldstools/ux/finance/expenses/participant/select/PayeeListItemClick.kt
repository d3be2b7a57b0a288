/*
 * Zero-argument click handler that pairs one participant with a callback and hands that
 * participant to the callback whenever it is invoked.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

internal class PayeeListItemClick(
    private val onPayeeClicked: (SelectParticipantViewModel.UiModel.Participant) -> Unit,
    private val payee: SelectParticipantViewModel.UiModel.Participant,
) : () -> Unit {
    override fun invoke() {
        onPayeeClicked(payee)
    }
}
