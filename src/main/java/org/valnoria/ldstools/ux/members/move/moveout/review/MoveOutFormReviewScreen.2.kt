package org.valnoria.ldstools.ux.members.move.moveout.review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.model.data.record.movein.MoveRecordSubject
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.movein.review.AddressMap

/**
 * Each flow is collected separately, so any one changing recomposes only the readers of that value
 * within this column.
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

    // The column scrolls as a whole; people are drawn with forEach rather than a lazy list, so
    // every subject is composed at once.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The offline banner animates in and out at the top, so toggling it moves everything below
        // it.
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

        people.forEach { person ->
            when (person) {
                // Divider is matched as an object by equality, not by type; subjects that are
                // neither Divider nor Data draw nothing.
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

        Spacer(Modifier.height(32.dp))

        // Each address section adds its own 32dp spacer on top of the fixed 32dp above, so the gap
        // before the first shown section is 64dp; with neither address present only the fixed 32dp
        // remains.
        residentialAddress?.let { residentialAddress ->
            Spacer(Modifier.height(32.dp))
            TextHeader(
                text = stringResource(R.string.residential_address),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            // Points of interest on the residential map follow canShowMap, while the mailing map
            // below always passes false, so only the residential map can show them.
            AddressMap(
                address = residentialAddress.address,
                latLng = residentialAddress.latLng,
                enablePOIs = canShowMap,
                modifier = Modifier.fillMaxWidth()
            )
        }

        mailingAddress?.let { mailingAddress ->
            Spacer(Modifier.height(32.dp))
            TextHeader(
                text = stringResource(R.string.mailing_address),
                modifier = Modifier.padding(bottom = 8.dp),
            )
            AddressMap(
                address = mailingAddress.address,
                latLng = mailingAddress.latLng,
                enablePOIs = false,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Unlike the address sections, this header gets no leading spacer, so it sits directly
        // under the previous section.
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

        // The alert card shows only for ADDRESS_UNCHANGING; a null destination type, before the
        // flow has a value, shows nothing.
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

        TargetHousehold(targetHouseholdFlow = targetHouseholdFlow, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun TargetHousehold(
    targetHouseholdFlow: StateFlow<MoveRecordSubject.Data?>,
    modifier: Modifier = Modifier,
) {
    // Returning early when the flow holds null emits nothing, so the whole section, header
    // included, is absent until a target household is set; collectAsState still subscribes first,
    // so a later non-null value recomposes and shows it.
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
