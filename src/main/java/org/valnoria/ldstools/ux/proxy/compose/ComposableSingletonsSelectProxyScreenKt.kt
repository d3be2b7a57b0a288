/*
 * Turns a dialog UI state into the dialog that shows it. Progress states become a progress dialog
 * that the user cannot dismiss, and every other state goes to the shared library dialog handler.
 * An empty composable is also kept here.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialog
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState

object `ComposableSingletons$SelectProxyScreenKt` {
    /**
     * The branch depends on the runtime type: ProgressIndicatorDialogUiState takes the first
     * branch, and any other subtype goes to LibraryDialogs. The optional title function is invoked
     * only when it is present, otherwise null is passed.
     */
    internal val lambda_1: @Composable (DialogUiState<*>) -> Unit = { it: DialogUiState<*> ->
        if (it is ProgressIndicatorDialogUiState) {
            // Progress dialog that cannot be dismissed by back press or outside click
            ProgressIndicatorDialog(
                title = it.title?.invoke(),
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                ),
            )
        } else {
            LibraryDialogs(it)
        }
    }

    /**
     * Renders nothing, which fills a composable slot without adding content.
     */
    internal val lambda_2: @Composable () -> Unit = {
    }
}
