/*
 * Drives the move-out address confirmation step, where the user picks either the record's own
 * residential or mailing address or one of the found suggestions. Suggestions come from the
 * repository, are filtered by country restriction, and are merged with the record's own address
 * into a list of headers and addresses that is exposed as state. Tapping an entry stores its id,
 * and that id enables Next. On Next, the chosen address is written back to the record and must
 * finish saving before navigation, which either repeats this step for mailing addresses or moves
 * on to the unit step.
 */
package org.valnoria.ldstools.ux.members.move.moveout.geocode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.database.form.entities.address.RestrictionType
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormViewModel
import org.valnoria.ldstools.ux.members.move.moveout.unit.MoveOutFormUnitRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveOutFormGeocodeViewModel @Inject constructor(
    moveOutRecordRepository: MoveOutRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    private val formRepository: FormRepository,
    savedStateHandle: SavedStateHandle,
) : MoveOutFormViewModel(moveOutRecordRepository, networkUtil) {
    internal val id: String by savedStateHandle.requireSavedState("id")
    /**
     * Read once at construction, so every flow and update call below stays bound to this type for
     * the view model's lifetime.
     */
    val type: GeocodeType by savedStateHandle.requireSavedState("type")

    private val moveOutRecordFlow: Flow<MoveOutRecord?> = moveOutRecordRepository.getMoveOutRecordFlow(id)
    /**
     * Suggestions whose country restrictions include MOVE_RECORDS_IN are dropped, and mapLatest
     * abandons an unfinished filtering pass when a newer list arrives.
     */
    private val foundAddressesFlow: Flow<List<FoundAddress>> = when (type) {
        GeocodeType.RESIDENTIAL -> moveOutRecordRepository.getFoundAddressesFlow(id)
            .mapLatest { addresses ->
                addresses.mapNotNull { address ->
                    val countryRestrictions = formRepository.getCountryRestrictionsByIdFlow(address.address.countryId)
                    if (!countryRestrictions.contains(RestrictionType.MOVE_RECORDS_IN)) {
                        FoundAddress(address.moveOutId, address.addressId, address.address)
                    } else {
                        null
                    }
                }
            }

        // Same restriction filter as the residential branch, applied to found mailing addresses.
        GeocodeType.MAILING -> moveOutRecordRepository.getFoundMailingAddressesFlow(id)
            .mapLatest { addresses ->
                addresses.mapNotNull { address ->
                    val countryRestrictions = formRepository.getCountryRestrictionsByIdFlow(address.address.countryId)
                    if (!countryRestrictions.contains(RestrictionType.MOVE_RECORDS_IN)) {
                        FoundAddress(address.moveOutId, address.addressId, address.address)
                    } else {
                        null
                    }
                }
            }
    }

    /**
     * Re-emits whenever the record or the suggestions change. For a record with an address and two
     * suggestions, the list is: header, original, header, suggestion, suggestion. A missing record
     * and no suggestions give an empty list.
     */
    val addressesFlow: StateFlow<List<UiModel>> = combine(moveOutRecordFlow, foundAddressesFlow) { record, addresses ->
        val recordAddress = when (type) {
            GeocodeType.RESIDENTIAL -> record?.address
            GeocodeType.MAILING -> record?.mailingAddress
        }

        buildList {
            if (recordAddress != null) {
                add(UiModel.Header(R.string.original_address))
                // The original gets the ORIGINAL_ADDRESS sentinel as its id, so it can be selected
                // and looked up exactly like a suggestion.
                add(UiModel.Address(FoundAddress(id, ORIGINAL_ADDRESS, recordAddress)))
            }
            if (addresses.isNotEmpty()) {
                add(UiModel.Header(R.string.suggested_addresses))
            }
            addresses.forEach { address ->
                add(UiModel.Address(address))
            }
        }
    }
        .flowOn(Dispatchers.Default)
        .stateInDefault(scope = viewModelScope, initialValue = emptyList())

    /**
     * Holds the addressId of the tapped entry and stays null until the first tap.
     */
    private val _selectedAddressFlow = MutableStateFlow<String?>(null)
    val selectedAddressFlow: StateFlow<String?> = _selectedAddressFlow.asStateFlow()

    /**
     * True once any id is selected; nothing here sets the selection back to null.
     */
    val nextEnabledFlow: StateFlow<Boolean> = selectedAddressFlow
        .mapLatest { addressId ->
            addressId != null
        }
        .stateInDefault(scope = viewModelScope, initialValue = false)

    fun onDiscardConfirmed() {
        // The discard request is started before the coroutine, and the pop back to the move-member
        // route waits until it completes.
        val deferred = moveOutRecordRepository.discardMoveOutRequestAsync(id)

        viewModelScope.launch {
            deferred.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        // Returns silently when nothing is selected or when the selected id is no longer in the
        // current list, for example if that suggestion has been filtered out since it was tapped.
        val selectedAddressId = selectedAddressFlow.value ?: return
        val selectedAddress = addressesFlow.value
            .filterIsInstance<UiModel.Address>()
            .find { it.value.addressId == selectedAddressId }
            ?: return

        // Analytics
        if (selectedAddress.value.addressId == ORIGINAL_ADDRESS) {
            analytics.logDevEvent("Move Out Original Address Used")
        } else {
            analytics.logDevEvent("Move Out Suggested Address Used")
        }

        // The type decides whether the residential or the mailing address is replaced, and the
        // returned deferred is awaited before any navigation.
        val deferred = when (type) {
            GeocodeType.RESIDENTIAL -> {
                // Replace address with selected address
                moveOutRecordRepository.updateMoveOutRecordAddressAsync(id, selectedAddress.value.address)
            }

            GeocodeType.MAILING -> {
                // Replace mailing address with selected address
                moveOutRecordRepository.updateMoveOutRecordMailingAddressAsync(id, selectedAddress.value.address)
            }
        }

        // After deferred completes, continue
        viewModelScope.launch {
            deferred.await()

            if (type == GeocodeType.RESIDENTIAL) {
                // After a residential choice, records with several mailing addresses reopen this
                // screen in MAILING mode. All other cases go to the unit step, and each route
                // replaces this screen on the back stack.
                val hasMultipleMailingAddresses = moveOutRecordRepository.hasMultipleMailingAddresses(id)
                if (hasMultipleMailingAddresses) {
                    // Go to mailing address page
                    navigate(
                        route = MoveOutFormGeocodeRoute.createRoute(id, GeocodeType.MAILING),
                        popBackStack = true,
                    )
                    return@launch
                }
                navigate(
                    route = MoveOutFormUnitRoute.createRoute(id),
                    popBackStack = true,
                )
            } else {
                navigate(
                    route = MoveOutFormUnitRoute.createRoute(id),
                    popBackStack = true,
                )
            }
        }
    }

    fun onAddressClicked(address: FoundAddress) {
        // Only the id is stored, and onNextClicked resolves it against addressesFlow.
        _selectedAddressFlow.value = address.addressId
    }

    /**
     * moveOutId is the record id, and addressId is either a stored suggestion id or
     * ORIGINAL_ADDRESS.
     */
    data class FoundAddress(
        val moveOutId: String,
        val addressId: String,
        val address: DbAddress,
    )

    sealed class UiModel {
        /**
         * value is a string resource id for the section title.
         */
        data class Header(val value: Int) : UiModel()
        data class Address(val value: FoundAddress) : UiModel()
    }

    companion object {
        /**
         * Sentinel id marking the record's own address, and it is also used to pick the analytics
         * event.
         */
        const val ORIGINAL_ADDRESS = "originalAddress"
    }
}
