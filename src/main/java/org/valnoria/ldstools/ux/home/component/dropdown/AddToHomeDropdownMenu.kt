/*
 * Shows a dropdown offering the ADD and REMOVE modes, each with its icon and title. Picking one
 * closes the menu and passes that mode to addOrRemove.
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
fun AddToHomeModeDropdownMenu(
    expanded: Boolean,
    enabledModes: List<Mode>,
    dismissMenu: () -> Unit,
    addOrRemove: (mode: Mode) -> Unit,
) {
    // This is a fixed list, so the items appear as ADD then REMOVE whatever order Mode declares
    // them in.
    val availableModes = listOf(Mode.ADD, Mode.REMOVE)
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = dismissMenu,
    ) {
        availableModes.forEach { mode ->
            if (mode.icon != null && mode.title != null) {
                // A mode missing from enabledModes is still shown, but greyed out and not
                // clickable. An empty list disables both items.
                val enabled = enabledModes.contains(mode)
                DropdownMenuItem(
                    text = { Text(stringResource(mode.title)) },
                    onClick = {
                        dismissMenu()
                        addOrRemove(mode)
                    },
                    leadingIcon = { Icon(mode.icon, null) },
                    enabled = enabled,
                )
            }
        }
    }
}
