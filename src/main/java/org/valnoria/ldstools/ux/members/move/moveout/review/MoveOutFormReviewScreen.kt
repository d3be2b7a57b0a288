/*
 * Shows the review step for moving records out: a scaffold whose top bar offers up navigation and
 * discard, whose bottom bar swaps its single action by move status, and whose body lists people,
 * addresses, new unit, a warning and the household to be joined. Every piece of state comes from
 * view-model StateFlows collected as Compose state, so each emission recomposes only the readers
 * of that value. User actions are passed straight to view-model methods. Going back is driven by a
 * pop-to event: HandleEvents pops the back stack, may first flag the target entry's saved state,
 * then asks the view model to clear the event.
 */
package org.valnoria.ldstools.ux.members.move.moveout.review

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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.model.data.record.movein.MoveRecordSubject
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.movein.review.AddressMap

/**
 * Groups the screen entry point with its private event handler; the body composables below sit
 * outside it so they can be called with any set of flows.
 */
object MoveOutFormReviewScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormReviewViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        HandleEvents(viewModel, navController)

        // The dialog is shown only while this flow holds true; its callbacks just notify the view
        // model, so the dialog stays until the flow emits false.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = viewModel::onDiscardDialogDismissed,
                onConfirmClicked = viewModel::onDiscardConfirmed
            )
        }

        // One value drives both the bottom bar's network indicator and whether the address maps
        // may be drawn.
        val networkConnected by viewModel.networkConnectedFlow.collectAsState()
        val moveStatus by viewModel.moveStatusFlow.collectAsState()

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    navigationIcon = { NavUpIcon(onClick = viewModel::onUpClicked) },
                    title = stringResource(R.string.review),
                    subtitle = stringResource(R.string.move_records_out),
                    actions = {
                        MoveDiscardAction(onClick = viewModel::onDiscardMoveClicked)
                    },
                )
            },
            bottomBar = {
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = viewModel::onNetworkIndicatorClicked,
                ) {

                    // Only one control occupies the action slot at a time; any status not listed
                    // here leaves the slot empty.
                    when (moveStatus) {
                        // While sending, a 24dp spinner replaces the button, so no move action can
                        // be started twice.
                        MoveStatus.TRANSMITTING -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                strokeWidth = 2.dp,
                            )
                        }

                        MoveStatus.DRAFT -> {
                            TextButton(onClick = viewModel::onMoveOutRecordsClicked) {
                                Text(stringResource(R.string.move_records_out))
                            }
                        }

                        // A pending move can only be cancelled back to editing; the error colour
                        // marks this as undoing the submission.
                        MoveStatus.PENDING -> {
                            TextButton(
                                onClick = viewModel::onCancelAndEditClicked,
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = MaterialTheme.colorScheme.error,
                                )
                            ) {
                                Text(stringResource(R.string.cancel_and_edit))
                            }
                        }

                        // After success the slot holds plain text with no click target, so nothing
                        // further can be submitted from here.
                        MoveStatus.SUCCESS -> {
                            Text(stringResource(R.string.successfully_submitted))
                        }

                        // After a failed submission the only way on is back to editing.
                        MoveStatus.ERROR -> {
                            TextButton(onClick = viewModel::onEditClicked) {
                                Text(stringResource(R.string.edit))
                            }
                        }

                        else -> {}
                    }
                }
            }
        ) { paddingValues ->

            MoveOutFormReview(
                canShowMap = networkConnected,
                peopleFlow = viewModel.moveOutPeopleFlow,
                destinationTypeFlow = viewModel.destinationTypeFlow,
                residentialAddressFlow = viewModel.residentialAddressFlow,
                mailingAddressFlow = viewModel.mailingAddressFlow,
                unitInfoFlow = viewModel.unitInfoFlow,
                targetHouseholdFlow = viewModel.targetHouseholdFlow,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = viewModel::onOfflineMessageClicked,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }

    @Composable
    private fun HandleEvents(model: MoveOutFormReviewViewModel, controller: NavController) {
        // The state is read on every recomposition, so a non-null event stays active until
        // resetPopTo clears it; without the reset the same pop would run again on the next
        // recomposition.
        model.popToFlow.collectAsState().value.also { popToEvent: MoveOutFormReviewViewModel.NavigateData? ->
            if (popToEvent != null) {
                if (popToEvent.setMoveRequested) {
                    // The flag is written before popping so the destination entry already holds
                    // moveRequested = true when it comes back to the top. getBackStackEntry throws
                    // if the route is not on the back stack.
                    controller.getBackStackEntry(popToEvent.routeDefinition.value).savedStateHandle["moveRequested"] = true
                }
                // Passing false keeps the target route's own entry, so it becomes the visible
                // screen rather than being removed too.
                controller.popBackStack(popToEvent.routeDefinition.value, false)
                model.resetPopTo(popToEvent)
            }
        }
    }
}

/**
 * Collects each flow itself and lays out one scrolling column; sections whose data is null, empty
 * or flagged absent are left out entirely rather than shown blank.
 */
@Composable
fun MoveOutFormReview(
    canShowMap: Boolean,
    peopleFlow: StateFlow<List<MoveRecordSubject>>,
    destinationTypeFlow: StateFlow<DestinationType?>,
    residentialAddressFlow: StateFlow<MoveOutFormReviewViewModel.MoveReviewAddress?>,
    mailingAddressFlow: StateFlow<MoveOutFormReviewViewModel.MoveReviewAddress?>,
    unitInfoFlow: StateFlow<MoveOutFormReviewViewModel.UnitInfo>,
    targetHouseholdFlow: StateFlow<MoveRecordSubject.Data?>,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val people by peopleFlow.collectAsState()
    val destinationType by destinationTypeFlow.collectAsState()
    val residentialAddress by residentialAddressFlow.collectAsState()
    val mailingAddress by mailingAddressFlow.collectAsState()
    val unitInfo by unitInfoFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The offline banner slides in and out with the flow instead of reserving space when
        // hidden.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(
                onClick = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Spacer(Modifier.height(16.dp))

        TextHeader(
            text = stringResource(R.string.records_moving_out),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        )

        // The list mixes Divider markers with Data rows in the order given; any other subject type
        // renders nothing. A null subtitle gives a null supportingContent, so the row shows a
        // single line.
        people.forEach { person ->
            when (person) {
                MoveRecordSubject.Divider -> Divider(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp))

                is MoveRecordSubject.Data -> {
                    ListItem(
                        headlineContent = { Text(person.title) },
                        supportingContent = person.subtitle?.let { { Text(it) } },
                    )
                }

                else -> {}
            }
        }

        // Each address section below adds its own 32dp spacer, so the first shown address sits
        // 64dp below the people list; with no addresses only this 32dp remains.
        Spacer(Modifier.height(32.dp))

        // The residential section appears only when an address has been set; the local name
        // shadows the delegated property with the non-null value.
        residentialAddress?.let { residentialAddress ->
            Spacer(Modifier.height(32.dp))
            TextHeader(
                text = stringResource(R.string.residential_address),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            // Both maps follow canShowMap; without it only the address text is shown.
            AddressMap(
                address = residentialAddress.address,
                latLng = residentialAddress.latLng,
                canShowMap = canShowMap,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Same layout as the residential section, shown independently, so either, both or neither
        // address may appear.
        mailingAddress?.let { mailingAddress ->
            Spacer(Modifier.height(32.dp))
            TextHeader(
                text = stringResource(R.string.mailing_address),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            AddressMap(
                address = mailingAddress.address,
                latLng = mailingAddress.latLng,
                canShowMap = canShowMap,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Unlike the addresses, this section is gated by hasData instead of null and has no
        // leading spacer, so it follows the previous section directly.
        if (unitInfo.hasData) {
            TextHeader(
                text = stringResource(R.string.new_unit),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            ListItem(
                headlineContent = { Text(unitInfo.title) },
                supportingContent = unitInfo.subtitle?.let { { Text(it) } },
            )
        }

        // Shown only for ADDRESS_UNCHANGING; any other destination type, or null, leaves the
        // warning out. Padding is applied top first and then horizontal, giving 24dp above and
        // 16dp on each side.
        if (destinationType == DestinationType.ADDRESS_UNCHANGING) {
            OutlinedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                colors = CardDefaults.outlinedCardColors(
                    containerColor = AppTheme.colors.alertContainer,
                    contentColor = AppTheme.colors.onAlertContainer,
                ),
            ) {
                Text(
                    text = stringResource(R.string.you_are_moving_out_to_a_new_destination_but_the_home_address_is_not_changing),
                    modifier = Modifier
                        .padding(12.dp),
                )
            }
        }

        // Placed last, so the household to be joined always follows the address, unit and warning
        // sections.
        TargetHousehold(targetHouseholdFlow = targetHouseholdFlow, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Reads its own flow, so it can be placed anywhere that holds the flow.
 */
@Composable
fun TargetHousehold(
    targetHouseholdFlow: StateFlow<MoveRecordSubject.Data?>,
    modifier: Modifier = Modifier,
) {
    // A null value returns before emitting anything, so the header is hidden along with the row
    // rather than shown over an empty list.
    val data = targetHouseholdFlow.collectAsState().value ?: return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        TextHeader(
            text = stringResource(R.string.household_to_be_joined),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        )

        ListItem(
            headlineContent = { Text(data.title) },
            supportingContent = data.subtitle?.let { { Text(it) } },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
