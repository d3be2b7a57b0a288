package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.compose.getActivity
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object AutoUpdateScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: AutoUpdateViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        HandleDrawerNavigation(drawerViewModel, navController)
        HandleDialogUiState(viewModel.uiState.dialogFlow)
        HandleEvents(viewModel.eventFlow)

        AutoUpdateScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            goUp = { navController.navigateUp() },
        )
    }

    @Composable
    private fun HandleEvents(
        eventFlow: EventStateFlow<AutoUpdateEvent>
    ) {
        // Collected with lifecycle awareness, so an event is not handled while the screen is
        // stopped.
        val event = eventFlow.collectAsStateWithLifecycle().value
        if (event != null) {
            when (event) {
                is AutoUpdateEvent.StartSync -> {
                    // LocalContext is read inside the composition, which is why the event is
                    // handled here and not in a callback.
                    val context = LocalContext.current
                    context.startActivity(event.intent)
                    // After the sync activity is launched, finishAffinity closes this activity and
                    // the ones under it in the task, so back does not return to the update screen;
                    // if no activity is found, nothing is finished.
                    context.getActivity()?.finishAffinity()
                }
            }

            // Reset after handling so the same event does not start the activity again on the next
            // recomposition.
            eventFlow.reset(event)
        }
    }
}
