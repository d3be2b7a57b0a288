/*
 * Single-argument callback that accepts a Participant and ignores it without doing anything.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

internal object ExpenseCategoryPreviewParticipantClick : (SelectParticipantViewModel.UiModel.Participant) -> Unit {
    override fun invoke(it: SelectParticipantViewModel.UiModel.Participant) {
    }
}
