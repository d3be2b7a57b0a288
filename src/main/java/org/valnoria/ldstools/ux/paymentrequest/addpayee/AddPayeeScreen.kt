package org.valnoria.ldstools.ux.paymentrequest.addpayee

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object AddPayeeScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: AddPaymentRequestPayeeViewModel = hiltViewModel(),
        // The drawer view model is scoped to the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Collects the view model's navigation events and applies them to this controller, so it
        // runs on every recomposition before the UI is drawn.
        viewModel.HandleNavigation(navController)

        // The drawer lambda opens drawer destinations through the activity-scoped drawer view
        // model; the back lambda pops this screen off the stack.
        AddPayee(
            viewModel.uiState,
            viewModel.unitSelectionUiState,
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            { navController.popBackStack() },
        )
    }
}
