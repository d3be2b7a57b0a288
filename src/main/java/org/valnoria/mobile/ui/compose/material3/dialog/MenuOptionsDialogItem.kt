package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * One option of a MenuOptionsDialog: its label and what a tap on it does.
 */
data class MenuOptionsDialogItem(
    val label: @Composable () -> String,
    val onClick: () -> Unit,
)
