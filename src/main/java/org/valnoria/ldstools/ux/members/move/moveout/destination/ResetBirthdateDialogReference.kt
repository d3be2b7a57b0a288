/*
 * Turns the view model's resetBirthdateDialog into a function value that takes a BirthdateDialog,
 * which is the shape the cancel, confirm and reset helpers here expect.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

@Suppress("FunctionName")
internal fun ResetBirthdateDialogReference(
    viewModel: MoveOutFormDestinationViewModel
): (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit {
    return ResetBirthdateDialogReferenceImpl(viewModel)
}

private class ResetBirthdateDialogReferenceImpl(
    private val viewModel: MoveOutFormDestinationViewModel
) : (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit {
    override fun invoke(dialog: MoveOutFormDestinationViewModel.BirthdateDialog) {
        viewModel.resetBirthdateDialog(dialog)
    }
}
