/*
 * Turns RadioDialogUiState into a single-choice alert. The selection is local state that starts at
 * currentDataItem, and either a tap or the positive button hands a choice to onPositive. The
 * dialog never hides itself; the caller removes its state.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A material3 alert listing the radio choices of uiState; see RadioDialogUiState for when a pick
 * confirms.
 */
@Composable
fun <T> RadioDialog(uiState: RadioDialogUiState<T>) = with(uiState) {
    // Keyed on radioItems, so a new set of choices or a different currentDataItem resets the
    // selection, while an equal data-class instance keeps the user's pick.
    var selected by remember(radioItems) { mutableStateOf(radioItems.currentDataItem) }
    // The positive button sends selected, which is currentDataItem when nothing was tapped, so
    // confirming straight away returns the current choice.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(it()) } },
        text = {
            Column {
                description?.let { Text(it(), modifier = Modifier.padding(bottom = 16.dp)) }
                // selectableGroup marks the rows as one radio group for accessibility services.
                Column(modifier = Modifier.selectableGroup()) {
                    // Items are compared by data equality, so two items with equal data both show
                    // as selected.
                    radioItems.dataItems.forEach { item ->
                        val onClick = {
                            selected = item.data
                            if (positiveText == null) onPositive(item.data)
                        }
                        // The whole 48 dp row is the touch target and carries the radio role.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .selectable(selected = item.data == selected, onClick = onClick, role = Role.RadioButton),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The row takes the tap, so the button itself has no handler.
                            RadioButton(selected = item.data == selected, onClick = null)
                            Text(item.radioLabel(), modifier = Modifier.padding(start = 16.dp))
                        }
                    }
                }
            }
        },
        confirmButton = {
            positiveText?.let { TextButton(onClick = { onPositive(selected) }) { Text(it()) } }
        },
        dismissButton = negativeText?.let {
            { TextButton(onClick = onNegative) { Text(it()) } }
        },
    )
}
