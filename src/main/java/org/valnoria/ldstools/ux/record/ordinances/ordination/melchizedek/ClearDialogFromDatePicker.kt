/*
 * A no-argument callback that sets the shared dialog flow to null, whatever DialogUiState it held;
 * DatePickerDialogOpener passes it to the date picker state.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class ClearDialogFromDatePicker(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
) : () -> Unit {
    override fun invoke() {
        dialogFlow.value = null
    }
}
