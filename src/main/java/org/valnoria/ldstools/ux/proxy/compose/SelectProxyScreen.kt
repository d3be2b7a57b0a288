package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
 * Entry point for the proxy selection screen; wires the screen view model and the activity-scoped
 * drawer view model into the stateless composable.
 */
object SelectProxyScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: SelectProxyViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        val uiState = viewModel.uiState

        HandleSyncEvent(uiState.syncEventFlow)

        SelectProxyScreen(
            uiState = uiState,
            drawerUiStateFlow = drawerViewModel.drawerUiState,
            appBarNavIcon = { drawerViewModel.HandleDrawerNavigation(navController) },
            modifier = Modifier.fillMaxSize(),
            onNavUp = { navController.navigateUp() },
        )
    }

    // Clears the current task and starts the intent built by the pending sync event
    @Composable
    private fun HandleSyncEvent(flow: EventStateFlow<RunSyncEvent>) {
        // Collection pauses while the lifecycle is below STARTED, so a pending event is only acted
        // on once the screen is visible.
        val syncEvent by flow.collectAsStateWithLifecycle()
        syncEvent?.let { event ->
            val context = LocalContext.current
            val activity = context.requireActivity()
            // Finishing the whole affinity first means the new activity starts with no old screens
            // left behind it.
            activity.finishAffinity()
            activity.startActivity(event(activity))
            // Resetting with the handled event clears it so the restart does not run again on
            // recomposition.
            flow.reset(event)
        }
    }
}
