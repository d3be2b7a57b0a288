/*
 * Shows a Material 3 alert dialog whose body text responds to taps, with an optional title, icon
 * and confirm and dismiss buttons. The main overload fills each dialog slot from its parameters,
 * and the second overload maps a ClickableMessageDialogUiState onto it.
 */
package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.photo.compose.ClickableMessageDialogUiState

/**
 * Each button appears only when both its label and its handler are non-null. The labels default to
 * string resources, so passing only a handler is enough to show a button.
 */
@Composable
fun ClickableMessageDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    text: AnnotatedString? = null,
    onTextClick: () -> Unit,
    icon: @Composable (() -> Unit)? = null,
    confirmButtonText: String? = stringResource(R.string.ok),
    onConfirmButtonClicked: (() -> Unit)? = null,
    dismissButtonText: String? = stringResource(R.string.cancel),
    onDismissButtonClicked: (() -> Unit)? = null,
) {
    // Throws IllegalArgumentException during composition when both title and text are null,
    // because the dialog would otherwise show nothing but buttons.
    require((title == null && text == null).not()) { "Title or Text is required (if visible)" }

    // onDismissRequest is a separate path from the dismiss button, so a caller may need to handle
    // both.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            if (onConfirmButtonClicked != null && confirmButtonText != null) {
                TextButton(
                    onClick = { onConfirmButtonClicked() },
                    content = { Text(text = confirmButtonText) },
                )
            }
        },
        dismissButton = {
            if (onDismissButtonClicked != null && dismissButtonText != null) {
                TextButton(
                    onClick = { onDismissButtonClicked() },
                    content = { Text(text = dismissButtonText) },
                )
            }
        },
        icon = icon,
        title = title?.let { { Text(text = it, style = MaterialTheme.typography.headlineSmall) } },
        text = text?.let {
            {
                // ClickableText passes the tapped character offset, which is ignored here. A tap
                // anywhere in the text calls onTextClick, whatever span or annotation was hit.
                ClickableText(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium,
                    onClick = { onTextClick() },
                )
            }
        },
    )
}

/**
 * onConfirmButtonClicked is always non-null here, so the confirm button shows whenever
 * confirmText() returns non-null.
 */
@Composable
fun ClickableMessageDialog(
    dialogUiState: ClickableMessageDialogUiState,
) {
    // Adapts the UI state to the main overload. onConfirm takes a Unit argument, so it is wrapped
    // in a no-arg lambda. The state has no title or icon.
    ClickableMessageDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        text = dialogUiState.message(),
        onTextClick = dialogUiState.onLinkClick,
        confirmButtonText = dialogUiState.confirmText(),
        onConfirmButtonClicked = { dialogUiState.onConfirm(Unit) },
        dismissButtonText = dialogUiState.dismissText(),
        onDismissButtonClicked = dialogUiState.onDismiss,
    )
}
