package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * A message with a confirm button and, when dismissText is given, a dismiss button.
 */
data class MessageDialogUiState(
    val title: (@Composable () -> String)? = null,
    val message: (@Composable () -> String)? = null,
    val icon: (@Composable () -> Unit)? = null,
    val confirmText: @Composable () -> String = { "OK" },
    val dismissText: (@Composable () -> String)? = null,
    override val onConfirm: (Unit) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Unit>
