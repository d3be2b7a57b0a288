/*
 * Shows a dropdown listing every Mode that has both an icon and a title, in declaration order.
 * Choosing one closes the menu and hands that mode to changeMode.
 */
package org.valnoria.ldstools.ux.home.component.dropdown

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.ux.home.Mode

@Composable
fun ModeDropdownMenu(
    expanded: Boolean,
    enabledModes: List<Mode>,
    dismissMenu: () -> Unit,
    changeMode: (mode: Mode) -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = dismissMenu,
    ) {
        Mode.entries.forEach { mode ->
            if (mode.icon != null && mode.title != null) {
                // enabledModes only decides whether an item is clickable, not whether it is
                // listed.
                val enabled = enabledModes.contains(mode)
                DropdownMenuItem(
                    text = { Text(stringResource(mode.title)) },
                    onClick = {
                        dismissMenu()
                        changeMode(mode)
                    },
                    leadingIcon = { Icon(mode.icon, null) },
                    enabled = enabled,
                )
            }
        }
    }
}
