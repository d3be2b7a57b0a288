/*
 * Frames a main-section screen by placing the Scaffold inside ModalMainDrawer, so the drawer
 * covers everything, the bottom bar included. One remembered drawer state and one coroutine scope
 * are shared by both: ToolsBottomBar animates the drawer open, and the drawer's closeDrawer snaps
 * it shut. Everything else the caller passes goes straight to the Scaffold.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ux.home.composables.ToolsBottomBar

/**
 * A screen of the main sections: its content in a Scaffold whose bottom bar opens the main drawer
 * and goes home or to search. handleDrawerNavigation carries out the drawer's navigation events
 * (HandleDrawerNavigation with the screen's NavController).
 */
@Composable
fun NavigationScaffold(
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    homeButtonEnabled: Boolean = true,
    searchButtonEnabled: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The state is remembered so it survives recomposition; each fresh entry into composition
    // starts closed.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // open and snapTo are suspend functions, so the click handlers launch them here. Leaving the
    // composition cancels any call still running.
    val coroutineScope = rememberCoroutineScope()

    // Invoked on every recomposition as part of this content, so its effects start and end with
    // the scaffold.
    handleDrawerNavigation()

    // Closing snaps instead of animating, so the drawer is gone at once when an entry is chosen.
    ModalMainDrawer(
        drawerUiState = drawerUiState,
        drawerState = drawerState,
        closeDrawer = { coroutineScope.launch { drawerState.snapTo(DrawerValue.Closed) } },
    ) {
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = {
                ToolsBottomBar(
                    drawerUiState = drawerUiState,
                    homeButtonEnabled = homeButtonEnabled,
                    searchButtonEnabled = searchButtonEnabled,
                    openDrawer = { coroutineScope.launch { drawerState.open() } },
                )
            },
            snackbarHost = snackbarHost,
            floatingActionButton = floatingActionButton,
            content = content,
        )
    }
}
