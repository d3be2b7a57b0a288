/*
 * Shows a message dialog by replacing the shared dialog flow's value, so any dialog already
 * present is overwritten rather than queued.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

internal class MessageDialogSetter(private val dialogFlow: MutableStateFlow<DialogUiState<*>?>) : (MessageDialogUiState) -> Unit {
    override fun invoke(dialog: MessageDialogUiState) {
        dialogFlow.value = dialog
    }
}
