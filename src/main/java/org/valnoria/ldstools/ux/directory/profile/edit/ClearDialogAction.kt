/*
 * Dismisses whatever dialog is showing by setting the shared dialog state flow, whatever its
 * payload type, to null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class ClearDialogAction(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>
): () -> Unit {
    override fun invoke() {
        dialogFlow.value = null
    }
}
