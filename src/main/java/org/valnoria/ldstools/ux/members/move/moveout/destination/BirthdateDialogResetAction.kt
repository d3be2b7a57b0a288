/*
 * Wraps a reset callback and a BirthdateDialog into a no-argument function, so a caller can reset
 * that dialog without holding either value.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

@Suppress("FunctionName")
internal fun BirthdateDialogResetAction(
    resetDialog: (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit,
    birthdateDialog: MoveOutFormDestinationViewModel.BirthdateDialog
): () -> Unit {
    return BirthdateDialogResetActionImpl(resetDialog, birthdateDialog)
}

/**
 * Both values are kept as fields, and invoke forwards them to the callback on every call.
 */
private class BirthdateDialogResetActionImpl(
    private val resetDialog: (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit,
    private val birthdateDialog: MoveOutFormDestinationViewModel.BirthdateDialog
) : () -> Unit {
    override fun invoke() {
        resetDialog(birthdateDialog)
    }
}
