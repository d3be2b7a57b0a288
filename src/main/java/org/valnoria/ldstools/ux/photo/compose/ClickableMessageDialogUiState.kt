package org.valnoria.ldstools.ux.photo.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A message dialog whose text holds a link; tapping the text calls onLinkClick.
 */
data class ClickableMessageDialogUiState(
    val message: @Composable () -> AnnotatedString,
    val confirmText: @Composable () -> String,
    val dismissText: @Composable () -> String,
    override val onConfirm: (Unit) -> Unit,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit = onDismiss,
    val onLinkClick: () -> Unit,
) : DialogUiState<Unit>
