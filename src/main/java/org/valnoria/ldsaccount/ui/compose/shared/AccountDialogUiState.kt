/*
 * Keeps the sign-in screens' current dialog in a MutableStateFlow and draws it. showMessageDialog
 * and dismissDialog write the flow, and SignInHandleDialogUiState collects it and picks the
 * AlertDialog by the state's type. Only one dialog exists at a time, because a new value replaces
 * the old one and null hides it. The message dialog's close handler clears the flow itself, so the
 * caller's onDismissRequest runs after the dialog is gone.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A dialog the sign-in screens show; T is the value passed back on confirm.
 */
interface AccountDialogUiState<T> {
    /**
     * Null means the dialog has no confirm or dismiss action of its own; onDismissRequest is never
     * null and serves as the fallback close.
     */
    val onConfirm: ((T) -> Unit)?
    val onDismiss: (() -> Unit)?
    val onDismissRequest: () -> Unit
}

/**
 * A message with one OK button; OK and a dismiss request both close it.
 */
data class AccountMessageDialogUiState(
    val text: @Composable () -> String,
    override val onConfirm: ((Unit) -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : AccountDialogUiState<Unit>

/**
 * Shows text in a message dialog; closing it clears the dialog, then runs onDismissRequest.
 */
fun showMessageDialog(
    dialogUiStateFlow: MutableStateFlow<AccountDialogUiState<*>?>,
    text: @Composable () -> String,
    onDismissRequest: () -> Unit = {},
) {
    // Replacing the value drops any dialog shown before without running that dialog's
    // onDismissRequest.
    dialogUiStateFlow.value = AccountMessageDialogUiState(
        text = text,
        onDismissRequest = {
            dismissDialog(dialogUiStateFlow)
            onDismissRequest()
        },
    )
}

fun dismissDialog(dialogUiStateFlow: MutableStateFlow<AccountDialogUiState<*>?>) {
    dialogUiStateFlow.value = null
}

/**
 * Draws the dialog the flow holds, or nothing while it holds null.
 */
@Composable
fun SignInHandleDialogUiState(uiStateFlow: StateFlow<AccountDialogUiState<*>?>) {
    val uiState by uiStateFlow.collectAsState()
    // Binding to state enables smart casts; null or any other subtype draws nothing.
    when (val state = uiState) {
        is AccountMessageDialogUiState -> AlertDialog(
            onDismissRequest = state.onDismissRequest,
            confirmButton = {
                TextButton(onClick = state.onDismissRequest) { Text(stringResource(android.R.string.ok)) }
            },
            text = { Text(state.text()) },
        )

        is AccountMenuOptionsDialogUiState -> AlertDialog(
            onDismissRequest = state.onDismissRequest,
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { (state.onDismiss ?: state.onDismissRequest)() }) {
                    // The Cancel button runs onDismiss when set, otherwise onDismissRequest.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = state.title()?.let { title -> { Text(title) } },
            text = {
                Column {
                    // Each option gets its own button. Nothing here clears the flow, so an
                    // option's onClick must close the dialog itself if it should close.
                    state.options.forEach { option ->
                        TextButton(onClick = option.onClick) { Text(option.text()) }
                    }
                }
            },
        )

        else -> Unit
    }
}
