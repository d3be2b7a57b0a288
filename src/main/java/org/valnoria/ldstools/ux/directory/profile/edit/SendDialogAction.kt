/*
 * Exposes the shared dialog state flow as a callback, so any caller can show, swap or clear the
 * dialog.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Replaces the current dialog with the given state; passing null dismisses any open dialog.
 */
internal class SendDialogAction(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>
) : (DialogUiState<*>?) -> Unit {
    override fun invoke(dialogUiState: DialogUiState<*>?) {
        // Setting a value equal to the current one emits nothing new.
        dialogFlow.value = dialogUiState
    }
}
