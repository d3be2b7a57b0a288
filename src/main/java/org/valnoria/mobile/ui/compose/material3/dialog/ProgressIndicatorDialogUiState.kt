package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * A dialog that shows work in progress; it has no buttons.
 */
data class ProgressIndicatorDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    override val onConfirm: (Unit) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Unit>
