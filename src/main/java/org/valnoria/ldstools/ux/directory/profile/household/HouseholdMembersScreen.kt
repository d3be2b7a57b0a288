package org.valnoria.ldstools.ux.directory.profile.household

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation

object HouseholdMembersScreen {

    @Composable
    fun Content(navController: NavController, viewModel: IndividualHouseholdMembersViewModel, showContactPage: () -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Navigation and events are hooked up on every composition, before the surface is drawn.
        HandleNavigation(viewModel, navController)
        viewModel.HandleEvent(showContactPage)

        Surface(modifier = Modifier.fillMaxSize()) {
            ProfileHouseholdMembers(
                state = viewModel.uiState,
                modifier = Modifier.sizeForLarge(),
            )
        }
    }

    @Composable
    private fun IndividualHouseholdMembersViewModel.HandleEvent(
        showContactPage: () -> Unit
    ) {
        // Handles only the head of the queue; an empty queue returns without doing anything.
        val event = eventFlow.collectAsStateWithLifecycle().value.firstOrNull() ?: return
        when (event) {
            IndividualHouseholdMembersViewModel.Event.ShowContactPage -> {
                showContactPage.invoke()
            }
        }
        // The event is removed after it is handled, so a recomposition never fires it twice, and
        // the next queued event then becomes the head.
        eventFlow.remove(event)
    }

}
