/*
 * Bundles an options dialog's title, entries and callbacks as an AccountDialogUiState of String.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

data class AccountMenuOptionsDialogUiState(
    val title: @Composable () -> String? = { null },
    val options: List<AccountMenuOptionsDialogItem>,
    override val onConfirm: ((String) -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val onDismissRequest: () -> Unit = {},
) : AccountDialogUiState<String> {

}
