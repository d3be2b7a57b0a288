/*
 * Builds a no-argument function that calls onDiscardDialogDismissed on the given view model each
 * time it is invoked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

@Suppress("FunctionName")
internal fun DismissDiscardDialogAction(viewModel: MoveOutFormDestinationViewModel): () -> Unit {
    return DismissDiscardDialogActionImpl(viewModel)
}

private class DismissDiscardDialogActionImpl(private val viewModel: MoveOutFormDestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDiscardDialogDismissed()
    }
}
