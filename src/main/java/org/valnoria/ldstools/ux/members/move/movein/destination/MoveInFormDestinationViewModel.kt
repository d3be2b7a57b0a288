/*
 * Drives the destination step of a move-in form for the record whose id comes from saved state. It
 * loads that record into MutableStateFlows for the destination type, residential and mailing
 * country and address data, and derives from them the country and state drop-down lists and the
 * per-country field layouts. Every edit handler updates those flows, then calls saveData (delayed
 * 2500 ms for typed text, immediate for picks) and usually checkNextState, which recomputes
 * whether Next is enabled. onNextClicked validates, cancels any pending save, submits the record
 * and navigates by the result. residentialAddressFromMap is shared state that a dropped map pin
 * sets and any manual residential edit clears, together with the stored coordinates.
 */
package org.valnoria.ldstools.ux.members.move.movein.destination

import org.valnoria.ldstools.ui.model.form.toAddressFormDropDownData
import org.valnoria.ldstools.ux.members.move.moveout.destination.CountriesFlowCountryPredicate
import org.valnoria.ldstools.ux.members.move.moveout.destination.ResidentialStatesFlowStatePredicate
import org.valnoria.ldstools.ux.members.move.moveout.destination.MailingStatesFlowStatePredicate
import org.valnoria.ldstools.ux.members.move.moveout.destination.ResidentialCountryKeyFilter
import org.valnoria.ldstools.ux.members.move.moveout.destination.ResidentialStateKeyFilter
import org.valnoria.ldstools.ux.members.move.moveout.destination.MailingCountryKeyFilter
import org.valnoria.ldstools.ux.members.move.moveout.destination.MailingStateKeyFilter
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.ext.findFirstOrNullRollOver
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType.ADDRESS_KNOWN
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType.ADDRESS_UNCHANGING
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType.JOIN_HOUSEHOLD
import org.valnoria.ldstools.database.form.entities.address.AddressField
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.record.MoveInDestinationResult
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.address.AddressData
import org.valnoria.ldstools.ux.members.move.address.toAddressData
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.geocode.MoveInFormGeocodeRoute
import org.valnoria.ldstools.ux.members.move.movein.join.MoveInFormSelectHouseholdRoute
import org.valnoria.ldstools.ux.members.move.movein.review.MoveInFormReviewRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveInFormDestinationViewModel @Inject constructor(
    private val application: Application,
    moveInRecordRepository: MoveInRecordRepository,
    private val formRepository: FormRepository,
    private val json: Json,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {

    /**
     * Record id used as the key for every repository call and every route this class builds.
     */
    private val id by savedStateHandle.requireSavedState<String>("id")

    data class RecordsInfo(
        val title: String,
        val subtitle: String?,
    )

    /**
     * Holds an empty title and null subtitle until getRecordInfo replaces it during loadData.
     */
    private val _recordsInfoFlow = MutableStateFlow(RecordsInfo("", null))
    val recordsInfoFlow = _recordsInfoFlow.asStateFlow()

    /**
     * Null until loadData sets it; while null, checkNextState yields false and both saveData and
     * onNextClicked return without doing anything.
     */
    private val _destinationTypeFlow = MutableStateFlow<DestinationType?>(null)
    val destinationTypeFlow = _destinationTypeFlow.asStateFlow()

    /**
     * One country list serves both pickers, the key-press handlers and the country lookup in
     * onMapResult.
     */
    val countriesFlow = formRepository.getCountriesWithRecentFlow()
        .mapLatest { it.toAddressFormDropDownData(CountriesFlowCountryPredicate) }
        .stateInDefault(viewModelScope, emptyList())

    private val _residentialCountryFlow = MutableStateFlow<Country?>(null)
    val residentialCountryFlow = _residentialCountryFlow.asStateFlow()

    /**
     * filterNotNull keeps the initial empty list until a country exists; flatMapLatest drops the
     * previous country's state query as soon as a different country is set.
     */
    val residentialStatesFlow = _residentialCountryFlow
        .filterNotNull()
        .flatMapLatest { formRepository.getStatesWithRecentFlow(it.id) }
        .mapLatest { it.toAddressFormDropDownData(ResidentialStatesFlowStatePredicate) }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * With no country the layout is just the country row, so only the country picker shows;
     * otherwise the layout comes from the country's stored JSON.
     */
    val residentialAddressFieldsFlow = _residentialCountryFlow
        .mapLatest { country ->
            country ?: return@mapLatest listOf(COUNTRY_LIST)
            json.parseAddressFields(country.addressFields)
        }
        .stateInDefault(viewModelScope, emptyList())

    private val _residentialAddressDataFlow = MutableStateFlow(AddressData())
    val residentialAddressDataFlow = _residentialAddressDataFlow.asStateFlow()

    /**
     * When false, onNextClicked neither validates nor submits mailing data, and checkNextState
     * ignores it; saveData still writes the mailing fields.
     */
    private val _mailingAddressEnabledFlow = MutableStateFlow(false)
    val mailingAddressEnabledFlow = _mailingAddressEnabledFlow.asStateFlow()

    private val _mailingCountryFlow = MutableStateFlow<Country?>(null)
    val mailingCountryFlow = _mailingCountryFlow.asStateFlow()

    val mailingStatesFlow = _mailingCountryFlow
        .filterNotNull()
        .flatMapLatest { formRepository.getStatesWithRecentFlow(it.id) }
        .mapLatest { it.toAddressFormDropDownData(MailingStatesFlowStatePredicate) }
        .stateInDefault(viewModelScope, emptyList())

    val mailingAddressFieldsFlow = _mailingCountryFlow
        .mapLatest { country ->
            country ?: return@mapLatest listOf(COUNTRY_LIST)
            json.parseAddressFields(country.addressFields)
        }
        .stateInDefault(viewModelScope, emptyList())

    private val _mailingAddressDataFlow = MutableStateFlow(AddressData())
    val mailingAddressDataFlow = _mailingAddressDataFlow.asStateFlow()

    private val _residentialAddressErrorsFlow = MutableStateFlow<List<AddressField>>(emptyList())
    val residentialAddressErrorsFlow = _residentialAddressErrorsFlow.asStateFlow()

    private val _mailingAddressErrorsFlow = MutableStateFlow<List<AddressField>>(emptyList())
    val mailingAddressErrorsFlow = _mailingAddressErrorsFlow.asStateFlow()

    /**
     * Each household emission rechecks Next, so JOIN_HOUSEHOLD enables Next as soon as a household
     * arrives and disables it when the repository emits null again. The new value is passed in
     * directly because the state-held value may not have been updated yet when onEach runs.
     */
    val targetHouseholdFlow = moveInRecordRepository.getTargetHouseholdFlow(id)
        .onEach { checkNextState(it) }
        .stateInDefault(viewModelScope, null)

    private val _nextEnabledFlow = MutableStateFlow(false)
    val nextEnabledFlow = _nextEnabledFlow.asStateFlow()

    private val _processingFlow = MutableStateFlow(false)
    val processingFlow = _processingFlow.asStateFlow()

    /**
     * One-slot request for the UI to open the map; set only when empty and cleared only by
     * resetGetLocationOnMap.
     */
    private val _getLocationOnMap = MutableStateFlow<LocationRequest?>(null)
    val getLocationOnMap = _getLocationOnMap.asStateFlow()

    /**
     * checkNextState must run after loadData, because until then the destination type is null and
     * Next would stay disabled.
     */
    init {
        viewModelScope.launch {
            loadData()
            checkNextState()
        }
    }

    // The country field always comes first as its own row, followed by the country's remaining layout
    private fun Json.parseAddressFields(addressFields: String): List<List<AddressField>> {
        // Decodes a JSON array of rows of field names; names that AddressField.valueOf rejects are
        // dropped, and any row exactly equal to the country row is removed so it is not shown
        // twice. Example: [["STREET_1"],["CITY","POSTAL_CODE"],["COUNTRY"]] becomes
        // [[COUNTRY],[STREET_1],[CITY,POSTAL_CODE]]. A row such as [COUNTRY, CITY] is not equal to
        // the single row and stays.
        val rows = decodeFromString<List<List<String>>>(addressFields)
            .map { row ->
                row.mapNotNull { name ->
                    try {
                        AddressField.valueOf(name)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            .filter { it != COUNTRY_LIST }
        return listOf(COUNTRY_LIST) + rows
    }

    /**
     * ADDRESS_KNOWN needs a valid residential address, plus a valid mailing address only when
     * mailing is enabled. Example: country set, street1 "1 Main", city blank gives [CITY] from
     * validateAddress, so Next is disabled.
     */
    private fun checkNextState(targetHousehold: DisplayHouseholdWithMembers? = targetHouseholdFlow.value) {
        _nextEnabledFlow.value = when (_destinationTypeFlow.value) {
            ADDRESS_KNOWN ->
                validateAddress(
                    _residentialCountryFlow.value,
                    _residentialAddressDataFlow.value
                ).isEmpty()
                        && (!_mailingAddressEnabledFlow.value || validateAddress(
                    _mailingCountryFlow.value,
                    _mailingAddressDataFlow.value
                ).isEmpty())

            JOIN_HOUSEHOLD -> targetHousehold != null
            ADDRESS_UNCHANGING -> true
            else -> false
        }
    }

    /**
     * With no stored record the type falls back to ADDRESS_KNOWN, and both countries are resolved
     * from a null id, which the repository call turns into its default. Residential data keeps the
     * stored coordinates; mailing data is built without them.
     */
    private suspend fun loadData() {
        getRecordInfo()

        val record = moveInRecordRepository.getMoveInRecord(id)
        var residentialAddress = record?.address
        var mailingAddress = record?.mailingAddress

        _destinationTypeFlow.value = record?.destinationType ?: ADDRESS_KNOWN

        _residentialCountryFlow.value =
            formRepository.getCountryByIdOrDefaultToDeviceLocale(residentialAddress?.countryId)

        _mailingCountryFlow.value =
            formRepository.getCountryByIdOrDefaultToDeviceLocale(mailingAddress?.countryId)

        // States are looked up by both country id and state id, so each address resolves its state
        // within its own country.
        residentialAddress?.let { address ->
            _residentialAddressDataFlow.value = address.run {
                AddressData(
                    city = city,
                    county = county,
                    postalCode = postalCode,
                    state = formRepository.getStateById(countryId, stateId),
                    street1 = street1,
                    street2 = street2,
                    lat = lat,
                    lng = lng
                )
            }
        }

        mailingAddress?.let { address ->
            _mailingAddressEnabledFlow.value = !address.isEmpty
            _mailingAddressDataFlow.value = address.run {
                AddressData(
                    city = city,
                    county = county,
                    postalCode = postalCode,
                    state = formRepository.getStateById(countryId, stateId),
                    street1 = street1,
                    street2 = street2,
                )
            }
        }
    }

    private suspend fun getRecordInfo() {
        val recordPeople = moveInRecordRepository.getMoveInRecordPeople(id)
        // A missing people record yields an empty title and a null subtitle.
        _recordsInfoFlow.value = RecordsInfo(
            title = recordPeople?.title.orEmpty(),
            subtitle = recordPeople?.getSubtitle(application),
        )
    }

    /**
     * Only the latest save job lives: each call cancels the previous one, so rapid typing produces
     * a single write 2500 ms after the last keystroke.
     */
    private var saveJob: Job? = null
    private fun saveData(debounce: Boolean) {
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            // Values are read before the delay; any later edit cancels this job and starts a new
            // one with fresh values anyway.
            val destinationType = _destinationTypeFlow.value ?: return@launch
            val residentialCountry = _residentialCountryFlow.value
            val residentialAddressData = _residentialAddressDataFlow.value
            val mailingCountry = _mailingCountryFlow.value
            val mailingAddressData = _mailingAddressDataFlow.value

            if (debounce) {
                delay(DEBOUNCE_DELAY)
            }

            moveInRecordRepository.updateMoveInRecordAddressContactInfoAsync(
                id = id,
                destinationType = destinationType,
                residentialCountry = residentialCountry,
                residentialAddressData = residentialAddressData,
                residentialAddressFromMap = residentialAddressFromMap,
                mailingCountry = mailingCountry,
                mailingAddressData = mailingAddressData,
            )
        }
    }

    /**
     * Choosing a country drops the residential coordinates and the map flag, since a pin from
     * another location no longer describes this address.
     */
    fun onResidentialCountryClicked(country: AddressFormDropDownData.Data<Country>) {
        _residentialCountryFlow.value = country.value
        _residentialAddressDataFlow.value = _residentialAddressDataFlow.value.copy(lat = null, lng = null)
        residentialAddressFromMap = false
        saveData(debounce = false)
        checkNextState()
    }

    fun onResidentialStateClicked(state: AddressFormDropDownData.Data<State>) {
        _residentialAddressDataFlow.value =
            _residentialAddressDataFlow.value.copy(state = state.value, lat = null, lng = null)
        residentialAddressFromMap = false
        saveData(debounce = false)
        checkNextState()
    }

    /**
     * Coordinates are cleared before the field is applied. COUNTRY and STATE throw here because
     * their values come through the click and key handlers as objects, not strings. Typed text is
     * saved with the debounce.
     */
    fun onResidentialAddressFieldChanged(field: AddressField, value: String) {
        _residentialAddressDataFlow.value =
            _residentialAddressDataFlow.value
                .copy(lat = null, lng = null)
                .let { current ->
                    when (field) {
                        AddressField.STREET_1 -> current.copy(street1 = value)
                        AddressField.STREET_2 -> current.copy(street2 = value)
                        AddressField.CITY -> current.copy(city = value)
                        AddressField.COUNTY -> current.copy(county = value)
                        AddressField.POSTAL_CODE -> current.copy(postalCode = value)
                        else -> throw IllegalArgumentException("COUNTRY and STATE are not String values")
                    }

                }
        residentialAddressFromMap = false
        saveData(debounce = true)
        checkNextState()
    }

    /**
     * The mailing handlers carry no coordinates, so they leave lat, lng and the map flag alone.
     */
    fun onMailingCountryClicked(country: AddressFormDropDownData.Data<Country>) {
        _mailingCountryFlow.value = country.value
        saveData(debounce = false)
        checkNextState()
    }

    fun onMailingStateClicked(state: AddressFormDropDownData.Data<State>) {
        _mailingAddressDataFlow.value = _mailingAddressDataFlow.value.copy(state = state.value)
        saveData(debounce = false)
        checkNextState()
    }

    fun onMailingAddressFieldChanged(field: AddressField, value: String) {
        with(mailingAddressDataFlow.value) {
            _mailingAddressDataFlow.value =
                when (field) {
                    AddressField.STREET_1 -> copy(street1 = value)
                    AddressField.STREET_2 -> copy(street2 = value)
                    AddressField.CITY -> copy(city = value)
                    AddressField.COUNTY -> copy(county = value)
                    AddressField.POSTAL_CODE -> copy(postalCode = value)
                    else -> throw IllegalArgumentException("COUNTRY and STATE are not String values")
                }
        }
        saveData(debounce = true)
        checkNextState()
    }

    fun onDiscardConfirmed() {
        // The discard request starts right away; the screen pops back to the move-member route
        // only after it completes.
        val result = moveInRecordRepository.discardMoveInRequestAsync(id)
        viewModelScope.launch {
            result.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onNextClicked() {
        val destinationType = _destinationTypeFlow.value ?: return
        val residentialCountry = _residentialCountryFlow.value
        val residentialAddressData = _residentialAddressDataFlow.value
        // With mailing disabled, null country and data are submitted, so the stored mailing
        // address is not carried into processing.
        val mailingCountry =
            if (_mailingAddressEnabledFlow.value) _mailingCountryFlow.value else null
        val mailingAddressData = if (_mailingAddressEnabledFlow.value) _mailingAddressDataFlow.value else null

        // Only ADDRESS_KNOWN is validated. The error flows are written before the early return so
        // the UI can mark the fields; mailing errors are left untouched while mailing is disabled.
        if (destinationType == ADDRESS_KNOWN) {
            _residentialAddressErrorsFlow.value =
                validateAddress(residentialCountry, residentialAddressData)
            if (_mailingAddressEnabledFlow.value) {
                _mailingAddressErrorsFlow.value =
                    validateAddress(mailingCountry, mailingAddressData)
            }
            if (_residentialAddressErrorsFlow.value.isNotEmpty()) return
            if (_mailingAddressEnabledFlow.value && _mailingAddressErrorsFlow.value.isNotEmpty()) return
        }

        when (destinationType) {
            ADDRESS_KNOWN -> analytics.logDevEvent("Move In Address Known")
            ADDRESS_UNCHANGING -> analytics.logDevEvent("Move In Address Unchanging")
            JOIN_HOUSEHOLD -> analytics.logDevEvent("Move In Join Household")
            else -> Unit
        }

        // The pending debounced save is cancelled; the processing call below receives the same
        // current values directly.
        saveJob?.cancel()
        val result = moveInRecordRepository.processMoveInRecordAddressContactInfoAsync(
            id = id,
            destinationType = destinationType,
            residentialCountry = residentialCountry,
            residentialAddressData = residentialAddressData,
            residentialAddressFromMap = residentialAddressFromMap,
            mailingCountry = mailingCountry,
            mailingAddressData = mailingAddressData,
        )
        // The processing call has already been started above; this coroutine only shows the busy
        // state while it awaits the outcome and routes on it.
        viewModelScope.launch {
            _processingFlow.value = true

            when (result.await()) {
                MoveInDestinationResult.NoRequest -> {
                    popBackStack(MoveMemberRoute.routeDefinition.value)
                }

                MoveInDestinationResult.ResidentialAddress.NoNetwork -> navigate(MoveInFormReviewRoute.createRoute(id))
                MoveInDestinationResult.MailingAddress.NoNetwork -> navigate(MoveInFormReviewRoute.createRoute(id))
                MoveInDestinationResult.JoinHousehold -> navigate(MoveInFormReviewRoute.createRoute(id))
                MoveInDestinationResult.ResidentialAddress.Single -> navigate(MoveInFormReviewRoute.createRoute(id))
                MoveInDestinationResult.MailingAddress.Single -> navigate(MoveInFormReviewRoute.createRoute(id))
                // Missing flags country, street and city together and stays on this screen instead
                // of navigating.
                MoveInDestinationResult.ResidentialAddress.Missing -> _residentialAddressErrorsFlow.value =
                    listOf(AddressField.COUNTRY, AddressField.STREET_1, AddressField.CITY)

                // Multiple geocode matches open the geocode screen for the address that had them;
                // the single-match, join-household and no-network outcomes all go to review.
                MoveInDestinationResult.ResidentialAddress.Multiple ->
                    navigate(MoveInFormGeocodeRoute.createRoute(id, GeocodeType.RESIDENTIAL))
                MoveInDestinationResult.MailingAddress.Multiple ->
                    navigate(MoveInFormGeocodeRoute.createRoute(id, GeocodeType.MAILING))
            }

            _processingFlow.value = false
        }
    }

    /**
     * Country must be set, and street 1 and city must be non-blank; a null addressData or null
     * string counts as blank because ?.isBlank() != false is true for null. Example: country set,
     * street1 "  ", city "X" gives [STREET_1]. Postal code, county and state are not required.
     */
    private fun validateAddress(country: Country?, addressData: AddressData?): List<AddressField> = buildList {
        if (country == null) {
            add(AddressField.COUNTRY)
        }
        if (addressData?.getString(AddressField.STREET_1)?.isBlank() != false) {
            add(AddressField.STREET_1)
        }
        if (addressData?.getString(AddressField.CITY)?.isBlank() != false) {
            add(AddressField.CITY)
        }
    }

    /**
     * The toggle is not saved here; the analytics event is logged only when mailing is turned on.
     */
    fun onMailingAddressEnabledClicked() {
        _mailingAddressEnabledFlow.value = !_mailingAddressEnabledFlow.value
        if (_mailingAddressEnabledFlow.value) {
            analytics.logDevEvent("Move In Include Mailing Address")
        }
        checkNextState()
    }

    fun onResidentialCountryKeyPressed(key: String) {
        val countries = countriesFlow.value
        // indexOfFirst gives -1 when the current country is not in the list, and the null case
        // also gives -1, so the search start becomes 0 in both cases.
        val selected = _residentialCountryFlow.value?.let { selected ->
            countries.indexOfFirst { (it as? AddressFormDropDownData.Data<Country>)?.value == selected }
        } ?: -1
        // The search starts just after the current selection, with the key-based filter choosing
        // the match; a non-Data entry or no match leaves the selection unchanged.
        val data = countries.findFirstOrNullRollOver(selected + 1, ResidentialCountryKeyFilter(key))
        (data as? AddressFormDropDownData.Data<Country>)?.value?.let { value ->
            _residentialAddressDataFlow.value = _residentialAddressDataFlow.value.copy(lat = null, lng = null)
            residentialAddressFromMap = false
            _residentialCountryFlow.value = value
            saveData(debounce = false)
        }
    }

    /**
     * Works like the country key handler but over the residential state list; a picked state also
     * drops the coordinates and the map flag.
     */
    fun onResidentialStateKeyPressed(key: String) {
        val states = residentialStatesFlow.value
        val selected = _residentialAddressDataFlow.value.state?.let { selected ->
            states.indexOfFirst { (it as? AddressFormDropDownData.Data<State>)?.value == selected }
        } ?: -1
        val data = states.findFirstOrNullRollOver(selected + 1, ResidentialStateKeyFilter(key))
        (data as? AddressFormDropDownData.Data<State>)?.value?.let { value ->
            _residentialAddressDataFlow.value = _residentialAddressDataFlow.value.copy(state = value, lat = null, lng = null)
            residentialAddressFromMap = false
            saveData(debounce = false)
        }
    }

    /**
     * Same lookup over the shared country list for the mailing country, with no coordinates to
     * clear.
     */
    fun onMailingCountryKeyPressed(key: String) {
        val countries = countriesFlow.value
        val selected = _mailingCountryFlow.value?.let { selected ->
            countries.indexOfFirst { (it as? AddressFormDropDownData.Data<Country>)?.value == selected }
        } ?: -1
        val data = countries.findFirstOrNullRollOver(selected + 1, MailingCountryKeyFilter(key))
        (data as? AddressFormDropDownData.Data<Country>)?.value?.let { value ->
            _mailingCountryFlow.value = value
            saveData(debounce = false)
        }
    }

    fun onMailingStateKeyPressed(key: String) {
        val states = mailingStatesFlow.value
        val selected = _mailingAddressDataFlow.value.state?.let { selected ->
            states.indexOfFirst { (it as? AddressFormDropDownData.Data<State>)?.value == selected }
        } ?: -1
        val data = states.findFirstOrNullRollOver(selected + 1, MailingStateKeyFilter(key))
        (data as? AddressFormDropDownData.Data<State>)?.value?.let { value ->
            _mailingAddressDataFlow.value = _mailingAddressDataFlow.value.copy(state = value)
            saveData(debounce = false)
        }
    }

    /**
     * Switching type saves immediately, and Next is recomputed under the rules for the new type.
     */
    fun onDestinationTypeSelected(type: DestinationType) {
        _destinationTypeFlow.value = type
        saveData(debounce = false)
        checkNextState()
    }

    fun onSelectHouseholdClicked() {
        navigate(MoveInFormSelectHouseholdRoute.createRoute(id))
    }

    /**
     * Opens the profile of the first head of household; a household with no heads does nothing.
     */
    fun onTargetHouseholdClicked(householdWithMembers: DisplayHouseholdWithMembers) {
        householdWithMembers.headsOfHousehold.firstOrNull()?.let { individual ->
            navigate(IndividualProfileRoute.createRoute(individual.unitNumber, individual.individualUuid))
        }
    }

    /**
     * Only the repository is updated here; the cleared household comes back through
     * targetHouseholdFlow, which rechecks Next.
     */
    fun onRemoveTargetHouseholdClicked() {
        moveInRecordRepository.setTargetHouseholdAsync(id, null)
    }

    /**
     * An existing location is offered for update only when both map coordinates and a DtoLocation
     * can be built; otherwise a new-pin request is made and logged.
     */
    fun onLocateOnMapClicked() {
        val addressData = residentialAddressDataFlow.value
        val latLng = addressData.mapsLatLng
        val location = addressData.toMoveDtoLocation(residentialCountryFlow.value, json)

        val result = if (latLng != null && location != null) {
            LocationRequest.UpdateLocation(location, latLng)
        } else {
            analytics.logDevEvent("Move In Locate on Map")
            LocationRequest.NewLocation
        }

        // compareAndSet with null as the expected value keeps a request the UI has not consumed
        // yet from being replaced.
        _getLocationOnMap.compareAndSet(null, result)
    }

    /**
     * Clears the slot only when it still holds this exact request, so a stale reset cannot wipe a
     * newer request.
     */
    fun resetGetLocationOnMap(request: LocationRequest) {
        _getLocationOnMap.compareAndSet(request, null)
    }

    /**
     * Results without save are ignored. The pin's country must appear in the current drop-down
     * list, and the location must convert to AddressData; otherwise nothing changes.
     */
    fun onMapResult(result: DropPinOnMapContract.Result) {
        if (result.save) {
            val countryId = result.location?.address?.countryId ?: return
            val country = countriesFlow.value
                .mapNotNull { data -> data as? AddressFormDropDownData.Data<Country> }
                .firstOrNull { data -> data.value?.id == countryId } ?: return

            val destinationCountry = country.value ?: return
            val destinationAddress = result.location.toAddressData() ?: return

            _residentialCountryFlow.value = destinationCountry
            _residentialAddressDataFlow.value = destinationAddress
            // Marks the residential address as coming from the map; the next manual residential
            // edit resets this flag.
            residentialAddressFromMap = true
            saveData(debounce = false)
            checkNextState()
        }
    }

    /**
     * Clears the coordinates and the map flag without saving; the next edit handler that calls
     * saveData writes this cleared state.
     */
    fun onMapEditClicked() {
        _residentialAddressDataFlow.value = _residentialAddressDataFlow.value.copy(lat = null, lng = null)
        residentialAddressFromMap = false
    }

    /**
     * NewLocation is a single object, while each UpdateLocation is a new instance without value
     * equality, so resetGetLocationOnMap must be given the same instance the UI received.
     */
    sealed class LocationRequest(
        val location: DtoLocation? = null,
        val latLng: Coordinates? = null,
    ) {
        object NewLocation : LocationRequest()
        class UpdateLocation(location: DtoLocation, latLng: Coordinates) : LocationRequest(location, latLng)
    }

    /**
     * Sent with every save and process call; true only after onMapResult accepts a pin.
     */
    private var residentialAddressFromMap = false
    companion object {
        /**
         * Debounce in milliseconds for typed address fields.
         */
        private const val DEBOUNCE_DELAY = 2500L
        /**
         * The country field as a row of its own; it leads every layout and is the whole layout
         * when no country is chosen.
         */
        private val COUNTRY_LIST = listOf(AddressField.COUNTRY)
    }
}
