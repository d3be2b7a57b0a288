package org.valnoria.ldstools.ux.paymentrequest.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object PaymentRequestListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: PaymentRequestsListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        HandleNavigation(viewModel, navController)

        // The handle belongs to this list's own back stack entry, so another screen can set
        // "SUBMITTED" on it before popping back here.
        val savedStateHandle = remember(navController, PaymentRequestsListRoute.routeDefinition) {
            navController.getBackStackEntry(PaymentRequestsListRoute.routeDefinition).savedStateHandle
        }
        // Starts as false when the key was never set, so nothing is reported on a normal first
        // visit.
        val state by savedStateHandle.getStateFlow("SUBMITTED", false).collectAsStateWithLifecycle()
        if (state) {
            viewModel.requestSubmitted()
            // Resetting the flag right away keeps a recomposition or later return from reporting
            // the same submission twice.
            savedStateHandle["SUBMITTED"] = false
        }

        PaymentRequestList(
            uiState = viewModel.uiState,
            unitUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateBack = { navController.popBackStack() },
        )
    }

}
