/*
 * Holds one dialog option: a label resolved in composition, plus its click callback.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.runtime.Composable

data class AccountMenuOptionsDialogItem(
    val text: @Composable () -> String,
    val onClick: () -> Unit,
)
