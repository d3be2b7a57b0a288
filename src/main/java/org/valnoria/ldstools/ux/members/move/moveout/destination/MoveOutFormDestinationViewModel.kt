/*
 * Holds and persists the destination step of a move-out form: a residential address with an
 * optional mailing address, an unchanged address, or joining a household found by MRN or by name
 * and birthdate. Every editable value lives in a private MutableStateFlow and is exposed
 * read-only. Each UI handler updates one flow, calls saveData to write a draft record (debounced
 * for typed text), and usually calls checkNextState to refresh the Next button. The init block
 * loads the stored record first and then computes the Next state. onNextClicked validates the
 * form, cancels any pending draft save, asks the repository to process the data and navigates by
 * the result.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaLocalDate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.ext.findFirstOrNullRollOver
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.form.entities.address.AddressField
import org.valnoria.ldstools.database.form.entities.address.RestrictionType
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.record.MoveOutDestinationResult
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ui.compose.text.MrnFormatter
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.address.AddressData
import org.valnoria.ldstools.ux.members.move.address.toAddressData
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormViewModel
import org.valnoria.ldstools.ux.members.move.moveout.geocode.MoveOutFormGeocodeRoute
import org.valnoria.ldstools.ux.members.move.moveout.review.MoveOutFormReviewRoute
import org.valnoria.ldstools.ux.members.move.moveout.targethousehold.MoveOutFormTargetHouseholdsRoute
import org.valnoria.ldstools.ux.members.move.moveout.unit.MoveOutFormUnitRoute
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitSearchRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

/**
 * Builds a Country from the stored lookup id and name. It returns null when the id is missing. The
 * return inside the argument list exits the whole function with null when the name is missing.
 */
internal fun TargetHouseholdLookupData.getCountry(): Country? {
    return countryId?.let {
        Country(
            it,
            countryName ?: return null,
            null,
            null,
            "",
            null,
        )
    }
}

/**
 * Builds UnitInfo when at least one of number or name was stored, and fills the missing one with
 * 0L or an empty string. For example, number 123 with no name gives UnitInfo(123, ""); with
 * neither, the result is null.
 */
internal fun TargetHouseholdLookupData.getUnitInfo(): UnitInfo? {
    return if (unitNumber != null || unitName != null) {
        UnitInfo(
            unitNumber = unitNumber ?: 0L,
            name = unitName ?: "",
        )
    } else {
        null
    }
}

/**
 * Each public flow mirrors a private mutable one that only this class writes. The derived list and
 * text flows start empty until their sources emit.
 */
@HiltViewModel
class MoveOutFormDestinationViewModel @Inject constructor(
    moveOutRecordRepository: MoveOutRecordRepository,
    private val formRepository: FormRepository,
    private val json: Json,
    private val dateUtil: DateUtil,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveOutFormViewModel(moveOutRecordRepository, networkUtil) {

    /**
     * Record id read from saved state under the key "id". Every load, save, discard and processing
     * call uses it.
     */
    private val id: String by requireSavedState(savedStateHandle, "id")

    /**
     * The title is the record people's display names joined by newlines. The subtitle is null in
     * every value set here.
     */
    private val _recordsInfoFlow = MutableStateFlow(RecordsInfo("", null))
    val recordsInfoFlow = _recordsInfoFlow.asStateFlow()

    /**
     * Null only until loadData runs. While it is null, checkNextState disables Next, and both
     * saveData and onNextClicked do nothing.
     */
    private val _destinationTypeFlow = MutableStateFlow<DestinationType?>(null)
    val destinationTypeFlow = _destinationTypeFlow.asStateFlow()

    /**
     * String resource id of the snackbar to show, or null. onNextClicked sets it when a country
     * check fails, and dismissSnackbar clears it.
     */
    private val _snackbarFlow = MutableStateFlow<Int?>(null)
    val snackbarFlow = _snackbarFlow.asStateFlow()

    /**
     * Countries as dropdown rows. The key searches and onMapResult read its current value, so they
     * see an empty list until the repository first emits.
     */
    val countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>> =
        formRepository.getCountriesWithRecentFlow()
            .mapLatest { countries -> countries.map { AddressFormDropDownData.Data(it) } }
            .stateInDefault(viewModelScope, emptyList())

    private val _residentialCountryFlow = MutableStateFlow<Country?>(null)
    val residentialCountryFlow = _residentialCountryFlow.asStateFlow()

    /**
     * States of the selected residential country. filterNotNull keeps the previous list when the
     * country becomes null. flatMapLatest drops the old country's query when a new country is
     * picked.
     */
    val residentialStatesFlow: StateFlow<List<AddressFormDropDownData<State>>> =
        _residentialCountryFlow.filterNotNull()
            .flatMapLatest { formRepository.getStatesWithRecentFlow(it.id) }
            .mapLatest { states -> states.map { AddressFormDropDownData.Data(it) } }
            .stateInDefault(viewModelScope, emptyList())

    // The country row always comes first, followed by the country's own field rows
    val residentialAddressFieldsFlow: StateFlow<List<List<AddressField>>> =
        _residentialCountryFlow
            .mapLatest { country ->
                if (country == null) return@mapLatest listOf(COUNTRY_LIST)
                // country.addressFields holds JSON rows of field names. For example,
                // [["COUNTRY"],["STREET_1"],["CITY","POSTAL_CODE"]] becomes
                // [[COUNTRY],[STREET_1],[CITY,POSTAL_CODE]]. The decoded [COUNTRY] row is removed
                // by filterNot, so the prepended row is not shown twice. JSON that does not decode
                // throws here.
                listOf(COUNTRY_LIST) + json.decodeFromString<List<List<String>>>(country.addressFields)
                    .map { addressFields ->
                        addressFields.mapNotNull {
                            // valueOf throws for names that are not AddressField constants, and
                            // those names are skipped. For example, ["FOO","CITY"] becomes [CITY].
                            // A row made only of unknown names becomes an empty row and is kept.
                            try {
                                AddressField.valueOf(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                    .filterNot { it == COUNTRY_LIST }
            }
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Residential address values, including lat and lng from a map pin. Each manual change to the
     * country, state or a field resets lat and lng to null.
     */
    private val _residentialAddressDataFlow = MutableStateFlow(AddressData())
    val residentialAddressDataFlow = _residentialAddressDataFlow.asStateFlow()

    /**
     * Whether the mailing section is used. When false, checkNextState and onNextClicked ignore the
     * mailing data, while saveData still writes it.
     */
    private val _mailingAddressEnabledFlow = MutableStateFlow(false)
    val mailingAddressEnabledFlow = _mailingAddressEnabledFlow.asStateFlow()

    private val _mailingCountryFlow = MutableStateFlow<Country?>(null)
    val mailingCountryFlow = _mailingCountryFlow.asStateFlow()

    /**
     * Same pattern as residentialStatesFlow, keyed by the mailing country.
     */
    val mailingStatesFlow: StateFlow<List<AddressFormDropDownData<State>>> =
        _mailingCountryFlow.filterNotNull()
            .flatMapLatest { formRepository.getStatesWithRecentFlow(it.id) }
            .mapLatest { states -> states.map { AddressFormDropDownData.Data(it) } }
            .stateInDefault(viewModelScope, emptyList())

    // The country row always comes first, followed by the country's own field rows
    val mailingAddressFieldsFlow: StateFlow<List<List<AddressField>>> =
        _mailingCountryFlow
            .mapLatest { country ->
                if (country == null) return@mapLatest listOf(COUNTRY_LIST)
                // Same decoding and filtering as the residential field rows, applied to the
                // mailing country.
                listOf(COUNTRY_LIST) + json.decodeFromString<List<List<String>>>(country.addressFields)
                    .map { addressFields ->
                        addressFields.mapNotNull {
                            try {
                                AddressField.valueOf(it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                    .filterNot { it == COUNTRY_LIST }
            }
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Mailing address values. Unlike the residential data, mailing edits never touch lat or lng.
     */
    private val _mailingAddressDataFlow = MutableStateFlow(AddressData())
    val mailingAddressDataFlow = _mailingAddressDataFlow.asStateFlow()

    /**
     * Fields to mark in error. Only onNextClicked and its processing result set them, so typing
     * does not clear the marks before the next attempt.
     */
    private val _residentialAddressErrorsFlow = MutableStateFlow<List<AddressField>>(emptyList())
    val residentialAddressErrorsFlow = _residentialAddressErrorsFlow.asStateFlow()

    private val _mailingAddressErrorsFlow = MutableStateFlow<List<AddressField>>(emptyList())
    val mailingAddressErrorsFlow = _mailingAddressErrorsFlow.asStateFlow()

    /**
     * MRN characters left after filtering in onTargetMrnChanged. They are used only while the
     * other search options are off.
     */
    private val _targetMrnFlow = MutableStateFlow("")
    val targetMrnFlow = _targetMrnFlow.asStateFlow()

    /**
     * Set when processing reports an invalid MRN. From then on, each MRN edit recomputes it
     * against MRN_REGEX.
     */
    private val _invalidTargetMrnFlow = MutableStateFlow(false)
    val invalidTargetMrnFlow = _invalidTargetMrnFlow.asStateFlow()

    /**
     * False means joining by MRN. True means joining by name, birthdate, sex, country and unit.
     * Saves and processing send only the active set and pass null for the other.
     */
    private val _otherTargetSearchOptionsFlow = MutableStateFlow(false)
    val otherTargetSearchOptionsFlow = _otherTargetSearchOptionsFlow.asStateFlow()

    private val _targetNameFlow = MutableStateFlow("")
    val targetNameFlow = _targetNameFlow.asStateFlow()

    /**
     * Raw birthdate. The public flow is the text formatted by dateUtil and starts as an empty
     * string.
     */
    private val _targetBirthdateFlow = MutableStateFlow<LocalDate?>(null)
    val targetBirthdateFlow = _targetBirthdateFlow.mapLatest { dateUtil.formatDayEventDate(it) }
        .stateInDefault(viewModelScope, "")

    private val _targetSexFlow = MutableStateFlow<Sex?>(null)
    val targetSexFlow = _targetSexFlow.asStateFlow()

    private val _selectedTargetCountryFlow = MutableStateFlow<Country?>(null)
    val selectedTargetCountryFlow = _selectedTargetCountryFlow.asStateFlow()

    /**
     * Selected unit. The public flow exposes only its name, or an empty string when no unit is
     * set.
     */
    private val _targetUnitFlow = MutableStateFlow<UnitInfo?>(null)
    val targetUnitFlow = _targetUnitFlow
        .mapLatest { it?.name ?: "" }
        .stateInDefault(viewModelScope, "")

    /**
     * Enabled state of the Next button, recomputed by checkNextState after most edits.
     */
    private val _nextEnabledFlow = MutableStateFlow(false)
    val nextEnabledFlow = _nextEnabledFlow.asStateFlow()

    /**
     * True while onNextClicked awaits the processing result.
     */
    private val _processingFlow = MutableStateFlow(false)
    val processingFlow = _processingFlow.asStateFlow()

    /**
     * Pending birthdate dialog request, carrying the current birthdate. Null means no dialog is
     * pending.
     */
    private val _showBirthdateDialogFlow = MutableStateFlow<BirthdateDialog?>(null)
    val showBirthdateDialogFlow = _showBirthdateDialogFlow.asStateFlow()

    private val _showMessageDialogFlow = MutableStateFlow<Dialog?>(null)
    val showMessageDialogFlow = _showMessageDialogFlow.asStateFlow()

    /**
     * Map request for the UI. It is set with compareAndSet so a pending request is never replaced,
     * and resetGetLocationOnMap clears it.
     */
    private val _getLocationOnMap = MutableStateFlow<LocationRequest?>(null)
    val getLocationOnMap = _getLocationOnMap.asStateFlow()

    /**
     * Pending draft save. Each new save cancels the previous one, so within the debounce window
     * only the latest values are written.
     */
    private var saveJob: Job? = null

    /**
     * True only after a saved map result filled the residential address. Any manual residential
     * change resets it, and it is sent with each save and with processing.
     */
    private var residentialAddressFromMap = false

    /**
     * Ids of countries restricted for moves in. It is null until the first emission, and while
     * null, validateCountry rejects every non-null country because null?.contains is not false.
     */
    private var restrictedCountries: Set<Long>? = null

    init {
        // loadData must finish before checkNextState, so the Next button reflects the stored
        // record rather than the empty defaults.
        viewModelScope.launch {
            loadData()
            checkNextState()
        }
        // Kept current for the view model's lifetime, so validateCountry always reads the latest
        // set.
        formRepository.getRestrictedCountryIdsFlow(RestrictionType.MOVE_RECORDS_IN)
            .onEach { restrictedCountries = it }
            .launchIn(viewModelScope)
    }

    /**
     * ADDRESS_KNOWN needs a country, street 1 and city in the residential address, and also in the
     * mailing address when mailing is on. ADDRESS_UNCHANGING always enables Next. JOIN_HOUSEHOLD
     * needs a full MRN match, or a non-blank name plus a birthdate in other-search mode.
     */
    private fun checkNextState() {
        _nextEnabledFlow.value = when (_destinationTypeFlow.value) {
            DestinationType.ADDRESS_KNOWN -> {
                validateAddress(_residentialCountryFlow.value, _residentialAddressDataFlow.value).isEmpty() &&
                        (!_mailingAddressEnabledFlow.value || validateAddress(_mailingCountryFlow.value, _mailingAddressDataFlow.value).isEmpty())
            }

            DestinationType.ADDRESS_UNCHANGING -> true
            DestinationType.JOIN_HOUSEHOLD -> {
                if (!_otherTargetSearchOptionsFlow.value) {
                    // matches requires the whole string to match, so 10 characters fail while 11
                    // letters or digits pass.
                    _targetMrnFlow.value.matches(MRN_REGEX)
                } else {
                    _targetNameFlow.value.isNotBlank() && _targetBirthdateFlow.value != null
                }
            }

            null -> false
        }
    }

    /**
     * Restores the form from the stored record. With no record, the defaults are ADDRESS_KNOWN,
     * empty address data, MRN mode and no target values.
     */
    private suspend fun loadData() {
        getRecordInfo()
        val moveOutRecord = moveOutRecordRepository.getMoveOutRecord(id)

        _destinationTypeFlow.value = moveOutRecord?.destinationType ?: DestinationType.ADDRESS_KNOWN
        val address = moveOutRecord?.address
        val mailingAddress = moveOutRecord?.mailingAddress

        // Countries are looked up by the stored id, and null is passed when no address was stored.
        _residentialCountryFlow.value = formRepository.getCountryByIdOrDefaultToDeviceLocale(address?.countryId)
        _mailingCountryFlow.value = formRepository.getCountryByIdOrDefaultToDeviceLocale(mailingAddress?.countryId)
        // Only the residential address restores lat and lng.
        address?.let {
            val state = formRepository.getStateById(it.countryId, it.stateId)
            _residentialAddressDataFlow.value = AddressData(
                city = it.city,
                county = it.county,
                postalCode = it.postalCode,
                state = state,
                street1 = it.street1,
                street2 = it.street2,
                lat = it.lat,
                lng = it.lng,
            )
        }
        mailingAddress?.let {
            // The mailing section starts switched on only when the stored mailing address is not
            // empty.
            _mailingAddressEnabledFlow.value = !it.isEmpty
            val state = formRepository.getStateById(it.countryId, it.stateId)
            _mailingAddressDataFlow.value = AddressData(
                city = it.city,
                county = it.county,
                postalCode = it.postalCode,
                state = state,
                street1 = it.street1,
                street2 = it.street2,
            )
        }

        _targetMrnFlow.value = moveOutRecord?.targetMrn ?: ""

        val targetLookupData = moveOutRecord?.targetLookupData
        // Stored lookup data selects other-search mode on load; without it, MRN mode is used.
        _otherTargetSearchOptionsFlow.value = targetLookupData != null
        _targetNameFlow.value = targetLookupData?.name ?: ""
        _targetBirthdateFlow.value = targetLookupData?.birthDate?.toJavaLocalDate()
        _targetSexFlow.value = targetLookupData?.sex
        _selectedTargetCountryFlow.value = targetLookupData?.getCountry()
        _targetUnitFlow.value = targetLookupData?.getUnitInfo()
    }

    /**
     * Joins each person's display name with a newline, so two people "A" and "B" give "A\nB".
     */
    private suspend fun getRecordInfo() {
        val records = moveOutRecordRepository.getMoveOutRecordPeople(id)
        _recordsInfoFlow.value = RecordsInfo(records.joinToString("\n", transform = { it.displayName }), null)
    }

    /**
     * Writes a draft of the current form. Values are read before the optional 2.5 second delay,
     * and a later call cancels this job, so quick typing ends in one write with the newest values.
     * Nothing is written while the destination type is null.
     */
    private fun saveData(debounce: Boolean) {
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            val destinationType = _destinationTypeFlow.value ?: return@launch
            val residentialCountry = _residentialCountryFlow.value
            val residentialAddressData = _residentialAddressDataFlow.value
            val mailingCountry = _mailingCountryFlow.value
            val mailingAddressData = _mailingAddressDataFlow.value
            val targetMrn = _targetMrnFlow.value
            val otherTargetSearchOptions = _otherTargetSearchOptionsFlow.value
            val targetName = _targetNameFlow.value
            val targetBirthdate = _targetBirthdateFlow.value
            val targetSex = _targetSexFlow.value
            val targetCountry = _selectedTargetCountryFlow.value
            val targetUnitInfo = _targetUnitFlow.value

            if (debounce) delay(DEBOUNCE_DELAY)

            // Only one target set is sent: the MRN in MRN mode, or the lookup fields in
            // other-search mode, with the rest passed as null.
            moveOutRecordRepository.updateMoveOutRecordAddressContactInfoAsync(
                id = id,
                destinationType = destinationType,
                address = residentialCountry,
                addressData = residentialAddressData,
                addressFromMap = residentialAddressFromMap,
                mailingAddress = mailingCountry,
                mailingAddressData = mailingAddressData,
                targetMrn = if (otherTargetSearchOptions) null else targetMrn,
                targetName = if (otherTargetSearchOptions) targetName else null,
                targetBirthdate = if (otherTargetSearchOptions) targetBirthdate else null,
                targetSex = if (otherTargetSearchOptions) targetSex else null,
                targetCountry = if (otherTargetSearchOptions) targetCountry else null,
                targetUnitNumber = if (otherTargetSearchOptions) targetUnitInfo?.unitNumber else null,
                targetUnitName = if (otherTargetSearchOptions) targetUnitInfo?.name else null,
            )
        }
    }

    /**
     * A new country invalidates any pin, so lat, lng and the map flag are reset before the
     * immediate save.
     */
    fun onResidentialCountryClicked(country: AddressFormDropDownData.Data<Country>) {
        _residentialCountryFlow.value = country.value
        _residentialAddressDataFlow.update { it.copy(lat = null, lng = null) }
        residentialAddressFromMap = false
        saveData(debounce = false)
        checkNextState()
    }

    fun onResidentialStateClicked(state: AddressFormDropDownData.Data<State>) {
        // Choosing a state also resets the pin coordinates and the map flag before saving at once.
        _residentialAddressDataFlow.update { it.copy(state = state.value, lat = null, lng = null) }
        residentialAddressFromMap = false
        saveData(debounce = false)
        checkNextState()
    }

    /**
     * Typed edits save with debounce. COUNTRY and STATE throw IllegalArgumentException because
     * they are set by the click and key handlers, not as text.
     */
    fun onResidentialAddressFieldChanged(field: AddressField, value: String) {
        _residentialAddressDataFlow.update {
            it.copy(lat = null, lng = null).run {
                when (field) {
                    AddressField.COUNTRY, AddressField.STATE -> throw IllegalArgumentException("COUNTRY and STATE are not String values")
                    AddressField.CITY -> copy(city = value)
                    AddressField.COUNTY -> copy(county = value)
                    AddressField.POSTAL_CODE -> copy(postalCode = value)
                    AddressField.STREET_1 -> copy(street1 = value)
                    AddressField.STREET_2 -> copy(street2 = value)
                }
            }
        }
        // The address now differs from any map pick, so it no longer counts as map-derived.
        residentialAddressFromMap = false
        saveData(debounce = true)
        checkNextState()
    }

    /**
     * Unlike the residential country, changing the mailing country keeps the existing mailing
     * address data.
     */
    fun onMailingCountryClicked(country: AddressFormDropDownData.Data<Country>) {
        _mailingCountryFlow.value = country.value
        saveData(debounce = false)
        checkNextState()
    }

    fun onMailingStateClicked(state: AddressFormDropDownData.Data<State>) {
        _mailingAddressDataFlow.update { it.copy(state = state.value) }
        saveData(debounce = false)
        checkNextState()
    }

    /**
     * Works like the residential field handler but leaves lat, lng and the map flag alone.
     */
    fun onMailingAddressFieldChanged(field: AddressField, value: String) {
        _mailingAddressDataFlow.update {
            when (field) {
                AddressField.COUNTRY, AddressField.STATE -> throw IllegalArgumentException("COUNTRY and STATE are not String values")
                AddressField.CITY -> it.copy(city = value)
                AddressField.COUNTY -> it.copy(county = value)
                AddressField.POSTAL_CODE -> it.copy(postalCode = value)
                AddressField.STREET_1 -> it.copy(street1 = value)
                AddressField.STREET_2 -> it.copy(street2 = value)
            }
        }
        saveData(debounce = true)
        checkNextState()
    }

    /**
     * Toggles the mailing section and rechecks Next. The analytics event is logged only when the
     * section turns on, and no save is started.
     */
    fun onMailingAddressEnabledClicked() {
        val newValue = !_mailingAddressEnabledFlow.value
        _mailingAddressEnabledFlow.value = newValue
        if (newValue) analytics.logDevEvent("Move Out Include Mailing Address")
        checkNextState()
    }

    /**
     * Key search over the country list. The start index passed is the one after the current
     * selection, for example 5 when index 4 is selected. With nothing selected, the index is -1
     * and the start is 0. With no match, the selection stays as it is.
     */
    fun onResidentialCountryKeyPressed(key: String) {
        val allCountries = countriesFlow.value
        val currentlySelected = _residentialCountryFlow.value
        // indexOfFirst returns -1 when the selection is not in the list, which also makes the
        // start index 0.
        val selectedIndex = if (currentlySelected == null) -1 else allCountries.indexOfFirst { (it as? AddressFormDropDownData.Data)?.value == currentlySelected }

        val matchingCountry =
            allCountries.findFirstOrNullRollOver(selectedIndex + 1, ResidentialCountryKeyFilter(key)) as? AddressFormDropDownData.Data<Country>
        // A match resets the pin data and saves at once, as a click does.
        matchingCountry?.value?.let {
            _residentialCountryFlow.value = it
            _residentialAddressDataFlow.update { it.copy(lat = null, lng = null) }
            residentialAddressFromMap = false
            saveData(debounce = false)
        }
    }

    /**
     * Same search over the residential states, starting after the currently selected state.
     */
    fun onResidentialStateKeyPressed(key: String) {
        val allStates = residentialStatesFlow.value
        val currentlySelected = _residentialAddressDataFlow.value.state
        val selectedIndex = if (currentlySelected == null) -1 else allStates.indexOfFirst { (it as? AddressFormDropDownData.Data)?.value == currentlySelected }

        val matchingState =
            allStates.findFirstOrNullRollOver(selectedIndex + 1, ResidentialStateKeyFilter(key)) as? AddressFormDropDownData.Data<State>
        matchingState?.value?.let { state ->
            _residentialAddressDataFlow.update { it.copy(state = state, lat = null, lng = null) }
            residentialAddressFromMap = false
            saveData(debounce = false)
        }
    }

    /**
     * Same search for the mailing country; a match saves at once without touching the mailing
     * address data.
     */
    fun onMailingCountryKeyPressed(key: String) {
        val allCountries = countriesFlow.value
        val currentlySelected = _mailingCountryFlow.value
        val selectedIndex = if (currentlySelected == null) -1 else allCountries.indexOfFirst { (it as? AddressFormDropDownData.Data)?.value == currentlySelected }

        val matchingCountry =
            allCountries.findFirstOrNullRollOver(selectedIndex + 1, MailingCountryKeyFilter(key)) as? AddressFormDropDownData.Data<Country>
        matchingCountry?.value?.let {
            _mailingCountryFlow.value = it
            saveData(debounce = false)
        }
    }

    /**
     * Same search over the mailing states, starting after the selected mailing state.
     */
    fun onMailingStateKeyPressed(key: String) {
        val allStates = mailingStatesFlow.value
        val currentlySelected = _mailingAddressDataFlow.value.state
        val selectedIndex = if (currentlySelected == null) -1 else allStates.indexOfFirst { (it as? AddressFormDropDownData.Data)?.value == currentlySelected }

        val matchingState =
            allStates.findFirstOrNullRollOver(selectedIndex + 1, MailingStateKeyFilter(key)) as? AddressFormDropDownData.Data<State>
        matchingState?.value?.let { state ->
            _mailingAddressDataFlow.update { it.copy(state = state) }
            saveData(debounce = false)
        }
    }

    /**
     * Cancels any pending draft save before discarding, so a delayed write cannot follow the
     * discard, and returns to the move-member route once the discard completes.
     */
    fun onDiscardConfirmed() {
        saveJob?.cancel()
        val deferred = moveOutRecordRepository.discardMoveOutRequestAsync(id)
        viewModelScope.launch {
            deferred.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    /**
     * Validates the form, then hands all of it to processing. Mailing values become null when the
     * section is off. Country checks apply to every destination type, while address field checks
     * apply only to ADDRESS_KNOWN.
     */
    fun onNextClicked() {
        val destinationType = _destinationTypeFlow.value ?: return

        val residentialCountry = _residentialCountryFlow.value
        val residentialAddress = _residentialAddressDataFlow.value
        val mailingAddressEnabled = _mailingAddressEnabledFlow.value
        val mailingCountry = if (mailingAddressEnabled) _mailingCountryFlow.value else null
        val mailingAddress = if (mailingAddressEnabled) _mailingAddressDataFlow.value else null
        val targetMrn = _targetMrnFlow.value
        val otherTargetSearchOptions = _otherTargetSearchOptionsFlow.value
        val targetName = _targetNameFlow.value
        val targetBirthdate = _targetBirthdateFlow.value
        val targetSex = _targetSexFlow.value
        val targetCountry = _selectedTargetCountryFlow.value
        val targetUnit = _targetUnitFlow.value

        // A missing or restricted residential country, or a restricted mailing country, shows the
        // snackbar and stops. A null mailing country passes.
        if (!residentialCountry.validateCountry() || !mailingCountry.validateCountry(allowNull = true)) {
            _snackbarFlow.value = R.string.invalid_move_in_country
            return
        } else if (destinationType == DestinationType.ADDRESS_KNOWN) {
            _residentialAddressErrorsFlow.value = validateAddress(residentialCountry, residentialAddress)
            _mailingAddressErrorsFlow.value = if (mailingAddressEnabled) validateAddress(mailingCountry, mailingAddress) else emptyList()
            // The mailing error list is cleared when mailing is disabled, so only the enabled
            // sections can block this step.
            if (_residentialAddressErrorsFlow.value.isNotEmpty() || _mailingAddressErrorsFlow.value.isNotEmpty()) {
                return
            }
        }

        // The else branch is never reached, because a null type already returned above.
        when (destinationType) {
            DestinationType.ADDRESS_KNOWN -> analytics.logDevEvent("Move Out Address Known")
            DestinationType.ADDRESS_UNCHANGING -> analytics.logDevEvent("Move Out Address Unchanging")
            DestinationType.JOIN_HOUSEHOLD -> analytics.logDevEvent("Move Out Join Household")
            else -> {}
        }

        // Cancels the pending draft save, so it cannot write after processing has received the
        // final values.
        saveJob?.cancel()
        val deferred = moveOutRecordRepository.processMoveRecordAddressContactInfoAsync(
            id = id,
            destinationType = destinationType,
            address = residentialCountry,
            addressData = residentialAddress,
            addressFromMap = residentialAddressFromMap,
            mailingAddress = mailingCountry,
            mailingAddressData = mailingAddress,
            targetMrn = if (otherTargetSearchOptions) null else targetMrn,
            targetName = if (otherTargetSearchOptions) targetName else null,
            targetBirthdate = if (otherTargetSearchOptions) targetBirthdate else null,
            targetSex = if (otherTargetSearchOptions) targetSex else null,
            targetCountry = if (otherTargetSearchOptions) targetCountry else null,
            targetUnitNumber = if (otherTargetSearchOptions) targetUnit?.unitNumber else null,
            targetUnitName = if (otherTargetSearchOptions) targetUnit?.name else null,
        )
        // processingFlow is true only around the await. Each result navigates, pops back, or sets
        // an error or dialog flow.
        viewModelScope.launch {
            _processingFlow.value = true
            when (deferred.await()) {
                // No stored request, so the move-out flow is left.
                MoveOutDestinationResult.NoRequest -> popBackStack(MoveMemberRoute.routeDefinition.value)

                MoveOutDestinationResult.NoPermission -> {
                    // compareAndSet shows this dialog only when no other dialog is pending.
                    _showMessageDialogFlow.compareAndSet(null, Dialog.NO_PERMISSION)
                }

                // A single match, or no network, for either address moves on to unit selection.
                MoveOutDestinationResult.MailingAddress.NoNetwork,
                MoveOutDestinationResult.MailingAddress.Single,
                MoveOutDestinationResult.ResidentialAddress.NoNetwork,
                MoveOutDestinationResult.ResidentialAddress.Single ->
                    navigate(MoveOutFormUnitRoute.createRoute(id = id))

                // Several geocode candidates open the geocode screen for the address type that has
                // them.
                MoveOutDestinationResult.ResidentialAddress.Multiple ->
                    navigate(MoveOutFormGeocodeRoute.createRoute(id = id, GeocodeType.RESIDENTIAL))

                MoveOutDestinationResult.MailingAddress.Multiple ->
                    navigate(MoveOutFormGeocodeRoute.createRoute(id = id, GeocodeType.MAILING))

                // For joins, a single match, no network or a non-stopping error all continue to
                // review.
                MoveOutDestinationResult.JoinHousehold.NonStoppingError,
                MoveOutDestinationResult.JoinHousehold.NoNetwork,
                MoveOutDestinationResult.JoinHousehold.Single ->
                    navigate(MoveOutFormReviewRoute.createRoute(id = id))

                // Marks country, street 1 and city as missing, and the user stays on this step.
                MoveOutDestinationResult.ResidentialAddress.Missing -> {
                    _residentialAddressErrorsFlow.value = listOf(AddressField.COUNTRY, AddressField.STREET_1, AddressField.CITY)
                }

                MoveOutDestinationResult.JoinHousehold.Multiple ->
                    navigate(MoveOutFormTargetHouseholdsRoute.createRoute(id = id))

                // Flags the MRN; onTargetMrnChanged clears the flag once the text matches
                // MRN_REGEX.
                MoveOutDestinationResult.JoinHousehold.InvalidMrn -> _invalidTargetMrnFlow.value = true
                MoveOutDestinationResult.JoinHousehold.NoResults -> {
                    _showMessageDialogFlow.compareAndSet(null, Dialog.NO_RESULTS)
                }
            }
            _processingFlow.value = false
        }
    }

    /**
     * Only country, street 1 and city are required. A null country with a blank street and city
     * gives [COUNTRY, STREET_1, CITY], and null addressData fails both street and city.
     */
    private fun validateAddress(country: Country?, addressData: AddressData?): List<AddressField> {
        val addressErrors = mutableListOf<AddressField>()

        if (country == null) addressErrors += AddressField.COUNTRY
        if (addressData?.getString(AddressField.STREET_1).isNullOrBlank()) addressErrors += AddressField.STREET_1
        if (addressData?.getString(AddressField.CITY).isNullOrBlank()) addressErrors += AddressField.CITY

        return addressErrors
    }

    /**
     * Null passes only when allowNull is true. A non-null country passes only when the restricted
     * set has loaded and does not contain its id.
     */
    private fun Country?.validateCountry(allowNull: Boolean = false) =
        if (this == null) allowNull else restrictedCountries?.contains(this.id) == false

    fun dismissSnackbar() {
        _snackbarFlow.value = null
    }

    /**
     * Switching the type reruns checkNextState, since each type has its own Next rule.
     */
    fun onDestinationTypeSelected(type: DestinationType) {
        _destinationTypeFlow.value = type
        saveData(debounce = false)
        checkNextState()
    }

    /**
     * Drops the characters matched by NON_MRN_CHARACTERS and keeps the first MRN_DIGIT_COUNT. The
     * invalid flag is recomputed only when it is already set, so no error appears while typing a
     * new MRN.
     */
    fun onTargetMrnChanged(value: String) {
        val mrn = MrnFormatter.NON_MRN_CHARACTERS.replace(value, "")
            .take(MrnFormatter.MRN_DIGIT_COUNT)
        _targetMrnFlow.value = mrn
        if (_invalidTargetMrnFlow.value) {
            _invalidTargetMrnFlow.value = !_targetMrnFlow.value.matches(MRN_REGEX)
        }
        saveData(debounce = true)
        checkNextState()
    }

    /**
     * Switches between MRN search and the other search. Both value sets stay in memory, and saves
     * send only the active one.
     */
    fun onOtherTargetSearchOptionsClicked() {
        _otherTargetSearchOptionsFlow.value = !_otherTargetSearchOptionsFlow.value
        saveData(debounce = false)
        checkNextState()
    }

    fun onTargetNameChanged(value: String) {
        _targetNameFlow.value = value
        saveData(debounce = true)
        checkNextState()
    }

    fun onTargetBirthdateClicked() {
        // Opens the dialog only when none is pending, passing the current birthdate.
        _showBirthdateDialogFlow.compareAndSet(null, BirthdateDialog(birthdate = _targetBirthdateFlow.value))
    }

    /**
     * Clears the request only if the given dialog is still the pending one, so a newer request is
     * kept.
     */
    fun resetBirthdateDialog(dialog: BirthdateDialog) {
        _showBirthdateDialogFlow.compareAndSet(dialog, null)
    }

    /**
     * Sex, country and unit save at once but do not take part in the Next rules.
     */
    fun onTargetSexSelected(sex: Sex?) {
        _targetSexFlow.value = sex
        saveData(debounce = false)
    }

    fun onTargetCountryClicked(country: AddressFormDropDownData.Data<Country>) {
        _selectedTargetCountryFlow.value = country.value
        saveData(debounce = false)
    }

    /**
     * Same key search as the address countries, but a match here saves with debounce.
     */
    fun onTargetCountryKeyPressed(key: String) {
        val allCountries = countriesFlow.value
        val currentlySelected = _selectedTargetCountryFlow.value
        val selectedIndex = if (currentlySelected == null) -1 else allCountries.indexOfFirst { (it as? AddressFormDropDownData.Data)?.value == currentlySelected }

        val matchingCountry =
            allCountries.findFirstOrNullRollOver(selectedIndex + 1, TargetCountryKeyFilter(key)) as? AddressFormDropDownData.Data<Country>
        matchingCountry?.value?.let {
            _selectedTargetCountryFlow.value = it
            saveData(debounce = true)
        }
    }

    /**
     * Clears the dialog only if it is still the pending one.
     */
    fun resetMessageDialog(dialog: Dialog) {
        _showMessageDialogFlow.compareAndSet(dialog, null)
    }

    /**
     * A null value changes nothing. Millis are read at the UTC offset, so 0 becomes 1970-01-01
     * whatever the device time zone.
     */
    fun onBirthdateSelected(epochMilli: Long?) {
        epochMilli ?: return
        val birthdate = Instant.ofEpochMilli(epochMilli).atOffset(ZoneOffset.UTC).toLocalDate()
        _targetBirthdateFlow.value = birthdate
        saveData(debounce = false)
        checkNextState()
    }

    /**
     * Requests the map from the UI. When both a pin and a location are present, UpdateLocation is
     * sent. When either is missing, NewLocation is sent and an analytics event is logged. A
     * pending request is never replaced.
     */
    fun onLocateOnMapClicked() {
        val address = residentialAddressDataFlow.value
        val latLng = address.mapsLatLng
        val dtoLocation = address.toMoveDtoLocation(residentialCountryFlow.value, json)

        val locationRequest = when {
            latLng == null || dtoLocation == null -> {
                analytics.logDevEvent("Move Out Locate on Map")
                LocationRequest.NewLocation
            }

            else -> LocationRequest.UpdateLocation(dtoLocation, latLng)
        }
        _getLocationOnMap.compareAndSet(null, locationRequest)
    }

    fun resetGetLocationOnMap(request: LocationRequest) {
        _getLocationOnMap.compareAndSet(request, null)
    }

    /**
     * Applies a saved map pick. An unsaved result, a missing location or country id, a country
     * absent from countriesFlow, or an address that cannot be converted leaves the form unchanged.
     * Otherwise the country and the whole address, coordinates included, replace the residential
     * data, and the map flag is set.
     */
    fun onMapResult(result: DropPinOnMapContract.Result) {
        if (!result.save) return
        val location = result.location ?: return
        val countryId = location.address?.countryId ?: return
        val country = countriesFlow.value.filterIsInstance<AddressFormDropDownData.Data<Country>>()
            .firstOrNull { it.value?.id == countryId }
            ?.value ?: return
        val addressData = result.location.toAddressData() ?: return
        _residentialCountryFlow.value = country
        _residentialAddressDataFlow.value = addressData
        residentialAddressFromMap = true
        saveData(debounce = false)
        checkNextState()
    }

    /**
     * Makes a map-derived address editable again by dropping lat, lng and the map flag. No save is
     * started.
     */
    fun onMapEditClicked() {
        _residentialAddressDataFlow.update {
            it.copy(lat = null, lng = null)
        }
        residentialAddressFromMap = false
    }

    fun onTargetUnitClicked() {
        navigate(UnitSearchRoute.createRoute())
    }

    /**
     * Clearing the unit saves at once, so a stored unit is removed from the draft.
     */
    fun onClearTargetUnit() {
        _targetUnitFlow.value = null
        saveData(debounce = false)
    }

    fun setTargetUnitInfo(unitInfo: UnitInfo) {
        _targetUnitFlow.value = unitInfo
        saveData(debounce = false)
    }

    data class RecordsInfo(val title: String, val subtitle: String?)

    enum class Dialog(
        @StringRes val title: Int,
        @StringRes val message: Int,
        val exit: Boolean = false,
    ) {
        NO_RESULTS(R.string.error, R.string.no_records_found),
        NO_PERMISSION(R.string.error, R.string.may_not_have_access, exit = true),
    }

    data class BirthdateDialog(val birthdate: LocalDate?)

    /**
     * NewLocation carries a null location and null coordinates. UpdateLocation always carries
     * both.
     */
    sealed class LocationRequest(val location: DtoLocation? = null, val latLng: Coordinates? = null) {
        object NewLocation : LocationRequest()
        class UpdateLocation(location: DtoLocation, latLng: Coordinates) : LocationRequest(location, latLng)
    }

    companion object {
        /**
         * Wait in milliseconds before a debounced draft save, which is 2.5 seconds.
         */
        private const val DEBOUNCE_DELAY = 2500L

        /**
         * The country row that is prepended to every field layout and filtered out of the decoded
         * rows.
         */
        private val COUNTRY_LIST = listOf(AddressField.COUNTRY)

        /**
         * Three groups of the same character class, so the pattern matches exactly 11 ASCII
         * letters or digits.
         */
        private val MRN_REGEX = """[a-zA-Z0-9]{3}[a-zA-Z0-9]{4}[a-zA-Z0-9]{4}""".toRegex()
    }
}
