/*
 * Draws a single-field text dialog; the text lives in local Compose state, and the buttons report
 * that text or a dismissal to the caller.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * A material3 alert with one text field, starting at defaultValue; onValidateValue sees each
 * change and onConfirmValue the final text.
 */
@Composable
fun InputDialog(
    onConfirmValue: (String) -> Unit,
    title: String? = null,
    supportingText: String? = null,
    defaultValue: String = "",
    onValidateValue: (String) -> Unit = {},
    onDismiss: () -> Unit,
    minLines: Int = 1,
    maxLines: Int = 1,
    confirmText: String = "OK",
    dismissText: String = "Cancel",
) {
    // Remembered without a key, so defaultValue seeds the field only on first composition; later
    // changes to defaultValue are ignored while the dialog stays shown.
    var value by remember { mutableStateOf(defaultValue) }
    // A tap outside, back, and the dismiss button all call the same onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = {
            Column {
                supportingText?.let { Text(it) }
                // onValidateValue only observes the text, and nothing here disables confirm, which
                // always passes the current text. maxOf keeps maxLines at least minLines, so
                // minLines 3 with maxLines 1 gives 3.
                OutlinedTextField(
                    value = value,
                    onValueChange = {
                        value = it
                        onValidateValue(it)
                    },
                    minLines = minLines,
                    maxLines = maxOf(minLines, maxLines),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirmValue(value) }) { Text(confirmText) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(dismissText) }
        },
    )
}
