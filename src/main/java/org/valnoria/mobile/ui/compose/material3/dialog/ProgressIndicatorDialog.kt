/*
 * Blocks the screen with a progress bar until the caller removes it, since nothing inside it
 * finishes or closes.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A material3 alert showing an indeterminate progress bar, without buttons.
 */
@Composable
fun ProgressIndicatorDialog(
    title: String? = null,
    supportingText: String? = null,
    onDismiss: () -> Unit,
) {
    // Back and outside taps still reach onDismiss; the empty confirm slot only fills AlertDialog's
    // required parameter.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = {
            Column {
                supportingText?.let { Text(it, modifier = Modifier.padding(bottom = 16.dp)) }
                // No progress value is passed, so the bar animates without an end.
                LinearProgressIndicator()
            }
        },
        confirmButton = {},
    )
}
