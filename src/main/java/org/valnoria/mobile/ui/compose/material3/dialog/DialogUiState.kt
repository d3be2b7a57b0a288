/*
 * The common shape that LibraryDialogs and HandleDialogUiState accept, whatever the dialog kind.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

/**
 * A dialog to show; T is the value passed back on confirm. LibraryDialogs draws the library's
 * own kinds.
 */
interface DialogUiState<T> {
    val onConfirm: (T) -> Unit
    val onDismiss: () -> Unit
    val onDismissRequest: () -> Unit
}
