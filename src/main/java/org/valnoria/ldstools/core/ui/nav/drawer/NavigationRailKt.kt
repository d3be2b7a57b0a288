/*
 * Draws a vertical navigation rail whose first item opens the drawer through openDrawer, followed
 * by optional Home and Search items whose clicks go to callbacks held in drawerUiState. The drawer
 * item shows an alert-colored dot while the state's notification flow is true. The caller picks
 * the optional items with two flags, and the rail keeps no state apart from the column's scroll
 * position.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.R

/**
 * The notification value and the Home and Search handlers come from drawerUiState, while opening
 * the drawer is left to the caller's openDrawer lambda.
 */
@Composable
fun ToolsNavigationRail(
    drawerUiState: DrawerUiState,
    modifier: Modifier = Modifier,
    homeButtonEnabled: Boolean,
    searchButtonEnabled: Boolean,
    openDrawer: () -> Unit,
) {
    // Collection pauses when the lifecycle drops below started and the last value is kept, and
    // each new value recomposes the menu icon.
    val showNotification by drawerUiState.showNavNotificationFlow.collectAsStateWithLifecycle()
    NavigationRail {
        Column(
            Modifier
                .wrapContentWidth()
                .fillMaxHeight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every item passes selected = false, so the rail never highlights a destination and
            // each item acts as a plain button.
            NavigationRailItem(
                selected = false,
                onClick = openDrawer,
                icon = {
                    Box {
                        // The 4 dp end padding nudges the menu glyph away from the top-end corner
                        // where the dot is drawn.
                        Icon(
                            imageVector = Icons.Default.Menu,
                            contentDescription = stringResource(R.string.nav_app_bar_open_drawer_description),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(end = 4.dp)
                        )
                        if (showNotification) {
                            // A 12 dp circle is clipped before its background is applied, so the
                            // fill takes the round shape, and it overlays the menu icon's top-end
                            // corner.
                            Box(
                                modifier = Modifier
                                    .size(12.dp)
                                    .align(Alignment.TopEnd)
                                    .clip(CircleShape)
                                    .background(AppTheme.extendedColors.alert.color)
                            )
                        }
                    }
                },
                modifier = Modifier.padding(8.dp)
            )

            Spacer(Modifier.weight(1f, true))

            // Home and Search are each drawn only when their flag is true, so with both flags off
            // the rail holds just the drawer item.
            if (homeButtonEnabled) {

                NavigationRailItem(
                    selected = false,
                    onClick = drawerUiState.onHomeClicked,
                    icon = { Icon(Icons.Default.Home, null) },
                    modifier = Modifier.padding(8.dp)
                )
            }

            if (searchButtonEnabled) {

                NavigationRailItem(
                    selected = false,
                    onClick = drawerUiState.onSearchClicked,
                    icon = { Icon(Icons.Default.Search, null) },
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}
