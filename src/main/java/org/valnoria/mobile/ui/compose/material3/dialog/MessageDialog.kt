/*
 * Renders a message alert in which the caller decides what each button does; with no handlers
 * given, every button just calls onDismiss.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A material3 alert with an optional title, message and icon; the alt (dismiss) button shows only
 * when dismissText is given.
 */
@Composable
fun MessageDialog(
    onDismiss: () -> Unit,
    title: String? = null,
    message: String? = null,
    icon: (@Composable () -> Unit)? = null,
    confirmText: String = "OK",
    dismissText: String? = null,
    onConfirm: () -> Unit = onDismiss,
    onAlt: () -> Unit = onDismiss,
) {
    // A tap outside or back always calls onDismiss, even when onConfirm or onAlt have other
    // handlers; a null dismissText passes no dismiss slot at all.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon,
        title = title?.let { { Text(it) } },
        text = message?.let { { Text(it) } },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(confirmText) }
        },
        dismissButton = dismissText?.let {
            { TextButton(onClick = onAlt) { Text(it) } }
        },
    )
}
