package org.valnoria.ldstools.core.ui.snackbar

import androidx.compose.material3.SnackbarDuration

/**
 * One snackbar to show: the texts are read when it is shown; onAction runs only when its action is
 * tapped.
 */
data class SnackbarUiModel(
    val message: () -> String,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val action: () -> String? = { null },
    val onAction: () -> Unit = {},
)
