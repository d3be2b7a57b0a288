/*
 * Chooses which composable draws a dialog from the runtime type of its state: the library's own
 * state types all go to LibraryDialogs, and the optional and confirmation states go to their own
 * dialogs.
 */
package org.valnoria.ldstools.ui.dialog

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.dialog.OptionalDialogUiState
import org.valnoria.ldstools.ui.compose3.dialog.OptionalMessageDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

@Composable
fun HandleDialog(dialogUiState: DialogUiState<*>) {
    // The first matching branch wins, and a state of any other type falls to else and draws
    // nothing, without error, so a new state type shows no dialog until it is listed here.
    when (dialogUiState) {
        is InputDialogUiState,
        is MessageDialogUiState,
        is RadioDialogUiState,
        is MenuOptionsDialogUiState,
        is ProgressIndicatorDialogUiState,
        is DatePickerDialogUiState,
        is DateRangePickerDialogUiState,
            -> LibraryDialogs(dialogUiState)

        is OptionalDialogUiState -> OptionalMessageDialog(dialogUiState = dialogUiState)

        is ConfirmationDialogUiState -> ConfirmationDialog(dialogUiState)

        else -> {}
    }
}
