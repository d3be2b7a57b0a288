/*
 * Maps each library DialogUiState kind onto its composable and lets a screen drive dialogs from a
 * StateFlow: a non-null value shows a dialog, and null hides it.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the library dialog for uiState (nothing for a null or unknown kind).
 */
@Composable
fun LibraryDialogs(uiState: DialogUiState<*>?) {
    // The composable text lambdas are invoked here, during composition. For MessageDialog, the
    // outside-tap path gets onDismissRequest and the dismiss button gets onDismiss. An unknown
    // DialogUiState subtype draws nothing.
    when (uiState) {
        is MessageDialogUiState -> MessageDialog(
            onDismiss = uiState.onDismissRequest,
            title = uiState.title?.invoke(),
            message = uiState.message?.invoke(),
            icon = uiState.icon,
            confirmText = uiState.confirmText(),
            dismissText = uiState.dismissText?.invoke(),
            onConfirm = { uiState.onConfirm(Unit) },
            onAlt = uiState.onDismiss,
        )
        is InputDialogUiState -> InputDialog(
            onConfirmValue = uiState.onConfirm,
            title = uiState.title?.invoke(),
            supportingText = uiState.supportingText?.invoke(),
            defaultValue = uiState.initialText,
            onDismiss = uiState.onDismissRequest,
            minLines = uiState.minLines,
            maxLines = uiState.maxLines,
            confirmText = uiState.confirmText(),
        )
        is ProgressIndicatorDialogUiState -> ProgressIndicatorDialog(
            title = uiState.title?.invoke(),
            supportingText = uiState.supportingText?.invoke(),
            onDismiss = uiState.onDismissRequest,
        )
        is MenuOptionsDialogUiState -> MenuOptionsDialog(
            onDismiss = uiState.onDismiss,
            title = uiState.title?.invoke(),
            supportingText = uiState.supportingText?.invoke(),
            options = uiState.options,
            onDismissRequest = uiState.onDismissRequest,
        )
        is RadioDialogUiState<*> -> RadioDialog(uiState)
        is DatePickerDialogUiState -> DatePickerDialog(uiState)
        is DateRangePickerDialogUiState -> DateRangePickerDialog(uiState)
        else -> {}
    }
}

/**
 * Shows the dialog of dialogUiStateFlow while it holds one, through dialog (LibraryDialogs unless
 * given).
 */
@Composable
fun <T : DialogUiState<*>> HandleDialogUiState(
    dialogUiStateFlow: StateFlow<T?>,
    dialog: @Composable (dialogUiState: T) -> Unit = { LibraryDialogs(it) },
) {
    // Collected only while the lifecycle is at least STARTED, so a value set while stopped appears
    // on return.
    val dialogUiState by dialogUiStateFlow.collectAsStateWithLifecycle()
    // The dialog closes only when the flow's holder sets it back to null; the dialogs here never
    // clear it themselves.
    dialogUiState?.let { dialog(it) }
}

/**
 * Both functions would otherwise get the same JVM signature, since the receiver becomes the first
 * parameter.
 */
@JvmName("HandleDialogUiStateFlow")
@Composable
fun <T : DialogUiState<*>> StateFlow<T?>.HandleDialogUiState(
    dialog: @Composable (dialogUiState: T) -> Unit = { LibraryDialogs(it) },
) {
    // Behaves the same as the plain form, with the flow as receiver.
    HandleDialogUiState(this, dialog)
}
