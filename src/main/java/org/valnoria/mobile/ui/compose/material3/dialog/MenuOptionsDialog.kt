/*
 * Renders a pick-one menu as an alert whose rows are the actions; the caller's onDismiss both
 * closes the dialog after a pick and, by default, handles outside taps.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A material3 alert listing options, without buttons; tapping an option runs its onClick and then
 * closes the dialog through onDismiss.
 */
@Composable
fun MenuOptionsDialog(
    onDismiss: () -> Unit,
    title: String? = null,
    supportingText: String? = null,
    options: List<MenuOptionsDialogItem>,
    onDismissRequest: () -> Unit = onDismiss,
) {
    // AlertDialog requires confirmButton, and the empty slot leaves the dialog with no buttons.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(it) } },
        text = {
            Column {
                supportingText?.let { Text(it, modifier = Modifier.padding(bottom = 16.dp)) }
                // Each option becomes one clickable row; an empty list shows only the title and
                // supporting text.
                options.forEach { option ->
                    ListItem(
                        headlineContent = { Text(option.label()) },
                        modifier = Modifier.clickable {
                            // The option's action runs before onDismiss, so it executes while the
                            // dialog is still the current state.
                            option.onClick()
                            onDismiss()
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    )
                }
            }
        },
        confirmButton = {},
    )
}
