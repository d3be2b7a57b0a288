package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.MoveSearchForm
import org.valnoria.ldstools.ux.members.move.address.AddressState
import org.valnoria.ldstools.ux.members.move.address.NewAddressForm

/**
 * Destination step of the move-out form. The caller owns all state; this function only collects
 * the flows and forwards user actions. When processing is true, every input is disabled so the
 * selection cannot change while a request runs.
 */
@Composable
internal fun MoveOutFormDestination(
    networkConnected: Boolean,
    recordsInfoFlow: StateFlow<MoveOutFormDestinationViewModel.RecordsInfo>,
    destinationTypeFlow: StateFlow<DestinationType?>,
    onDestinationTypeSelected: (DestinationType) -> Unit,
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    residentialAddressState: AddressState,
    onLocateOnMapClicked: () -> Unit,
    onMapEditClicked: () -> Unit,
    mailingAddressEnabledFlow: StateFlow<Boolean>,
    onMailingAddressEnabledClicked: () -> Unit,
    mailingAddressState: AddressState,
    moveOutJoinState: MoveOutJoinState,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    processing: Boolean,
    modifier: Modifier = Modifier,
) {
    val recordsInfo by recordsInfoFlow.collectAsState()
    val destinationType by destinationTypeFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // The whole column scrolls, because the address form can grow taller than the screen once the
    // mailing address is enabled.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The offline banner follows its own flow and not networkConnected, so it can be dismissed
        // or delayed on its own terms. networkConnected is only passed down to the address form.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(onClick = onOfflineMessageClicked, modifier = Modifier.fillMaxWidth())
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = recordsInfo.title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )

        // A null, empty or blank subtitle adds no Text, so no empty line of spacing is left under
        // the title.
        recordsInfo.subtitle?.let { subtitle ->
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }

        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))

        DropDownMenu(
            options = DestinationType.valuesList(),
            selectedOption = destinationType?.let { stringResource(it.label) } ?: "",
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 32.dp).padding(horizontal = 16.dp),
            enabled = !processing,
            itemContent = { option, contentPadding, collapse ->
                DropdownMenuItem(
                    text = { Text(stringResource(option.label)) },
                    onClick = {
                        onDestinationTypeSelected(option)
                        collapse()
                    },
                    contentPadding = contentPadding,
                )
            },
        )

        // At most one of the address form and the household search is visible, because both depend
        // on the single destinationType value. Any other type, or null, shows neither of them.
        AnimatedVisibility(visible = destinationType == DestinationType.ADDRESS_KNOWN) {
            NewAddressForm(
                countriesFlow = countriesFlow,
                residentialAddressState = residentialAddressState,
                onLocateOnMapClicked = onLocateOnMapClicked,
                onMapEditClicked = onMapEditClicked,
                mailingAddressEnabledFlow = mailingAddressEnabledFlow,
                onMailingAddressEnabledClicked = onMailingAddressEnabledClicked,
                mailingAddressState = mailingAddressState,
                enabled = !processing,
                networkConnected = networkConnected,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The search fields come straight from moveOutJoinState, so the entered MRN and its
        // validity are kept there while this section is hidden.
        AnimatedVisibility(visible = destinationType == DestinationType.JOIN_HOUSEHOLD) {
            MoveSearchForm(
                mrnFlow = moveOutJoinState.mrnFlow,
                onMrnChange = moveOutJoinState.onMrnChange,
                invalidMrnFlow = moveOutJoinState.invalidMrnFlow,
                otherSearchState = moveOutJoinState.otherSearchState,
                enabled = !processing,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
