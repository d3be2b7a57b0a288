package org.valnoria.ldstools.ux.settings

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object SettingsScreen {
    @Composable
    fun Content(
        navController: NavController,
        navigateUp: () -> Unit,
        navigateIntent: (Intent, Bundle?, Boolean) -> Unit,
        navigateRoute: (NavRoute, NavOptions?) -> Unit,
        viewModel: SettingsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {

        // Chooses between the navigation scaffold and a plain scaffold. The collection pauses
        // while the lifecycle is below started.
        val showBottomNavBar by viewModel.showBottomNavBar.collectAsStateWithLifecycle()

        // Navigation and dialog handlers run before either scaffold branch, so events are handled
        // whichever layout is shown.
        HandleNavigation(viewModel, navigateRoute, navigateIntent)
        HandleDialogUiState(viewModel.dialogStateFlow)
        HandleDialogUiState(viewModel.dialogStateFlow) { }
        HandleDrawerNavigation(drawerViewModel, navController)

        if (showBottomNavBar) {
            NavigationScaffold(
                drawerUiState = drawerViewModel.drawerUiState,
                navigate = { HandleDrawerNavigation(drawerViewModel, navController) },
                modifier = Modifier.fillMaxSize(),
                appBar = {
                    ToolsAppBar(
                        title = stringResource(R.string.menu_settings),
                        modifier = Modifier.fillMaxWidth(),
                        navIcon = { NavUpIcon(navigateUp) },
                    )
                },
            ) { padding ->
                Settings(viewModel.uiState, modifier = Modifier.sizeForLarge().padding(padding))
            }
        } else {
            // Both branches use the same app bar and settings content; only the surrounding
            // scaffold differs.
            Scaffold(
                Modifier.fillMaxSize(),
                topBar = {
                    ToolsAppBar(
                        title = stringResource(R.string.menu_settings),
                        modifier = Modifier.fillMaxWidth(),
                        navIcon = { NavUpIcon(navigateUp) },
                    )
                },
            ) { padding ->
                Settings(
                    state = viewModel.uiState,
                    modifier = Modifier.sizeForLarge().padding(padding),
                )
            }
        }
    }

    @Composable
    private fun HandleNavigation(
        model: SettingsViewModel,
        navigateRoute: (NavRoute, NavOptions?) -> Unit,
        navigateIntent: (Intent, Bundle?, Boolean) -> Unit
    ) {
        val routeNavigator by model.eventState.routeNavigatorEventFlow.collectAsStateWithLifecycle()
        // Keyed on the current event, so a new event restarts the effect, and a null value after
        // reset runs it without navigating.
        LaunchedEffect(routeNavigator) {
            routeNavigator?.let { event ->
                navigateRoute(event.route, event.navOptions)
                // Navigate first, then reset with the handled event. Without the reset the same
                // event stays in the state flow and navigates again when the screen recomposes or
                // comes back into the started lifecycle.
                model.eventState.routeNavigatorEventFlow.reset(event)
            }
        }

        val intentNavigator by model.eventState.intentNavigatorEventFlow.collectAsStateWithLifecycle()
        LaunchedEffect(intentNavigator) {
            intentNavigator?.let { event ->
                navigateIntent(event.intent, event.options, event.finishAffinity)
                // Reset only after launching the intent, so the same intent is not sent twice when
                // the collected state is read again.
                model.eventState.intentNavigatorEventFlow.reset(event)
            }
        }
    }
}
