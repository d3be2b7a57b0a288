/*
 * Builds the returned-missionary profile screen in Compose. Content connects the screen's view
 * model and an activity-scoped drawer view model to navigation and contact-event handling, then
 * passes their state to MissionaryProfile. MissionaryProfile collects the name and mission flows
 * for the top bar. It lays out the photo, privacy card, married name and contact card in a
 * scrolling column inside the navigation scaffold. MarriedName and ContactInfo each collect their
 * own flow and emit nothing while its value is null, so each section shows up on its own once its
 * data arrives.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.mission.getDisplayName
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.profile.contact.Email
import org.valnoria.ldstools.ux.directory.profile.contact.Phone
import org.valnoria.ldstools.ux.directory.profile.contact.Photo
import org.valnoria.ldstools.ux.directory.profile.contact.PrivateCard
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object ReturnedMissionaryProfileScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ReturnedMissionaryProfileViewModel = hiltViewModel(),
        // drawer view model is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Lets navigation requests raised inside the view model, such as the navigate calls its
        // use case callbacks make, reach navController.
        HandleNavigation(viewModel, navController)
        // Contact events the view model sends through eventsFlow are handled here, together with
        // the view model's coroutine scope and the nav controller.
        HandleContactEvents(viewModel.eventsFlow, viewModel.viewModelScope, navController)
        // The drawer handler is passed as a composable lambda, so NavigationScaffold decides where
        // it is composed. Navigating up pops the back stack through navController.
        MissionaryProfile(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }
}

/**
 * Takes only state holders and callbacks, not view models, so callers other than Content can drive
 * it with any flows.
 */
@Composable
internal fun MissionaryProfile(
    uiState: ReturnedMissionaryUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates stop while the screen is in the background.
    val name by uiState.nameFlow.collectAsStateWithLifecycle()
    val mission by uiState.missionFlow.collectAsStateWithLifecycle()

    // While mission is null the subtitle is null, so the app bar shows the name alone until the
    // mission loads.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            val subtitle = mission?.getDisplayName(LocalContext.current)

            ToolsAppBar(
                title = name,
                modifier = Modifier.fillMaxWidth(),
                subtitle = subtitle,
                navigationIcon = { NavUpIcon(onClick = navigateUp) },
            )
        },
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .sizeForLarge()
                .verticalScroll(rememberScrollState())
                .padding(scaffoldPadding),
        ) {
            // Sections appear top to bottom in this order. The scaffold padding sits after
            // verticalScroll in the modifier chain, so it is applied inside the scrolled content.
            Photo(uiModelFlow = uiState.photoFlow, modifier = Modifier.fillMaxWidth())
            PrivateCard(isPrivateFlow = uiState.isPrivateFlow, modifier = Modifier.fillMaxWidth())
            MarriedName(
                marriedNameFlow = uiState.marriedNameFlow,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
            )

            // Unlike MarriedName, this card is always drawn. Only its inner ContactInfo waits for
            // contactInfoFlow, so the card appears empty while that value is null.
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                content = {
                    ContactInfo(uiModelFlow = uiState.contactInfoFlow)
                },
            )
        }
    }
}

/**
 * Returns before emitting anything when the value is null, so no card or padding takes up space.
 * The name is the headline and the label is the supporting line.
 */
@Composable
fun MarriedName(marriedNameFlow: StateFlow<String?>, modifier: Modifier = Modifier) {
    val marriedName = marriedNameFlow.collectAsStateWithLifecycle().value ?: return

    ElevatedCard(
        modifier = modifier,
        content = {
            ListItem(
                modifier = Modifier.fillMaxWidth(),
                headlineContent = { Text(marriedName) },
                supportingContent = { Text(stringResource(R.string.married_name)) },
            )
        },
    )
}

@Composable
internal fun ContactInfo(
    uiModelFlow: StateFlow<MissionaryContactInfoUiModel?>,
    modifier: Modifier = Modifier,
) {
    // A null model draws nothing. A model with two empty lists still draws the Column with 8dp
    // vertical padding and no rows.
    val model = uiModelFlow.collectAsStateWithLifecycle().value ?: return

    Column(
        modifier = modifier.padding(vertical = 8.dp),
    ) {
        // All phones come before all emails, each full width, in the order the model lists them.
        model.phones.forEach { phone ->
            Phone(
                model = phone,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        model.emails.forEach { email ->
            Email(
                model = email,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@PreviewAllDevices
@Composable
fun ReturnedMissionaryProfilePreview() {
    // Wrapped in AppTheme so the preview uses the app's colors and typography rather than the
    // defaults.
    AppTheme {
        ReturnedMissionaryProfilePreviewContent()
    }
}

/**
 * A married name card and an empty contact section, as the profile draws them.
 */
@Composable
private fun ReturnedMissionaryProfilePreviewContent() {
    Column {
        MarriedName(marriedNameFlow = MutableStateFlow("Jane Doe"), modifier = Modifier.fillMaxWidth())
        ContactInfo(uiModelFlow = MutableStateFlow(MissionaryContactInfoUiModel(emptyList(), emptyList())))
    }
}
