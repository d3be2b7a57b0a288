/*
 * Both onCancel and onDismissRequest default to the onDismiss given, so a single callback covers
 * every closing path unless those are overridden.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate

/**
 * A date range picker; onSubmit gets the first and last day of the range, once both are picked.
 * onCancel is the cancel button, onDismiss a dismissal from outside.
 */
data class DateRangePickerDialogUiState(
    val onSubmit: (startDate: LocalDate, endDate: LocalDate) -> Unit,
    override val onDismiss: () -> Unit = {},
    val onCancel: () -> Unit = onDismiss,
    val okLabel: @Composable () -> String = { "OK" },
    val cancelLabel: @Composable () -> String = { "Cancel" },
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Pair<LocalDate, LocalDate>> {
    // Adapts the interface's Pair to onSubmit, so confirming (a, b) calls onSubmit(a, b); a new
    // lambda is built on every access.
    override val onConfirm: (Pair<LocalDate, LocalDate>) -> Unit
        get() = { (startDate, endDate) -> onSubmit(startDate, endDate) }
}
