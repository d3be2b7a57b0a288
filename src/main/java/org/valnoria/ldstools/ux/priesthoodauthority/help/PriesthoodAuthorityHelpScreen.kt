package org.valnoria.ldstools.ux.priesthoodauthority.help

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

object PriesthoodAuthorityHelpScreen {
    @Composable
    fun Content(
        controller: NavController,
        viewModel: PriesthoodAuthorityHelpViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Collects navigation events from the view model and runs them on the controller, so calls
        // like onCancel take effect.
        HandleNavigation(viewModel, controller)
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavigator = controller.defaultDrawerNavigator(),
            topBarContent = {
                ToolsAppBar(
                    title = stringResource(R.string.menu_help),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon { viewModel.onCancel() }
                    }
                )
            }
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .padding(contentPadding)
            ) {
                HelpScreen(
                    uiState = viewModel.uiState,
                    modifier = Modifier
                )
            }
        }
    }
}
