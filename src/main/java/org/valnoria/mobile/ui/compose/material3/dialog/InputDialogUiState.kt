package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * A dialog with one text field; onConfirm gets the text entered.
 */
data class InputDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val initialText: String = "",
    val confirmText: @Composable () -> String = { "OK" },
    val dismissText: (@Composable () -> String)? = null,
    val minLines: Int = 1,
    val maxLines: Int = 1,
    override val onConfirm: (String) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<String>
