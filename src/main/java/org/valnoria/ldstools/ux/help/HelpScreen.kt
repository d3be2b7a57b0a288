package org.valnoria.ldstools.ux.help

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object HelpScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: HelpViewModel = hiltViewModel(),
        // drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Lets the view model trigger navigation events on this controller.
        HandleNavigation(viewModel, navController)

        // Wraps the screen in the shared drawer so help keeps the same navigation menu as other
        // screens.
        NavigationScaffold(
            uiState = drawerViewModel.drawerUiState,
            onNavItemSelected = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            title = {
                ToolsAppBar(
                    text = stringResource(R.string.menu_help),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                )
            },
        ) { innerPadding ->

            HelpMenu(
                menuItems = viewModel.menuItems,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(innerPadding),
            )

            // Sits inside the scaffold content so it can overlay the menu; it shows only when the
            // flow emits true, and dismissing tells the view model to hide it again.
            WhatsNewBottomSheet(
                showBottomSheetFlow = viewModel.showBottomSheetFlow,
                onDismiss = { viewModel.dismissBottomSheet() },
            )
        }
    }
}
