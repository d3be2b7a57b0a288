/*
 * Lays out app bar actions: icon and text items become buttons in the bar, while overflow items,
 * plus any regular items past the limit, go into a "more" dropdown. AppBarMenu splits the list and
 * hands each part to AppBarIcon, AppBarText or AppBarOverflowMenu. The item-based overloads
 * forward to the plain overloads.
 */
package org.valnoria.ldstools.ui.compose3.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

@Composable
fun AppBarMenu(
    menuItems: List<AppBarMenuItem>,
    itemLimit: Int = 3,
) {
    // Both filters keep the input order, so bar buttons and overflow entries appear as listed.
    var iconsAndTexts = menuItems.filter { it !is AppBarMenuItem.OverflowItem }
    var overflowItems = menuItems.filterIsInstance<AppBarMenuItem.OverflowItem>()
    // Items past the limit move into the overflow menu, leaving one slot for the overflow button
    if (iconsAndTexts.size > itemLimit || (iconsAndTexts.size >= itemLimit && overflowItems.isNotEmpty())) {
        // Example: itemLimit 3 with four icons and no overflow items gives i = 2, so two icons
        // stay and the overflow button fills the third slot. itemLimit must be at least 1, because
        // drop and take reject negative counts.
        val i = itemLimit - 1
        // Moved items go before the existing overflow items, so they keep their order from the
        // input list.
        overflowItems = iconsAndTexts.drop(i).map { it.toOverflowItem() } + overflowItems
        iconsAndTexts = iconsAndTexts.take(i)
    }

    // Any item type other than Icon or Text that passes the filter reaches the error branch.
    iconsAndTexts.forEach { menuItem ->
        when (menuItem) {
            is AppBarMenuItem.Icon -> AppBarIcon(menuItem)
            is AppBarMenuItem.Text -> AppBarText(menuItem)
            else -> error("Unexpected item (filter failed)")
        }
    }

    AppBarOverflowMenu(overflowItems)
}

@Composable
fun AppBarIcon(imageVector: ImageVector, contentDescription: String?, action: () -> Unit) {
    IconButton(onClick = action) {
        Icon(imageVector = imageVector, contentDescription = contentDescription)
    }
}

@Composable
fun AppBarIcon(
    menuItem: AppBarMenuItem.Icon,
) {
    AppBarIcon(
        imageVector = menuItem.imageVector,
        contentDescription = menuItem.text(),
        action = menuItem.action,
    )
}

@Composable
fun AppBarText(text: String, action: () -> Unit) {
    TextButton(onClick = action) {
        Text(text = text)
    }
}

@Composable
fun AppBarText(
    menuItem: AppBarMenuItem.Text,
) {
    AppBarText(
        text = menuItem.text(),
        action = menuItem.action,
    )
}

@Composable
fun AppBarOverflowMenu(
    menuItems: List<AppBarMenuItem.OverflowItem>,
) {
    // With no overflow items, neither the button nor the menu is drawn.
    if (menuItems.isEmpty()) return

    // The open flag is kept across recompositions and resets whenever the menu is dismissed or an
    // entry is clicked.
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        offset = DpOffset(-40.dp, -40.dp),
    ) {
        // Each entry closes the menu before running its action.
        menuItems.forEach { menuItem ->
            DropdownMenuItem(
                text = { Text(text = menuItem.text()) },
                onClick = {
                    expanded = false
                    menuItem.action()
                },
            )
        }
    }
}
