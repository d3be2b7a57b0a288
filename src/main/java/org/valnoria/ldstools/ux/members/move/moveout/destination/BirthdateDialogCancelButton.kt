/*
 * Renders a Cancel text button that hands the given BirthdateDialog to the reset callback and
 * reports no date.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun BirthdateDialogCancelButton(
    resetDialog: (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit,
    birthdateDialog: MoveOutFormDestinationViewModel.BirthdateDialog
) {
    TextButton(
        onClick = { resetDialog(birthdateDialog) },
        content = { Text("Cancel") }
    )
}
