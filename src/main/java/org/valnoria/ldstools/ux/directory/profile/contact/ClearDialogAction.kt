/*
 * Closes whatever dialog is showing by sending null through the dialog callback when invoked.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class ClearDialogAction(
    private val sendDialog: (DialogUiState<*>?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendDialog(null)
    }
}
