package org.valnoria.ldstools.ux.photo.compose

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.dialog.ClickableMessageDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs

// Shows the app's clickable message dialog, or falls back to the library's dialogs
internal val clickableMessageOrLibraryDialog: @Composable (DialogUiState<*>) -> Unit = {
    if (it is ClickableMessageDialogUiState) {
        // Only the app's own clickable message state is handled here.
        ClickableMessageDialog(it)
    } else {
        // Every other dialog state is left to the library's dialogs.
        LibraryDialogs(it)
    }
}
