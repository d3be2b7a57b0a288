package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

/**
 * Screen entry point; the drawer view model is scoped to the activity so drawer state is shared
 * across screens.
 */
object UnitOfficiatorScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: UnitOfficiatorViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        HandleEvent(viewModel.setResultAndPopFlow, navController)
        UnitOfficiator(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            onDrawerNavigationEvent = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            onCancel = { navController.navigateUp() },
        )
    }

    @Composable
    private fun HandleEvent(
        flow: EventStateFlow<UnitOfficiatorViewModel.Result>,
        controller: NavController,
    ) {
        // A null value means no pending result, so nothing is written and no navigation happens on
        // that recomposition.
        val zone = flow.collectAsStateWithLifecycle().value ?: return
        // The result goes into the previous entry's saved state before popping; after popBackStack
        // that entry becomes current and reads it under this key.
        controller.previousBackStackEntry?.savedStateHandle?.set(
            "OFFICIANT_MRN_AND_UNIT_NUMBER",
            OfficiantMrnAndUnitNumber(zone.mrn, zone.unitNumber)
        )
        controller.popBackStack()
        // Resetting with the handled value clears the event so a later recomposition does not pop
        // a second time.
        flow.reset(zone)
    }

}
