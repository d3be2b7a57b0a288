package org.valnoria.ldstools.ux.members.movereport

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object MemberMoveReportScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MemberMoveReportViewModel = hiltViewModel(),
        // drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Routes navigation events emitted by the screen's view model through this NavController;
        // without it those events are never acted on.
        HandleNavigation(viewModel, navController)
        val context = LocalContext.current
        // The page list and app bar items are handed over as flows rather than collected values,
        // so the report composable gathers them itself. Back navigation uses navigateUp, which
        // follows the app's parent hierarchy rather than only popping.
        MemberMoveReport(
            drawerViewModelUiState = drawerViewModel.drawerUiState,
            pagesFlow = viewModel.pagesFlow,
            appBarItemsFlow = viewModel.appBarItemsFlow,
            selectPage = { viewModel.onPageSelected(it) },
            nav = { navigator: ViewModelNavigator, viewModelNav: ViewModelNav ->
                navigator.navigate(context, navController, viewModelNav)
            },
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            popBackStack = { navController.navigateUp() },
        )
    }

}
