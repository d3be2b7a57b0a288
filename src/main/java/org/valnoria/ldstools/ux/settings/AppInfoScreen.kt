package org.valnoria.ldstools.ux.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object AppInfoScreen {

    /**
     * Composable entry point for the app info screen; both view models default to Hilt injection.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: AppInfoViewModel = hiltViewModel(),
        // The drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // The scaffold gets the shared drawer state so this screen shows the same navigation
        // drawer as the others.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.app_info),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon { navController.navigateUp() } },
                )
            },
        ) { paddingValues ->
            AppInfo(
                statsFlow = viewModel.statsFlow,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }
}
