package org.valnoria.ldstools.ui.compose3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A message dialog that lets the user choose not to see it again; onConfirm gets that choice.
 * Drawn by OptionalMessageDialog.
 */
data class OptionalDialogUiState(
    val title: @Composable () -> String? = { null },
    val content: (@Composable () -> Unit)? = null,
    val icon: (@Composable () -> Unit)? = null,
    val confirmButtonText: @Composable () -> String? = { stringResource(R.string.ok) },
    val dismissButtonText: @Composable () -> String? = { stringResource(R.string.cancel) },
    override val onConfirm: (Boolean) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Boolean>
