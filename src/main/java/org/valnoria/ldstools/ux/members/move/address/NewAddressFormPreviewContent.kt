/*
 * Renders NewAddressForm as a composable lambda. The supplied flows and address states are passed
 * straight through to the form. The mailing-address toggle callback wraps the same
 * mailingAddressEnabledFlow that the form reads, so each toggle changes what the form shows.
 */
package org.valnoria.ldstools.ux.members.move.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal class NewAddressFormPreviewContent(
    private val countriesFlow: MutableStateFlow<List<AddressFormDropDownData.Data<Country>>>,
    private val residentialAddressState: AddressState,
    private val mailingAddressEnabledFlow: MutableStateFlow<Boolean>,
    private val mailingAddressState: AddressState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered so the scroll position survives recomposition. It drives the verticalScroll
        // modifier below.
        val scrollState = rememberScrollState()

        // Arguments are positional, so their order must match NewAddressForm's parameter list.
        NewAddressForm(
            countriesFlow,
            residentialAddressState,
            NewAddressFormPreviewLocateOnMapClick,
            NewAddressFormPreviewMapEditClick,
            mailingAddressEnabledFlow,
            NewAddressFormPreviewToggleMailingAddress(mailingAddressEnabledFlow),
            mailingAddressState,
            true,
            false,
            Modifier
                .sizeForLarge()
                .padding(vertical = 8.dp)
                .verticalScroll(scrollState),
        )
    }
}
