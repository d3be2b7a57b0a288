/*
 * Builds a no-argument function that calls onDiscardConfirmed on the given view model each time it
 * is invoked.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

@Suppress("FunctionName")
internal fun ConfirmDiscardAction(viewModel: MoveOutFormDestinationViewModel): () -> Unit {
    return ConfirmDiscardActionImpl(viewModel)
}

private class ConfirmDiscardActionImpl(private val viewModel: MoveOutFormDestinationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDiscardConfirmed()
    }
}
