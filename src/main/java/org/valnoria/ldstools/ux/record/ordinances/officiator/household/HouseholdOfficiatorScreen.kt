package org.valnoria.ldstools.ux.record.ordinances.officiator.household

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
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.OfficiantMrnAndUnitNumber

/**
 * Entry point for choosing an officiant from a household.
 */
object HouseholdOfficiatorScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: HouseholdOfficiatorViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Navigation and the result event are wired before the UI so both are collected from the
        // first composition.
        HandleNavigation(viewModel, navController)
        HandleEvent(viewModel.setResultAndPopFlow, navController)

        HouseholdOfficiator(
            drawerUiState = drawerViewModel.drawerUiState,
            officiantsFlow = viewModel.officiantsFlow,
            householdPhotoFlow = viewModel.householdPhotoFlow,
            householdFlow = viewModel.householdFlow,
            closeClick = viewModel::onCloseClick,
            officiantClick = viewModel::onOfficiantClick,
            drawerItemActions = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize()
        )
    }

    // Hands the chosen officiant back to the previous screen, then pops this one.
    @Composable
    private fun HandleEvent(
        flow: EventStateFlow<HouseholdOfficiatorViewModel.Result?>,
        controller: NavController,
    ) {
        flow.collectAsStateWithLifecycle().value?.let {
            // The result lands on the previous entry's savedStateHandle under this key, so the
            // caller must read the same key; if there is no previous entry the result is dropped
            // but the pop still happens.
            controller.previousBackStackEntry?.savedStateHandle
                ?.set("OFFICIANT_MRN_AND_UNIT_NUMBER", OfficiantMrnAndUnitNumber(it.mrn, it.unitNumber))
            controller.popBackStack()
            // Resetting after the pop keeps a recomposition from delivering the same result twice
            // and popping a second screen.
            flow.reset(it)
        }
    }
}
