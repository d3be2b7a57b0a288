/*
 * Maps DatePickerDialogUiState onto the material3 dialog: the initial day goes in as UTC-midnight
 * millis, and the picked millis come back as a LocalDate on confirm.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.compose.material3.DatePickerDialog as Material3DatePickerDialog

/**
 * The material3 date picker of dialogUiState. The picker counts days in UTC milliseconds, so the
 * dates are converted at UTC both ways.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(dialogUiState: DatePickerDialogUiState) {
    // The state is remembered without keys, so initialDate seeds the selection only on first
    // composition.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = dialogUiState.initialDate?.toUtcMillis(),
        selectableDates = dialogUiState.selectableDates,
    )
    Material3DatePickerDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        confirmButton = {
            TextButton(onClick = { dialogUiState.onConfirm(state.selectedDateMillis?.toUtcLocalDate()) }) {
                Text(dialogUiState.confirmText())
            }
        },
        dismissButton = {
            TextButton(onClick = dialogUiState.onDismiss) { Text(dialogUiState.dismissText()) }
        },
    ) {
        val title = dialogUiState.title
        // Without a title, the picker keeps its own default title.
        if (title != null) DatePicker(state = state, title = title) else DatePicker(state = state)
    }
}

/**
 * Converting at UTC both ways keeps the day stable; in a zone five hours behind UTC, a local
 * conversion of UTC midnight would land on the previous day.
 */
internal fun LocalDate.toUtcMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * For example, 86 400 000 millis is epoch day 1, and toUtcMillis of epoch day 1 gives 86 400 000
 * back.
 */
internal fun Long.toUtcLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
