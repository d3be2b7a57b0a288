/*
 * Builds the top-level navigation frame: a modal drawer around a row holding either a side
 * navigation rail or a scaffold with a bottom bar, chosen from the window size. NavigationScaffold
 * runs HandleDrawerNavigation on every composition, which passes any pending drawer navigation
 * event to the navigator. The rail and the bottom bar share one drawer state and one remembered
 * coroutine scope, and both use them to open the drawer. The drawer's own close callback snaps it
 * shut through the same state.
 */
package org.valnoria.ldstools.core.ui.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.currentWindowSize
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.ui.getActivity
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavigator
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.ModalMainDrawer
import org.valnoria.ldstools.core.ui.nav.drawer.ToolsNavigationRail
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsBottomBar
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize

@Composable
fun HandleDrawerNavigation(
    drawerUiState: DrawerUiState,
    drawerNavigator: DrawerNavigator,
) {
    // Holds the latest value of the drawer's event flow, collected only while the lifecycle is
    // active; a null value means nothing is pending.
    val drawerNavEvent by drawerUiState.drawerNavEventFlow.collectAsStateWithLifecycle()
    drawerNavEvent?.let { event ->
        drawerNavigator.navigate(event)
        // Runs after navigate, so the navigator always sees the event before the same event is
        // handed to reset.
        drawerUiState.drawerNavEventFlow.reset(event)
    }
}

@Composable
fun NavigationScaffold(
    drawerUiState: DrawerUiState,
    drawerNavigator: DrawerNavigator,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    homeButtonEnabled: Boolean = true,
    searchButtonEnabled: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Null when the context yields no activity, which sends the choice below to the width
    // fallback.
    val windowSize = LocalContext.current.getActivity()?.rememberWindowSize()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // The window size is converted from pixels to dp with the current density, so the 500.dp
    // threshold compares like units.
    val windowWidth = with(LocalDensity.current) { currentWindowSize().toSize().toDpSize() }.width

    // Without a known window size class, fall back to the measured window width
    val showNavigationRail = windowSize?.let {
        // Any size class other than COMPACT shows the rail; a COMPACT window shows it only when
        // the configuration orientation equals 2.
        windowSize != WindowSize.COMPACT || LocalConfiguration.current.orientation == 2
    } ?: run {
        // For example, a 412dp-wide window gets the bottom bar and a 600dp-wide one gets the rail.
        windowWidth > 500.dp
    }

    HandleDrawerNavigation(drawerUiState = drawerUiState, drawerNavigator = drawerNavigator)

    // snapTo closes the drawer immediately without animation, while the rail and bottom bar open
    // it with the animated open().
    ModalMainDrawer(drawerState = drawerState, closeDrawer = { coroutineScope.launch { drawerState.snapTo(DrawerValue.Closed) } }) {
        Surface {
            Row(
                modifier = modifier.semantics {},
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The rail sits to the left of the Scaffold in the Row, and the bottomBar below
                // checks the opposite condition, so exactly one of the two is shown.
                if (showNavigationRail) {
                    ToolsNavigationRail(
                        drawerUiState = drawerUiState,
                        homeButtonEnabled = homeButtonEnabled,
                        searchButtonEnabled = searchButtonEnabled,
                    ) {
                        // open() suspends, so it is launched in the remembered scope instead of
                        // being called from the click callback.
                        coroutineScope.launch { drawerState.open() }
                    }
                }

                // The Scaffold fills the space the rail leaves and passes the caller's slots,
                // colours and insets through unchanged.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = topBar,
                    bottomBar = {
                        if (!showNavigationRail) {
                            ToolsBottomBar(
                                drawerUiState = drawerUiState,
                                homeButtonEnabled = homeButtonEnabled,
                                searchButtonEnabled = searchButtonEnabled,
                            ) {
                                coroutineScope.launch { drawerState.open() }
                            }
                        }
                    },
                    snackbarHost = snackbarHost,
                    floatingActionButton = floatingActionButton,
                    floatingActionButtonPosition = floatingActionButtonPosition,
                    containerColor = containerColor,
                    contentColor = contentColor,
                    contentWindowInsets = contentWindowInsets,
                    content = content,
                )
            }
        }
    }
}
