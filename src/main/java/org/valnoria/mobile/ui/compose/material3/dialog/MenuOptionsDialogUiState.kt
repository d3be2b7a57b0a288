package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * A list of options to pick one from; a tap runs that option's onClick, so onConfirm has nothing
 * to pass back.
 */
data class MenuOptionsDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val options: List<MenuOptionsDialogItem> = emptyList(),
    override val onConfirm: (Unit) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Unit>
