package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import java.time.LocalDate

/**
 * A date picker; onConfirm gets the picked day, or null when none is picked. Only the days that
 * selectableDates accepts can be picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class DatePickerDialogUiState(
    val title: (@Composable () -> Unit)? = null,
    val initialDate: LocalDate? = null,
    val selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    val confirmText: @Composable () -> String = { "OK" },
    val dismissText: @Composable () -> String = { "Cancel" },
    override val onConfirm: (LocalDate?) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<LocalDate?>
