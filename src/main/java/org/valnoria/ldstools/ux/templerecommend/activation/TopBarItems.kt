/*
 * Draws a top-bar icon button that opens a dropdown of four numbered link items, the second shown
 * only when the config flag allows. The expanded flag is remembered local state. Each item gives
 * linkMenuAction the link callback, a setter for that flag, and its fixed index.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
internal fun GetRecommendActivationDetailUiStateUseCase.TopBarItems(
    onLinkClick: (String) -> Unit
) {
    var showMenu by remember { mutableStateOf(false) }
    IconButton(onClick = remember { { showMenu = true } }) {
        menuIcon()
    }
    DropdownMenu(
        expanded = showMenu,
        onDismissRequest = remember { { showMenu = false } },
    ) {
        DropdownMenuItem(
            text = { menuItemLabel(1) },
            onClick = remember(onLinkClick, this@TopBarItems) { linkMenuAction(onLinkClick, { showMenu = it }, 1) },
        )
        // Indexes are fixed, so hiding item 2 leaves items 1, 3 and 4 rather than renumbering
        // them.
        if (toolsConfig.showGuideToMobileRecommends) {
            DropdownMenuItem(
                text = { menuItemLabel(2) },
                onClick = remember(onLinkClick, this@TopBarItems) { linkMenuAction(onLinkClick, { showMenu = it }, 2) },
            )
        }
        DropdownMenuItem(
            text = { menuItemLabel(3) },
            onClick = remember(onLinkClick, this@TopBarItems) { linkMenuAction(onLinkClick, { showMenu = it }, 3) },
        )
        DropdownMenuItem(
            text = { menuItemLabel(4) },
            onClick = remember(onLinkClick, this@TopBarItems) { linkMenuAction(onLinkClick, { showMenu = it }, 4) },
        )
    }
}
