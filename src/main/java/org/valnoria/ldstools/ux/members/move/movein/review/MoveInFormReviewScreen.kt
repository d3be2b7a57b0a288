/*
 * Renders the review step for moving records in: a scaffold whose top bar, bottom action and body
 * are all driven by state flows on MoveInFormReviewViewModel, plus stateless composables that draw
 * the body. Content collects the network and move-status flows, picks the bottom-bar action for
 * the current MoveStatus, and hands the remaining flows to MoveInFormReview. MoveInFormReview
 * lists the people, the residential and mailing addresses, an alert card and the target household.
 * AddressMap puts the address text over a static map only when a location is known and the map may
 * be shown. HandleEvents turns the view model's pop request and discard flag into back navigation
 * and a confirmation dialog.
 */
package org.valnoria.ldstools.ux.members.move.movein.review

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import org.valnoria.mobile.navigation.popBackStack
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.data.record.movein.MoveRecordSubject
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.map.StaticMarkerMap
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.movein.JoinHouseholdCard

/**
 * Groups the screen's entry composable with the private handler for its one-off events, so callers
 * only see Content.
 */
object MoveInFormReviewScreen {

    @Composable
    fun Content(navController: NavController, viewModel: MoveInFormReviewViewModel = hiltViewModel()) {
        // The connection state drives two things: the indicator in the bottom bar, and whether the
        // residential address and the household card may show a map.
        val networkConnected by viewModel.networkConnectedFlow.collectAsState()
        val moveStatus by viewModel.moveStatusFlow.collectAsState()

        // Both handlers are composed before the scaffold, so navigation and dialogs react on every
        // recomposition no matter which status is being shown.
        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.review),
                    subtitle = stringResource(R.string.move_records_in),
                    navigationIcon = { NavUpIcon({ viewModel.onUpClicked() }) },
                    actions = {
                        // Only show discard button if in draft or is success
                        if (moveStatus == MoveStatus.DRAFT || moveStatus == MoveStatus.SUCCESS) {
                            // Tapping this only notifies the view model. The dialog itself appears
                            // from HandleEvents once confirmDiscardFlow turns true.
                            MoveDiscardAction { viewModel.onDiscardMoveClicked() }
                        }
                    },
                )
            },
            bottomBar = {
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = { viewModel.onNetworkIndicatorClicked() },
                    endButton = {
                        when (moveStatus) {
                            // While the move is being sent, a small spinner replaces the button,
                            // so no second submit can be started from here.
                            MoveStatus.TRANSMITTING -> {
                                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                            }

                            // In a draft, the end button submits the records. Its label uses the
                            // same string as the app bar subtitle.
                            MoveStatus.DRAFT -> {
                                TextButton(
                                    onClick = { viewModel.onMoveInRecordsClicked() },
                                    content = { Text(stringResource(R.string.move_records_in)) },
                                )
                            }

                            // A pending move offers to cancel it and go back to editing. The error
                            // color marks this as undoing a submission.
                            MoveStatus.PENDING -> {
                                TextButton(
                                    onClick = { viewModel.onCancelAndEditClicked() },
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colorScheme.error,
                                    ),
                                    content = { Text(stringResource(R.string.cancel_and_edit)) },
                                )
                            }

                            // After success, plain text is shown in place of a button, leaving
                            // discard in the top bar as the only action.
                            MoveStatus.SUCCESS -> {
                                Text(stringResource(R.string.successfully_submitted))
                            }

                            // After an error, the user can only return to editing. Any status not
                            // listed below leaves the end slot empty.
                            MoveStatus.ERROR -> {
                                TextButton(
                                    onClick = { viewModel.onEditClicked() },
                                    content = { Text(stringResource(R.string.edit)) },
                                )
                            }

                            else -> {}
                        }
                    },
                )
            },
            content = { paddingValues ->
                MoveInFormReview(
                    canShowMap = networkConnected,
                    peopleFlow = viewModel.moveInPeopleFlow,
                    destinationTypeFlow = viewModel.destinationTypeFlow,
                    residentialAddressFlow = viewModel.residentialAddressFlow,
                    mailingAddressFlow = viewModel.mailingAddressFlow,
                    targetHouseholdFlow = viewModel.targetHouseholdFlow,
                    onTargetHouseholdClicked = { viewModel.onHouseholdClicked(it) },
                    showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                    onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(paddingValues),
                )
            },
        )
    }

    /**
     * Runs inside composition, so it must leave the flows in a state where the next recomposition
     * does nothing more.
     */
    @Composable
    private fun HandleEvents(model: MoveInFormReviewViewModel, controller: NavController) {
        // A non-null pop request is handled once: the flag is optionally written, the back stack
        // is popped, and the request is cleared.
        model.popFlow.collectAsState().value?.let { data ->
            if (data.setMoveRequested) {
                // The flag is written into the saved state of the entry being returned to, before
                // popping, so that screen can read "moveRequested" when it resumes.
                // getBackStackEntry throws if that route is not on the back stack.
                controller.getBackStackEntry(data.routeDefinition.value).savedStateHandle["moveRequested"] = true
            }
            // Passing false keeps the target destination and removes only the entries above it.
            controller.popBackStack(data.routeDefinition.value, false)
            // Clearing the request stops the next recomposition from popping again with stale
            // data.
            model.resetPopTo(data)
        }

        // The discard dialog stays in the tree for as long as the view model keeps this flag true.
        // Dismissing it or confirming it is reported back to the view model.
        val confirmDiscard by model.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = { model.onDiscardDialogDismissed() },
                onConfirmClicked = { model.onDiscardConfirmed() },
            )
        }
    }

}

/**
 * Stateless reusable composable for the review screen
 */
@Composable
fun MoveInFormReview(
    canShowMap: Boolean,
    peopleFlow: StateFlow<List<MoveRecordSubject>>,
    destinationTypeFlow: StateFlow<DestinationType?>,
    residentialAddressFlow: StateFlow<MoveInFormReviewViewModel.MoveReviewAddress?>,
    mailingAddressFlow: StateFlow<MoveInFormReviewViewModel.MoveReviewAddress?>,
    targetHouseholdFlow: StateFlow<DisplayHouseholdWithMembers?>,
    onTargetHouseholdClicked: (DisplayHouseholdWithMembers) -> Unit,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected here instead of being passed in as a plain value, so the caller can
    // supply view model flows or, as in the preview, fixed ones.
    val people by peopleFlow.collectAsState()
    val destinationType by destinationTypeFlow.collectAsState()
    val residentialAddress by residentialAddressFlow.collectAsState()
    val mailingAddress by mailingAddressFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // The whole body scrolls as one column, because the number of people and the cards that appear
    // can make it taller than the screen.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The offline banner slides in and out as the flag changes, instead of making the content
        // below jump.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(
                onClick = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        val moveInMembersTitle = stringResource(R.string.records_moving_in)
        TextHeader(moveInMembersTitle, modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp))
        // The people list mixes entries and separators. Data rows become list items, Divider
        // entries become padded dividers, and any other subject type is skipped.
        people.forEach { person ->
            when (person) {
                is MoveRecordSubject.Data -> {
                    // A null subtitle passes null supporting content, so the item collapses to a
                    // single line rather than showing an empty second line.
                    ListItem(
                        headlineContent = { Text(person.title) },
                        supportingContent = person.subtitle?.let { { Text(it) } },
                    )
                }

                is MoveRecordSubject.Divider -> {
                    Divider(Modifier.padding(vertical = 16.dp, horizontal = 8.dp))
                }

                else -> {}
            }
        }

        // When a residential address exists, this spacer and the one inside its block together
        // leave a 64dp gap (32 + 32) above its header.
        Spacer(Modifier.height(32.dp))

        // The residential section appears only when an address was emitted. It is the only address
        // that may show a map.
        residentialAddress?.let {
            Spacer(Modifier.height(32.dp))
            TextHeader(
                text = stringResource(R.string.residential_address),
                modifier = Modifier.padding(bottom = 8.dp)
            )
            AddressMap(
                it.address,
                it.latLng,
                canShowMap,
                Modifier
                    .fillMaxWidth()
            )
        }

        // The mailing address is always drawn as text only: canShowMap is hard-coded to false,
        // whatever the network state.
        mailingAddress?.let {
            Spacer(Modifier.height(32.dp))
            TextHeader(
                text = stringResource(R.string.mailing_address),
                modifier = Modifier.padding(bottom = 8.dp)
            )
            AddressMap(
                it.address,
                it.latLng,
                false,
                Modifier
                    .fillMaxWidth()
            )
        }

        // An alert-colored card is added only for the ADDRESS_UNCHANGING destination type. It is
        // inset 16dp on each side and 24dp from the content above.
        if (destinationType == DestinationType.ADDRESS_UNCHANGING) {
            OutlinedCard(
                colors = CardDefaults.outlinedCardColors(
                    containerColor = AppTheme.colors.alertContainer,
                    contentColor = AppTheme.colors.onAlertContainer,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
            ) {
            }
        }

        // The household flow is passed through unread, so TargetHousehold collects it and decides
        // on its own whether to draw anything.
        TargetHousehold(
            targetHouseholdFlow,
            canShowMap,
            { onTargetHouseholdClicked(it) },
            Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Draws an address in an outlined card. When a map is allowed and coordinates exist, the card
 * takes a fixed aspect ratio with the map behind the text.
 */
@Composable
fun AddressMap(
    address: String,
    latLng: LatLng?,
    canShowMap: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Marker size in pixels for the current density. For example, 40dp at density 2.0 gives an 80
    // by 80 bitmap.
    val iconSize = with(density) { 40.dp.roundToPx() }
    // The marker bitmap is built once per composition of this card and reused on recomposition. It
    // is built even when no map ends up being shown.
    val markerIcon = remember {
        // The Maps SDK has to be initialized before BitmapDescriptorFactory can create a
        // descriptor, so this call comes first.
        MapsInitializer.initialize(context.applicationContext)
        BitmapDescriptorFactory.fromBitmap(
            MapUtil.getBitmapFromVectorDrawable(
                context,
                R.drawable.ic_map_household_pin_gray,
                width = iconSize,
                height = iconSize
            )
        )
    }

    // The ratio applies only with a map. For example, a 360dp-wide card becomes 144dp tall, while
    // a card showing only text wraps its content.
    OutlinedCard(
        modifier = (
            if (canShowMap && latLng != null)
                modifier.aspectRatio(2.5f)
            else modifier
            )
            .padding(horizontal = 8.dp),
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Left unspecified, the text takes the card's default content color. It is switched to
            // the on-scrim color only when it sits over the map.
            var textColor = Color.Unspecified
            if (canShowMap && latLng != null) {
                textColor = AppTheme.colors.onScrim
                StaticMarkerMap(
                    latLng = latLng,
                    modifier = Modifier.fillMaxSize(),
                    markerIcon = markerIcon
                )
                // A vertical gradient, from scrim at 64% opacity at the top down to transparent,
                // darkens the map under the top-start text so it stays readable.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.scrim
                                        .copy(alpha = 0.64f),
                                    Color.Transparent
                                )
                            )
                        )
                )
            }
            // The text is drawn last inside the Box, so it sits above both the map and the
            // gradient.
            Text(
                text = address,
                color = textColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 16.dp)
            )
        }
    }
}

/**
 * Shows the household the records will join, wrapped in a card with 16dp of padding on every side.
 */
@Composable
fun TargetHousehold(
    targetHouseholdFlow: StateFlow<DisplayHouseholdWithMembers?>,
    canShowMap: Boolean,
    onHouseholdClicked: (DisplayHouseholdWithMembers) -> Unit,
    modifier: Modifier = Modifier,
) {
    val targetHousehold by targetHouseholdFlow.collectAsState()
    // Nothing at all is drawn, not even the padding, until the flow emits a household.
    val householdItem = targetHousehold ?: return

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.padding(16.dp)
    ) {
        // The click hands back the household captured on this composition, so the caller receives
        // the same item that is on screen.
        JoinHouseholdCard(
            householdItem,
            canShowMap,
            { onHouseholdClicked(householdItem) },
            Modifier.fillMaxWidth()
        )
    }
}

/**
 * Preview with no map: the addresses have no coordinates, the household is null, the offline
 * banner is forced on, and the alert card is shown.
 */
@Composable
@Preview
fun MoveInFormReviewPreview() {
    // The sample list includes a Divider between the entries, along with one entry without a
    // subtitle, so both row shapes and the separator appear.
    val peopleFlow = MutableStateFlow(
        listOf(
            MoveRecordSubject.Data(
                title = "Skywalker, Anakin",
                subtitle = "Aka Darth Vader",
            ),
            MoveRecordSubject.Data(
                title = "Amidala, Padmé",
                subtitle = null,
            ),
            MoveRecordSubject.Divider,
            MoveRecordSubject.Data(
                title = "Skywalker, Luke",
                subtitle = "Male - 24",
            ),
            MoveRecordSubject.Data(
                title = "Organa, Leia",
                subtitle = "Female - 24",
            )
        )
    )
    // Using ADDRESS_UNCHANGING makes the alert card appear in the preview.
    val destinationTypeFlow = MutableStateFlow(DestinationType.ADDRESS_UNCHANGING)
    val residentialAddressFlow = MutableStateFlow(
        MoveInFormReviewViewModel.MoveReviewAddress(
            "Lars Homestead\nGreat Chott Salt Flat\nAnchorhead, Tattooine",
            null
        )
    )
    val mailingAddressFlow = MutableStateFlow(
        MoveInFormReviewViewModel.MoveReviewAddress(
            "PO Box 2111\nGalactic City\nCoruscant",
            null
        )
    )
    // A null household exercises the early return in TargetHousehold, so no household card is
    // previewed.
    val targetHouseholdFlow = MutableStateFlow<DisplayHouseholdWithMembers?>(null)
    AppTheme {
        Surface {
            // The positional arguments set canShowMap to false and use empty click handlers, so
            // the preview needs no network and no view model.
            MoveInFormReview(
                false,
                peopleFlow,
                destinationTypeFlow,
                residentialAddressFlow,
                mailingAddressFlow,
                targetHouseholdFlow,
                {},
                MutableStateFlow(true),
                {}
            )
        }
    }
}
