package org.valnoria.ldstools.ux.members.move.movein.destination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.address.AddressState
import org.valnoria.ldstools.ux.members.move.address.NewAddressForm
import org.valnoria.ldstools.ux.members.move.movein.JoinHouseholdCard

/**
 * Screen for choosing where moved-in records go: a known address or an existing household, with
 * the matching form shown beneath the type menu.
 */
@Composable
fun MoveInFormDestination(
    networkConnected: Boolean,
    recordsInfoFlow: StateFlow<MoveInFormDestinationViewModel.RecordsInfo>,
    destinationTypeFlow: StateFlow<DestinationType?>,
    onDestinationTypeSelected: (DestinationType) -> Unit,
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    residentialAddressInfo: AddressState,
    onLocateOnMapClicked: () -> Unit,
    onMapEditClicked: () -> Unit,
    mailingAddressEnabledFlow: StateFlow<Boolean>,
    onMailingAddressEnabledClicked: () -> Unit,
    mailingAddressInfo: AddressState,
    targetHouseholdState: MoveInJoinHouseholdState,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    processing: Boolean,
    modifier: Modifier = Modifier,
) {
    // Each StateFlow is collected here so the screen recomposes whenever the caller's state
    // changes.
    val recordsInfo by recordsInfoFlow.collectAsState()
    val destinationType by destinationTypeFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The offline banner sits above everything else and animates in and out on
        // showOfflineMessage; dismissing it is left to onOfflineMessageClicked.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(
                onDismissNoNetwork = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextHeader(
            text = stringResource(R.string.records_moving_in),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        )
        Text(
            text = recordsInfo.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        val subtitle = recordsInfo.subtitle
        // The subtitle row is skipped for null, empty or whitespace-only text, so no blank line
        // takes up space under the title.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = AppTheme.typography.bodyMedium,
            )
        }
        DropDownMenu(
            items = DestinationType.valuesList(),
            selectedItemName = destinationType?.let { stringResource(it.label) } ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 32.dp)
                .padding(horizontal = 16.dp),
            enabled = !processing,
        ) { type, dropdownMenuItem, dismiss ->
            DropdownMenuItem(
                text = { Text(text = stringResource(type.label)) },
                onClick = {
                    onDestinationTypeSelected(type)
                    dismiss()
                },
                contentPadding = dropdownMenuItem,
            )
        }

        // The address form and the join-household form are keyed to different DestinationType
        // values, so at most one is visible at a time; a null destinationType shows neither.
        AnimatedVisibility(visible = destinationType == DestinationType.ADDRESS_KNOWN) {
            NewAddressForm(
                countriesFlow = countriesFlow,
                residentialAddressInfo = residentialAddressInfo,
                onLocateOnMapClicked = onLocateOnMapClicked,
                onMapEditClicked = onMapEditClicked,
                mailingAddressEnabledFlow = mailingAddressEnabledFlow,
                onMailingAddressEnabledClicked = onMailingAddressEnabledClicked,
                mailingAddressInfo = mailingAddressInfo,
                formEnabled = !processing,
                networkConnected = networkConnected,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        AnimatedVisibility(visible = destinationType == DestinationType.JOIN_HOUSEHOLD) {
            JoinHouseholdForm(
                networkConnected = networkConnected,
                householdFlow = targetHouseholdState.householdFlow,
                onHouseholdClicked = targetHouseholdState.onHouseholdClicked,
                onRemoveHouseholdClicked = targetHouseholdState.onRemoveHouseholdClicked,
                onSelectHouseholdClicked = targetHouseholdState.onSelectHouseholdClicked,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shows the chosen target household as a card, or a button to pick one when none is chosen yet.
 */
@Composable
fun JoinHouseholdForm(
    networkConnected: Boolean,
    householdFlow: StateFlow<DisplayHouseholdWithMembers?>,
    onHouseholdClicked: (DisplayHouseholdWithMembers) -> Unit,
    onRemoveHouseholdClicked: (DisplayHouseholdWithMembers) -> Unit,
    onSelectHouseholdClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val household by householdFlow.collectAsState()
    Box(
        modifier = modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // If householdFlow holds a household, its card is shown; only when it is null does the
        // select button appear, so the two never show together.
        household?.also { houseHold ->
            JoinHouseholdCard(
                displayHousehold = houseHold,
                networkConnected = networkConnected,
                onHouseholdClicked = { onHouseholdClicked(houseHold) },
                modifier = Modifier.fillMaxWidth(),
                onRemoveHouseholdClicked = { onRemoveHouseholdClicked(houseHold) },
            )
        } ?: run {
            TextButton(
                onClick = onSelectHouseholdClicked,
                modifier = Modifier.align(Alignment.CenterEnd),
                content = {
                    Text(
                        text = stringResource(R.string.select_household),
                        style = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    )
                },
            )
        }
    }
}
