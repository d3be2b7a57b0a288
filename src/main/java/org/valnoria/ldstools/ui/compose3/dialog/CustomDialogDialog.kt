/*
 * Shows a Material 3 AlertDialog built from optional title, body, button texts and callbacks,
 * leaving out each slot whose inputs are null. The second overload reads a CustomDialogUiState and
 * passes its values to the first.
 */
package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Button labels default to the ok and cancel string resources, resolved during composition, so
 * passing null hides that button.
 */
@Composable
fun CustomDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    content: @Composable (() -> Unit)? = null,
    confirmButtonText: String? = stringResource(R.string.ok),
    onConfirmButtonClicked: (() -> Unit)? = null,
    dismissButtonText: String? = stringResource(R.string.cancel),
    onDismissButtonClicked: (() -> Unit)? = null,
) {
    // Runs on every recomposition; a dialog with neither title nor body would have nothing to
    // show.
    if (title == null && content == null) throw IllegalArgumentException("Title or Content is required (if visible)")

    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            if (onConfirmButtonClicked != null && confirmButtonText != null) {
                // A button appears only when both its text and its callback are non-null.
                TextButton(onClick = { onConfirmButtonClicked() }) {
                    Text(text = confirmButtonText)
                }
            }
        },
        dismissButton = {
            if (onDismissButtonClicked != null && dismissButtonText != null) {
                TextButton(onClick = { onDismissButtonClicked() }) {
                    Text(text = dismissButtonText)
                }
            }
        },
        title = title?.let {
            {
                // A non-null title is wrapped in a full-width Row so it is centred; with a null
                // title the slot gets null and no title area is drawn.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = title)
                }
            }
        },
        text = content?.let {
            {
                content()
            }
        },
    )
}

@Composable
fun CustomDialog(
    dialogUiState: CustomDialogUiState
) {
    CustomDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title(),
        content = dialogUiState.content,
        confirmButtonText = dialogUiState.confirmButtonText(),
        onConfirmButtonClicked = { dialogUiState.onConfirm?.invoke(Unit) },
        dismissButtonText = dialogUiState.dismissButtonText(),
        onDismissButtonClicked = dialogUiState.onDismiss,
    )
}
