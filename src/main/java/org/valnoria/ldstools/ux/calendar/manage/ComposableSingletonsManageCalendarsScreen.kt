/*
 * Supplies two reusable composable lambdas. The first picks how to draw a dialog state: a
 * ProgressIndicatorDialog for progress states, or LibraryDialogs for any other state. The second
 * draws nothing.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState

/**
 * Factory for Composable functions in package [org.valnoria.ldstools.ux.calendar.manage]
 */
object ComposableSingletonsManageCalendarsScreen {
    internal val `lambda-1`: @Composable (DialogUiState<*>) -> Unit =
        @Composable { dialogUiState: DialogUiState<*> ->
            if (dialogUiState is ProgressIndicatorDialogUiState) {
                // The title is an optional function. When it is null, the dialog falls back to an
                // empty string rather than failing.
                ProgressIndicatorDialog(dialogUiState.title?.invoke().orEmpty())
            } else {
                LibraryDialogs(dialogUiState)
            }
        }
    /**
     * An empty composable, for slots that must take content but should show nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        @Composable {}
}
