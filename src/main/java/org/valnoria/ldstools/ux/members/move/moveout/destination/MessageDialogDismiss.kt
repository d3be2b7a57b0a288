/*
 * Dismisses a message dialog by clearing it in the view model, then closes the screen when the
 * dialog is marked to exit.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.navigation.NavController

private class MessageDialogDismiss(
    private val viewModel: MoveOutFormDestinationViewModel,
    private val dialog: MoveOutFormDestinationViewModel.Dialog,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The reset runs before any pop, so the dialog is cleared even when the screen closes.
        viewModel.resetMessageDialog(dialog)
        // Some dialogs close the screen once dismissed
        if (dialog.exit) {
            navController.popBackStack()
        }
    }
}
