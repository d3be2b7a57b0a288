/*
 * Wraps an actions holder as a no-argument click callback that forwards to its commitment-help
 * handler.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

private class RecordDetailsCommitmentHelpClick(private val uiStateActions: CovenantPathDetailsActionsUiState) :
    () -> Unit {
    override fun invoke() {
        uiStateActions.onCommitmentHelpClicked()
    }
}
