/*
 * Resets the shared dialog flow to null on each call, whatever dialog state it held; its body
 * matches the other ClearDialogFrom classes.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class ClearDialogFromMenuDelete(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
) : () -> Unit {
    override fun invoke() {
        dialogFlow.value = null
    }
}
