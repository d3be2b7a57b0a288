/*
 * Renders an Ok text button that reports the picker's current selection and then resets the given
 * BirthdateDialog.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun BirthdateDialogConfirmButton(
    onDateSelected: (Long?) -> Unit,
    datePickerState: DatePickerState,
    resetDialog: (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit,
    birthdateDialog: MoveOutFormDestinationViewModel.BirthdateDialog
) {
    TextButton(
        onClick = {
            onDateSelected(datePickerState.selectedDateMillis)
            resetDialog(birthdateDialog)
        },
        content = { Text("Ok") }
    )
}
