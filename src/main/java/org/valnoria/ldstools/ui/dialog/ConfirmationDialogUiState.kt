/*
 * Describes a confirmation dialog: a composable title and body, OK and Cancel labels taken from
 * platform strings by default, and confirm and dismiss callbacks that do nothing unless given;
 * onDismissRequest has no default and must always be supplied.
 */
package org.valnoria.ldstools.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class ConfirmationDialogUiState(
    val title: @Composable () -> Unit,
    val text: @Composable () -> Unit,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    override val onConfirm: (Any?) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit,
) : DialogUiState<Any?>
