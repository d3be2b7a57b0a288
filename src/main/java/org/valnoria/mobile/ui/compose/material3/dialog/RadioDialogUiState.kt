/*
 * Describes a radio dialog and maps it onto DialogUiState, whose callbacks forward to the
 * radio-specific ones.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * A list of choices to pick one from. Without positiveText a pick is itself the confirmation and is
 * passed to onPositive at once; with it, the pick is only selected until the positive button is
 * pressed. The negative button shows only when negativeText is given.
 */
data class RadioDialogUiState<T>(
    val radioItems: RadioDialogDataItems<T>,
    val title: (@Composable () -> String)? = null,
    val description: (@Composable () -> String)? = null,
    val positiveText: (@Composable () -> String)? = null,
    val negativeText: (@Composable () -> String)? = null,
    val onPositive: (T) -> Unit = {},
    val onNegative: () -> Unit = {},
    override val onDismiss: () -> Unit = {},
) : DialogUiState<T> {
    // Calling onConfirm is the same as calling onPositive.
    override val onConfirm: (T) -> Unit get() = onPositive
    // Fixed to onDismiss, so a tap outside or back can't be given a separate handler here.
    override val onDismissRequest: () -> Unit get() = onDismiss
}
