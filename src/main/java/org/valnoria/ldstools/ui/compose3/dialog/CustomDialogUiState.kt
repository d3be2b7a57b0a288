package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A dialog with a title and/or custom content and up to two buttons. Drawn by CustomDialog.
 */
data class CustomDialogUiState(
    val title: @Composable () -> String? = { null },
    val content: (@Composable () -> Unit)? = null,
    val confirmButtonText: @Composable () -> String? = { stringResource(R.string.ok) },
    val dismissButtonText: @Composable () -> String? = { stringResource(R.string.cancel) },
    override val onConfirm: (Unit) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Unit>
