/*
 * Draws the bottom bar: a drawer menu button at the start, then optional home and search buttons
 * at the end. DrawerUiState supplies the notification flag and the home and search click handlers,
 * while the caller supplies openDrawer.
 */
package org.valnoria.ldstools.core.ui.widget.appbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.widget.menu.NavMenuIcon

@Composable
fun ToolsBottomBar(
    drawerUiState: DrawerUiState,
    modifier: Modifier = Modifier,
    homeButtonEnabled: Boolean,
    searchButtonEnabled: Boolean,
    openDrawer: () -> Unit,
) {
    // Collecting the flow recomposes the bar whenever the flag changes.
    val showNotification by drawerUiState.showNavNotificationFlow.collectAsState()
    BottomAppBar(
        modifier = modifier,
    ) {
        NavMenuIcon(showNotification, openDrawer)
        // The weighted spacer takes all leftover width, pushing the following buttons to the end.
        Spacer(Modifier.weight(1f, true))
        // A disabled button is not composed at all, leaving no gap.
        if (homeButtonEnabled) {
            IconButton(
                onClick = drawerUiState.onHomeClicked,
                content = ComposableSingletonsToolsBottomBarKt.homeIcon,
            )
        }
        if (searchButtonEnabled) {
            IconButton(
                onClick = drawerUiState.onSearchClicked,
                content = ComposableSingletonsToolsBottomBarKt.searchIcon,
            )
        }
    }
}
