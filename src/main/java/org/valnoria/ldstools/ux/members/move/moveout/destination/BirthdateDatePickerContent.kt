/*
 * Draws a Material 3 DatePicker bound to a caller-owned DatePickerState, so the dialog buttons
 * read the same selection.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.BirthdateDatePickerContent(
    datePickerState: DatePickerState
) {
    DatePicker(
        state = datePickerState
    )
}
