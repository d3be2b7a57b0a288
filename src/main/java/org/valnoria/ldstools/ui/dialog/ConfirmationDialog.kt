/*
 * Shows an alert dialog whose confirm button stays disabled until the user switches on a consent
 * toggle in the dialog body. The first overload keeps the consent flag and wires the callbacks.
 * The second adapts a ConfirmationDialogUiState to the first. The dismiss button calls
 * dismissDialog. Closing from outside the buttons calls onDismissRequest, or does nothing when it
 * is null.
 */
package org.valnoria.ldstools.ui.dialog

import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Button labels are composable lambdas, so they are evaluated during composition inside each
 * button's content.
 */
@Composable
fun ConfirmationDialog(
    onConfirmed: () -> Unit,
    dismissDialog: () -> Unit,
    onDismissRequest: (() -> Unit)?,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    dismissText: @Composable () -> String,
    confirmationText: @Composable () -> String,
) {
    // Consent starts false each time the dialog enters composition, so a reopened dialog must be
    // toggled again.
    var consent by remember { mutableStateOf(false) }
    // Wraps the nullable callback into the non-null lambda AlertDialog needs, keyed on the
    // callback so a new one rebuilds the wrapper.
    val onDismiss = remember<() -> Unit>(onDismissRequest) { { onDismissRequest?.invoke() } }
    // The whole list item is toggleable, and the switch passes a null onCheckedChange. The switch
    // therefore only mirrors consent, and taps anywhere on the row flip it through one handler.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // Confirmation is only possible after the user has toggled consent
            TextButton(onClick = onConfirmed, enabled = consent) {
                Text(confirmationText())
            }
        },
        dismissButton = {
            TextButton(onClick = dismissDialog) {
                Text(dismissText())
            }
        },
        title = title,
        text = {
            val modifier = Modifier.toggleable(
                value = consent,
                onValueChange = { consent = it }
            )
            ListItem(
                headlineContent = text,
                modifier = modifier,
                trailingContent = {
                    Switch(
                        checked = consent,
                        onCheckedChange = null,
                    )
                }
            )
        }
    )
}

/**
 * The dialog for a ConfirmationDialogUiState: confirming passes null to onConfirm, the dismiss
 * button calls onDismiss.
 */
@Composable
fun ConfirmationDialog(dialogUiState: ConfirmationDialogUiState) {
    ConfirmationDialog(
        onConfirmed = { dialogUiState.onConfirm(null) },
        dismissDialog = dialogUiState.onDismiss,
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title,
        text = dialogUiState.text,
        dismissText = dialogUiState.dismissButtonText,
        confirmationText = dialogUiState.confirmButtonText,
    )
}
