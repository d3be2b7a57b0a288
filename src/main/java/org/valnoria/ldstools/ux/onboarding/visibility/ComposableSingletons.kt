/*
 * Holds shared composable lambdas for dialogs, empty content and snackbars; since they live in an
 * object, callers reuse the same function instances.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

import org.valnoria.ldstools.ui.compose3.dialog.ClickableMessageDialog
import org.valnoria.ldstools.ux.photo.compose.ClickableMessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs

object ComposableSingletons {
    /**
     * Sends clickable-message dialog states to their own renderer. Every other dialog state type
     * falls through to LibraryDialogs.
     */
    internal val dialog: @Composable (DialogUiState<*>) -> Unit = { uiState ->
        when (uiState) {
            is ClickableMessageDialogUiState -> {
                ClickableMessageDialog(dialogUiState = uiState)
            }

            else -> LibraryDialogs(uiState = uiState)
        }
    }

    internal val emptyContent: @Composable () -> Unit = {}

    internal val snackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(snackbarData)
    }
}
