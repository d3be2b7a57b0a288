/*
 * Closes whatever dialog is showing by writing null into the shared dialog state flow.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class ClearDialogAction(private val dialogFlow: MutableStateFlow<DialogUiState<*>?>) : () -> Unit {
    override fun invoke() {
        dialogFlow.value = null
    }
}
