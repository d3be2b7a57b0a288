package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * One choice of a RadioDialog: the value it stands for and its label.
 */
data class RadioDialogDataItem<T>(
    val data: T,
    val radioLabel: @Composable () -> String,
)

/**
 * The choices of a RadioDialog; the one whose data equals currentDataItem shows as selected.
 */
data class RadioDialogDataItems<T>(
    val dataItems: List<RadioDialogDataItem<T>>,
    val currentDataItem: T,
)
