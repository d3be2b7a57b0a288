/*
 * Draws a bottom app bar with a navigation-menu icon at the start and optional home and search
 * buttons pushed to the end. The notification flag comes from the drawer UI state's flow. Home and
 * search clicks call handlers held by that same state object, while the menu icon calls the
 * caller-supplied openDrawer.
 */
package org.valnoria.ldstools.ux.home.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavMenuIcon
import org.valnoria.ldstools.ux.drawer.DrawerUiState

private val homeIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Home, contentDescription = stringResource(R.string.home_nav))
}

/**
 * Internal visibility lets other code in this module reuse this icon; it uses the rounded search
 * image, unlike the filled one in the bar below.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Search, contentDescription = stringResource(R.string.search))
}

@Composable
fun ToolsBottomBar(
    drawerUiState: DrawerUiState,
    modifier: Modifier = Modifier,
    homeButtonEnabled: Boolean = true,
    searchButtonEnabled: Boolean = true,
    openDrawer: () -> Unit = { },
) {
    // collectAsState subscribes while the bar is composed, and each new value recomposes it so the
    // menu icon's notification flag stays current.
    val showNotification by drawerUiState.showNavNotificationFlow.collectAsState()
    BottomAppBar(modifier = modifier) {
        NavMenuIcon(
            showNotification = showNotification,
            onClick = openDrawer,
        )

        // The weight-1 spacer takes all leftover width, so any buttons after it sit at the
        // trailing end.
        Spacer(Modifier.weight(1f))

        // A disabled button is left out entirely rather than drawn greyed out; with both flags
        // false the bar holds only the menu icon.
        if (homeButtonEnabled) {
            IconButton(onClick = drawerUiState.onHomeClicked) {
                Icon(
                    imageVector = Icons.Filled.Home,
                    contentDescription = stringResource(R.string.home_button),
                )
            }
        }

        if (searchButtonEnabled) {
            IconButton(onClick = drawerUiState.onSearchClicked) {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = stringResource(R.string.search_button),
                )
            }
        }
    }
}
