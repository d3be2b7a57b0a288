/*
 * Groups the three callbacks a dialog's state exposes; only confirm receives a value of type T.
 */
package org.valnoria.mobile.ui.compose.material.dialog

interface DialogUiState<T> {
    val onConfirm: (T) -> Unit
    val onDismiss: () -> Unit
    val onDismissRequest: () -> Unit
}
