/*
 * Renders a Material 3 alert dialog whose text area ends with a tappable "don't show this again"
 * row, and passes that checkbox choice to the confirm callback. The second overload unpacks an
 * OptionalDialogUiState into the first, evaluating its title and button-text members and wrapping
 * its onConfirm. The checkbox value lives only in remembered composition state, so it starts at
 * false whenever the dialog enters composition.
 */
package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R

/**
 * Shows a dialog that allows the user to choose not to show a dialog again.
 */
@Composable
fun OptionalMessageDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    confirmButtonText: String? = stringResource(R.string.ok),
    onConfirmButtonClicked: ((Boolean) -> Unit)? = null,
    dismissButtonText: String? = stringResource(R.string.cancel),
    onDismissButtonClicked: (() -> Unit)? = null
) {
    // Throws IllegalArgumentException when both are null; with only a title, no checkbox row is
    // drawn and confirm always reports false.
    require(title != null || content != null) { "Title or Content is required (if visible)" }
    var doNotShowAgain by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (onConfirmButtonClicked != null && confirmButtonText != null) {
                // The lambda reads doNotShowAgain when clicked, not when remembered, so it reports
                // the current checkbox value even though it is only rebuilt when the callback
                // changes.
                val confirm = remember(
                    onConfirmButtonClicked
                ) { { onConfirmButtonClicked(doNotShowAgain) } }
                TextButton(confirm) {
                    Text(confirmButtonText)
                }
            }
        },
        dismissButton = {
            if (onDismissButtonClicked != null && dismissButtonText != null) {
                // Either a null callback or a null text hides this button, so the default Cancel
                // text alone never shows it.
                val confirm = remember(
                    onDismissButtonClicked
                ) { { onDismissButtonClicked() } }
                TextButton(confirm) {
                    Text(dismissButtonText)
                }
            }
        },
        icon = icon,
        title = title?.let { { Text(title) } },
        text = content?.let {
            {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                    content()

                    // The whole row toggles the flag, giving a larger touch target than the
                    // checkbox alone.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { doNotShowAgain = !doNotShowAgain }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(stringResource(R.string.dont_show_this_again), modifier = Modifier.weight(1f))
                        // A null onCheckedChange leaves taps to the enclosing clickable row, so
                        // each tap toggles the value only once.
                        Checkbox(doNotShowAgain, null)
                    }
                }
            }
        },
    )
}

/**
 * Adapts a state holder to the overload above; title, confirmButtonText and dismissButtonText are
 * invoked on each recomposition.
 */
@Composable
fun OptionalMessageDialog(
    dialogUiState: OptionalDialogUiState,
) {
    dialogUiState.apply {
        // Keyed on the state object, so a new OptionalDialogUiState instance yields a fresh
        // wrapper that calls its own onConfirm.
        val onConfirmClicked = remember(dialogUiState) { { doNotShowAgain: Boolean -> dialogUiState.onConfirm(doNotShowAgain) } }
        OptionalMessageDialog(
            onDismissRequest = onDismissRequest,
            title = title(),
            content = content,
            icon = icon,
            confirmButtonText = confirmButtonText(),
            onConfirmButtonClicked = onConfirmClicked,
            dismissButtonText = dismissButtonText(),
            onDismissButtonClicked = onDismiss,
        )
    }
}
