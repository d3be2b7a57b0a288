/*
 * Shows the app ID in an alert dialog while the caller-owned flag is true; closing, copying or
 * tapping outside all set it false.
 */
package org.valnoria.mobile.about.ux.about

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.valnoria.mobile.about.R

@Composable
fun InformationDialog(
    showDialog: MutableState<Boolean>,
    appID: String,
    onCopy: () -> Unit
) {
    // Reading the state here makes writes to it recompose this function, and that removes the
    // dialog.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.close)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    onCopy()
                    showDialog.value = false
                }) { Text(stringResource(R.string.copy)) }
            },
            title = { Text(stringResource(R.string.app_id)) },
            text = { Text(appID) }
        )
    }
}
