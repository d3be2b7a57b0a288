/*
 * A function object that closes the edit-email dialog by clearing the dialog flow it shares with
 * whatever displays that dialog.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class CloseEditEmailDialogAction(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
) : () -> Unit {
    /**
     * Setting the shared dialog flow to null hides whichever dialog is currently shown.
     */
    override fun invoke() {
        dialogFlow.value = null
    }
}
