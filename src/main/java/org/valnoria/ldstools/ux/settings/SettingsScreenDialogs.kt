/*
 * Picks a dialog renderer by the runtime type of the state, and is shared as
 * ComposableSingletonsSettingsScreen.dialog.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.dialog.CustomDialog
import org.valnoria.ldstools.ui.compose3.dialog.CustomDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs

/**
 * The is check smart-casts the state, so CustomDialog receives a CustomDialogUiState.
 */
internal object SettingsScreenDialogs {
    // App-specific dialogs first, everything else goes to the library dialogs
    val content: @Composable (DialogUiState<*>) -> Unit = {
        if (it is CustomDialogUiState) CustomDialog(it) else LibraryDialogs(it)
    }
}
