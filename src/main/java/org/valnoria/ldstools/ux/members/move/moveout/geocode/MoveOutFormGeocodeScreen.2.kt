package org.valnoria.ldstools.ux.members.move.moveout.geocode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.members.move.SuggestedAddressCard

@Composable
internal fun MoveOutFormGeocode(
    uiModelFlow: StateFlow<List<MoveOutFormGeocodeViewModel.UiModel>>,
    selectedAddressFlow: StateFlow<String>,
    onAddressClicked: (MoveOutFormGeocodeViewModel.FoundAddress) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both flows are collected here, so a new selection recomposes the cards without rebuilding
    // the list.
    val uiModels by uiModelFlow.collectAsState()
    val selectedAddress by selectedAddressFlow.collectAsState()

    LazyColumn(modifier = modifier) {
        // The intro always comes first, even when uiModels is empty.
        item(key = "INTRO") { MoveOutFormGeocodeIntro() }

        uiModels.forEach { uiModel ->
            when (uiModel) {
                is MoveOutFormGeocodeViewModel.UiModel.Header -> item(key = uiModel.value) {
                    TextHeader(
                        stringResource(uiModel.value),
                        Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
                    )
                }

                is MoveOutFormGeocodeViewModel.UiModel.Address -> item(key = uiModel.value.addressId) {
                    SuggestedAddressCard(
                        address = uiModel.value.address,
                        isChecked = uiModel.value.addressId == selectedAddress,
                        onClick = { onAddressClicked(uiModel.value) },
                        Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
