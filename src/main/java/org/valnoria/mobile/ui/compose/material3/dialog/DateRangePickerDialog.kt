/*
 * Shows an empty range picker and, once both ends are set, hands them to onSubmit as kotlinx
 * LocalDate values.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import kotlinx.datetime.toKotlinLocalDate

/**
 * The material3 date range picker of dialogUiState; OK is enabled once both ends of the range are
 * picked. Days are read at UTC, as the picker counts them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(dialogUiState: DateRangePickerDialogUiState) {
    // The state starts empty every time, because the ui state has no initial range to seed it.
    val state = rememberDateRangePickerState()
    // Read during composition, so each pick recomposes the buttons with the new ends.
    val start = state.selectedStartDateMillis
    val end = state.selectedEndDateMillis
    DatePickerDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    if (start != null && end != null) {
                        // The check repeats the enabled condition so the captured nullable values
                        // can be used; each end goes through java.time at UTC before the kotlinx
                        // conversion.
                        dialogUiState.onSubmit(start.toUtcLocalDate().toKotlinLocalDate(), end.toUtcLocalDate().toKotlinLocalDate())
                    }
                },
                enabled = start != null && end != null,
            ) { Text(dialogUiState.okLabel()) }
        },
        dismissButton = {
            TextButton(onClick = dialogUiState.onCancel) { Text(dialogUiState.cancelLabel()) }
        },
    ) {
        DateRangePicker(state = state)
    }
}
