/*
 * Draws a household's member list and reacts to one-off events from its view model. Content first
 * hooks up navigation and the event handler, then shows ProfileHouseholdMembers in a full-size
 * surface using the view model's uiState. HandleEvent reads the view model's event flow during
 * composition and handles only the first pending event each time. ProfileHouseholdMembers waits
 * for a non-null household and then lists a photo header followed by the members, in list order.
 */
package org.valnoria.ldstools.ux.directory.profile.household

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.profile.contact.Photo

object HouseholdMembersScreen {

    @Composable
    fun Content(navController: NavController, viewModel: IndividualHouseholdMembersViewModel, showContactPage: () -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current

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
        // Collecting as state recomposes whenever the queue changes; an empty queue returns here,
        // so nothing is invoked or removed.
        val event = eventFlow.collectAsStateWithLifecycle().value.firstOrNull() ?: return
        when (event) {
            IndividualHouseholdMembersViewModel.Event.ShowContactPage -> {
                showContactPage.invoke()
            }
        }
        // Removing the event after invoking the callback stops the next recomposition from calling
        // showContactPage again for the same event.
        eventFlow.remove(event)
    }

}

/**
 * The household's members in the order given, with their photo and supporting text; tapping a
 * member calls the household's onClick.
 */
@Composable
fun ProfileHouseholdMembers(
    state: IndividualHouseholdUiState,
    modifier: Modifier = Modifier,
) {
    // Until the household flow holds a value, nothing is drawn, not even the photo header.
    val household = state.household.collectAsStateWithLifecycle().value ?: return

    LazyColumn(modifier = modifier) {
        item { Photo(modifier = Modifier.fillMaxWidth(), uiModelFlow = state.photo) }
        // Keys must be unique in a LazyColumn, so divider keys get a "divider_" prefix to avoid
        // clashing with an individual's uuid; any non-Individual entry is cast to Divider.
        items(household.members, key = { if (it is IndividualUiModel.Individual) it.uuid else "divider_${(it as IndividualUiModel.Divider).uuid}" }) { member ->
            when (member) {
                is IndividualUiModel.Divider -> HorizontalDivider()
                is IndividualUiModel.Individual -> ListItem(
                    headlineContent = { Text(member.name) },
                    supportingContent = { Text(member.supportText()) },
                    leadingContent = { PersonPhoto(member.photoRef, member.name, Modifier.size(40.dp)) },
                    modifier = Modifier.clickable { household.onClick(member) },
                )
            }
        }
    }
}
