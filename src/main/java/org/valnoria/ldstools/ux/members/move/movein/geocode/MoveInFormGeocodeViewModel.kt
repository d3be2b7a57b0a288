/*
 * Runs the move-in screen where the user picks an address during geocoding. The saved "type"
 * argument decides whether it handles the residential or the mailing address. The record flow and
 * the found-address flow are combined into one list of rows: the record's own address under one
 * header, then the suggestions under another. The user's choice is kept as an address id, and that
 * id also enables the next action. Going next writes the chosen address to the record, waits for
 * the write, then navigates. Discarding discards the request and pops back to the move-member
 * route.
 */
package org.valnoria.ldstools.ux.members.move.movein.geocode

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.ldstools.ux.members.move.GeocodeType.MAILING
import org.valnoria.ldstools.ux.members.move.GeocodeType.RESIDENTIAL
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.review.MoveInFormReviewRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveInFormGeocodeViewModel @Inject constructor(
    moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {

    /**
     * Both values are required saved-state arguments, and every repository call below is keyed by
     * them.
     */
    private val id: String by requireSavedState(savedStateHandle, "id")
    val type: GeocodeType by requireSavedState(savedStateHandle, "type")

    private val moveInRecordFlow = moveInRecordRepository.getMoveInRecordFlow(id)

    /**
     * Mapping both repository result types into FoundAddress lets the combine and selection code
     * treat residential and mailing suggestions the same way.
     */
    private val foundAddressesFlow = when (type) {
        RESIDENTIAL -> moveInRecordRepository.getFoundAddressesFlow(id)
            .mapLatest { list ->
                list.map { FoundAddress(moveInId = it.moveInId, addressId = it.addressId, address = it.address) }
            }

        MAILING -> moveInRecordRepository.getFoundMailingAddressesFlow(id)
            .mapLatest { list ->
                list.map { FoundAddress(moveInId = it.moveInId, addressId = it.addressId, address = it.address) }
            }
    }

    /**
     * Example: a record with an address and two suggestions gives five rows:
     * Header(original_address), the original, Header(suggested_addresses), then both suggestions.
     * A null record or null address drops the first two rows. An empty suggestion list drops the
     * second header.
     */
    val addressesFlow: StateFlow<List<UiModel>> =
        combine(moveInRecordFlow, foundAddressesFlow) { record, foundAddresses ->
            val list = mutableListOf<UiModel>()

            val address = when (type) {
                RESIDENTIAL -> record?.address
                MAILING -> record?.mailingAddress
            }
            if (address != null) {
                list.add(UiModel.Header(R.string.original_address))
                // The record's own address gets the fixed id ORIGINAL_ADDRESS, so it can be
                // selected and looked up in onNextClicked like any suggestion.
                val foundAddress = FoundAddress(moveInId = id, addressId = ORIGINAL_ADDRESS, address = address)
                list.add(UiModel.Address(foundAddress))
            }

            if (foundAddresses.isNotEmpty()) list.add(UiModel.Header(R.string.suggested_addresses))
            list.addAll(foundAddresses.map { UiModel.Address(it) })

            list
        }
            .flowOn(Dispatchers.Default)
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Holds the addressId of the tapped row and stays null until a row is tapped, so the next
     * action starts disabled.
     */
    private val _selectedAddressFlow = MutableStateFlow<String?>(null)
    val selectedAddressFlow = _selectedAddressFlow.asStateFlow()

    val nextEnabledFlow = selectedAddressFlow.mapLatest { it != null }
        .stateInDefault(viewModelScope, false)

    fun onDiscardConfirmed() {
        // The discard is started at once, and navigation back happens only after it completes.
        val deferred = moveInRecordRepository.discardMoveInRequestAsync(id)
        viewModelScope.launch {
            deferred.await()

            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        // Nothing happens if no row is selected, or if the selected id is no longer in the current
        // list, for example after the suggestions changed.
        val selectedAddressId = selectedAddressFlow.value ?: return
        val selectedAddress = addressesFlow.value.filterIsInstance<UiModel.Address>()
            .firstOrNull { it.value.addressId == selectedAddressId } ?: return

        if (selectedAddress.value.addressId == ORIGINAL_ADDRESS) {
            analytics.logDevEvent("Move In Original Address Used")
        } else {
            analytics.logDevEvent("Move In Suggested Address Used")
        }

        // The chosen address is written to the field that matches type, so a mailing pick never
        // overwrites the residential address.
        val deferred = when (type) {
            RESIDENTIAL -> moveInRecordRepository.updateMoveInRecordAddressAsync(id, selectedAddress.value.address)
            MAILING -> moveInRecordRepository.updateMoveInRecordMailingAddressAsync(id, selectedAddress.value.address)
        }

        // Navigation runs only after the write has completed.
        viewModelScope.launch {
            deferred.await()

            when (type) {
                RESIDENTIAL -> {
                    // Residential selection comes first; when the record has more than one mailing
                    // address, the mailing geocode screen is shown next and leads on to the review
                    // screen; otherwise the review screen is shown directly.
                    if (moveInRecordRepository.hasMultipleMailingAddresses(id)) {
                        navigate(MoveInFormGeocodeRoute.createRoute(id, MAILING), true)
                    } else {
                        navigate(MoveInFormReviewRoute.createRoute(id), true)
                    }
                }

                else -> {
                    navigate(MoveInFormReviewRoute.createRoute(id), true)
                }
            }
        }
    }

    /**
     * Selection is by id alone, and nothing in this class clears it once set.
     */
    fun onAddressClicked(address: FoundAddress) {
        _selectedAddressFlow.value = address.addressId
    }

    companion object {
        /**
         * If a repository address had this same id, firstOrNull in onNextClicked would match the
         * original row, because that row comes first in the list.
         */
        const val ORIGINAL_ADDRESS = "originalAddress"
    }

    data class FoundAddress(
        val moveInId: String,
        val addressId: String,
        val address: DbAddress,
    )

    /**
     * Header rows carry a string resource id and Address rows carry one selectable FoundAddress.
     */
    sealed class UiModel {
        data class Header(@StringRes val value: Int) : UiModel()
        data class Address(val value: FoundAddress) : UiModel()
    }

}
