/*
 * Backs the move-in search step, where the user identifies a person either by membership record
 * number (MRN) or by name, birthdate, sex, country and prior unit, and picks the unit the person
 * is moving into. Each input lives in a private MutableStateFlow exposed read-only to the screen,
 * and loadData restores these values from the stored move-in record keyed by the saved-state id.
 * Every change that affects readiness must be followed by checkNextState, which sets
 * nextEnabledFlow. onNextClick runs the repository search and turns the result into a dialog, an
 * error flag or navigation. Dialog flows are set with compareAndSet, so an open dialog is not
 * replaced and a stale dismissal cannot clear a newer one.
 */
package org.valnoria.ldstools.ux.members.move.movein.search

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.ext.findFirstOrNullRollOver
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.model.repository.record.MoveInSearchResult
import org.valnoria.ldstools.ui.compose.text.MrnFormatter
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.model.form.toAddressFormDropDownData
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.destination.MoveInFormDestinationRoute
import org.valnoria.ldstools.ux.members.move.movein.household.MoveInFormHouseholdsRoute
import org.valnoria.ldstools.ux.members.move.movein.individual.MoveInFormIndividualSelectionRoute
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitSearchRoute
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.ldstools.ux.unitleader.UnitLeaderRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil

/**
 * Returns null only when both the prior unit name and number are missing; if just one is known,
 * the other falls back to 0 or an empty string, so a name-only unit carries unitNumber 0.
 */
private fun HouseholdLookupData.getUnitInfo(): UnitInfo? {
    if (priorUnitName == null && priorUnitNumber == null) return null
    return UnitInfo(
        unitNumber = priorUnitNumber ?: 0L,
        name = priorUnitName ?: "",
    )
}

/**
 * Builds a Country only when both the id and the name were stored; the remaining constructor
 * arguments are fixed null or empty values.
 */
private fun HouseholdLookupData.getCountry(): Country? {
    if (countryId == null || countryName == null) return null
    return Country(
        countryId!!,
        countryName!!,
        null,
        null,
        "",
        null,
    )
}

@HiltViewModel
class MoveInFormSearchViewModel @Inject constructor(
    private val dateUtil: DateUtil,
    moveInRecordRepository: MoveInRecordRepository,
    formRepository: FormRepository,
    networkUtil: NetworkUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {

    /**
     * Key of the move-in record this screen edits; every repository call here passes it.
     */
    private val id: String by savedStateHandle.requireSavedState("id")

    private val _mrnFlow = MutableStateFlow("")
    val mrnFlow: StateFlow<String> = _mrnFlow.asStateFlow()

    private val _nameFlow = MutableStateFlow("")
    val nameFlow: StateFlow<String> = _nameFlow.asStateFlow()

    private val _birthdateFlow = MutableStateFlow<LocalDate?>(null)
    /**
     * Exposes the birthdate as display text, starting as an empty string until the first mapping
     * runs.
     */
    val birthdateFlow: StateFlow<String> = _birthdateFlow
        .mapLatest { dateUtil.formatDayEventDate(it) }
        .stateInDefault(viewModelScope, "")

    private val _sexFlow = MutableStateFlow<Sex?>(null)
    val sexFlow: StateFlow<Sex?> = _sexFlow.asStateFlow()

    /**
     * The comparator lambda returns true only when the first country has a lastUsed value and the
     * second does not.
     */
    val countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>> = formRepository.getCountriesWithRecentFlow()
        .mapLatest { countries ->
            countries.toAddressFormDropDownData { country1, country2 ->
                country1?.lastUsed != null && country2?.lastUsed == null
            }
        }
        .stateInDefault(viewModelScope, listOf())

    private val _selectedCountryFlow = MutableStateFlow<Country?>(null)
    val selectedCountryFlow: StateFlow<Country?> = _selectedCountryFlow.asStateFlow()

    /**
     * True selects the name and birthdate search instead of the MRN search, which changes both the
     * readiness rule and the search call.
     */
    private val _otherSearchOptionsFlow = MutableStateFlow(false)
    val searchOptionsFlow: StateFlow<Boolean> = _otherSearchOptionsFlow.asStateFlow()

    private val _nextEnabledFlow = MutableStateFlow(false)
    val nextEnabledFlow: StateFlow<Boolean> = _nextEnabledFlow.asStateFlow()

    /**
     * When exactly one unit is available, it is selected automatically; compareAndSet does this
     * only if nothing is selected yet, so a loaded or user-chosen unit is kept.
     */
    val unitsFlow: StateFlow<List<ChurchUnit>> = moveInRecordRepository.moveUnitsFlow
        .onEach {
            if (it.size == 1 && _selectedUnitFlow.compareAndSet(null, it.firstOrNull()))
                checkNextState()
        }
        .stateInDefault(viewModelScope, listOf())

    private val _selectedUnitFlow = MutableStateFlow<ChurchUnit?>(null)
    val selectedUnitFlow: StateFlow<ChurchUnit?> = _selectedUnitFlow.asStateFlow()

    private val _searchingFlow = MutableStateFlow(false)
    val searchingFlow: StateFlow<Boolean> = _searchingFlow.asStateFlow()

    private val _invalidMrnFlow = MutableStateFlow(false)
    val invalidMrnFlow: StateFlow<Boolean> = _invalidMrnFlow.asStateFlow()

    /**
     * The discard action is offered only while a stored record exists for this id.
     */
    val showDiscardFlow =
        moveInRecordRepository.getMoveInRecordFlow(id).mapLatest { it != null }
            .stateInDefault(viewModelScope, false)

    private val _showBirthdateDialogFlow = MutableStateFlow<BirthdateDialog?>(null)
    val showBirthdateDialogFlow: StateFlow<BirthdateDialog?> = _showBirthdateDialogFlow.asStateFlow()

    private val _contactEventsFlow = MutableEventsStateFlow<ContactEvent>()
    val contactEventsFlow: EventsStateFlow<ContactEvent> = _contactEventsFlow

    private val _restrictedFlow = MutableStateFlow<Restricted?>(null)
    val restrictedFlow = _restrictedFlow.asStateFlow()

    private val _priorUnitFlow = MutableStateFlow<UnitInfo?>(null)
    /**
     * The screen gets only the prior unit's name, or an empty string when none is set.
     */
    val priorUnitFlow = _priorUnitFlow.mapLatest { it?.name.orEmpty() }.stateInDefault(viewModelScope, "")

    private val _showMessageDialogFlow = MutableStateFlow<Dialog?>(null)
    val showMessageDialogFlow = _showMessageDialogFlow.asStateFlow()

    init {
        viewModelScope.launch { loadData() }
    }

    private suspend fun loadData() {
        // With no stored record, all fields keep their defaults and only the readiness check runs.
        val moveInRecord = moveInRecordRepository.getMoveInRecord(id) ?: return checkNextState()
        _mrnFlow.value = moveInRecord.mrn.orEmpty()

        // Stored lookup data means the last search used the other options, so that mode is
        // restored with its values; otherwise every such field is cleared.
        moveInRecord.lookupData?.let { data ->
            _otherSearchOptionsFlow.value = true
            _nameFlow.value = data.name.orEmpty()
            _birthdateFlow.value = data.birthDate
            _sexFlow.value = data.sex
            _priorUnitFlow.value = data.getUnitInfo()
            _selectedCountryFlow.value = data.getCountry()
        } ?: run {
            _otherSearchOptionsFlow.value = false
            _nameFlow.value = ""
            _birthdateFlow.value = null
            _sexFlow.value = null
            _priorUnitFlow.value = null
            _selectedCountryFlow.value = null
        }

        _selectedUnitFlow.value = moveInRecordRepository.getUnit(moveInRecord.unitNumber)

        // A record saved with a restricted error reloads the found unit, so the restricted dialog
        // shows again on return.
        if (moveInRecord.error == RecordValidationType.RESTRICTED) {
            val foundUnit = moveInRecordRepository.getMoveInFoundUnit(id)
            _restrictedFlow.value = Restricted(foundUnit)
        }

        checkNextState()
    }

    fun onDiscardConfirmed() {
        // The discard starts before the coroutine, and the pop back to the move-member route waits
        // until it finishes.
        val discardDeferred = moveInRecordRepository.discardMoveInRequestAsync(id)
        viewModelScope.launch {
            discardDeferred.await()
            popBackStack(MoveMemberRoute.routeDefinition.value)
        }
    }

    fun onMrnChange(mrn: String) {
        // Strips characters not allowed in an MRN and truncates the result to the MRN digit count.
        _mrnFlow.value = MrnFormatter.NON_MRN_CHARACTERS.replace(mrn, "").take(MrnFormatter.MRN_DIGIT_COUNT)
        // The invalid flag is only re-evaluated once a search has set it, so no error appears
        // during the first typing; a valid value then clears it.
        if (_invalidMrnFlow.value)
            _invalidMrnFlow.value = !MRN_REGEX.matches(_mrnFlow.value)
        checkNextState()
    }

    fun onNameChange(name: String) {
        _nameFlow.value = name
        checkNextState()
    }

    fun onBirthdateClick() {
        // A dialog opens, seeded with the current birthdate, only if none is showing, so repeated
        // clicks do not replace it.
        _showBirthdateDialogFlow.compareAndSet(null, BirthdateDialog(_birthdateFlow.value))
    }

    fun resetBirthdateDialog(dialog: BirthdateDialog) {
        // Clears only when the dialog passed in equals the one showing.
        _showBirthdateDialogFlow.compareAndSet(dialog, null)
    }

    fun onSexSelected(sex: Sex?) {
        // Sex does not count toward readiness, so no re-check follows.
        _sexFlow.value = sex
    }

    /**
     * Next needs a selected unit and, in other-options mode, a non-blank name and a birthdate; in
     * MRN mode, the MRN must fully match MRN_REGEX. For example, a 10-character MRN fails and an
     * 11-character alphanumeric one passes.
     */
    private fun checkNextState() {
        val nextEnabled = _selectedUnitFlow.value != null &&
                if (_otherSearchOptionsFlow.value) _nameFlow.value.isNotBlank() && _birthdateFlow.value != null
                else _mrnFlow.value.matches(MRN_REGEX)

        _nextEnabledFlow.value = nextEnabled
    }

    fun onNextClick() {
        val mrn = _mrnFlow.value
        val name = _nameFlow.value
        val birthdate = _birthdateFlow.value
        val sex = _sexFlow.value
        // Without a selected unit, no search is started.
        val unit = _selectedUnitFlow.value ?: return
        val country = _selectedCountryFlow.value
        val priorUnitInfo = _priorUnitFlow.value

        val searchDeferred = if (_otherSearchOptionsFlow.value) {
            analytics.logDevEvent("Move In Search Other")
            // The other-options search sends no MRN, turns a blank name into null, and passes the
            // prior unit's number and name; the name goes in as priorAddress.
            moveInRecordRepository.searchMoveInRecordsAsync(
                id = id,
                formUnit = unit.unitNumber,
                mrn = null,
                name = name.nullIfBlank(),
                birthdate = birthdate,
                sex = sex,
                country = country,
                priorHouseholdUnit = priorUnitInfo?.unitNumber,
                priorAddress = priorUnitInfo?.name,
            )
        } else {
            analytics.logDevEvent("Move In Search MRN")
            moveInRecordRepository.searchMoveInRecordsAsync(
                id = id,
                formUnit = unit.unitNumber,
                mrn = mrn,
            )
        }

        // searchingFlow is true only while the result is awaited.
        viewModelScope.launch {
            _searchingFlow.value = true
            val searchResult = searchDeferred.await()
            _searchingFlow.value = false

            when (searchResult) {
                // No results, a permission failure and an invalid unit each disable Next and show
                // their message dialog.
                MoveInSearchResult.NoResults -> {
                    _nextEnabledFlow.value = false
                    _showMessageDialogFlow.compareAndSet(null, Dialog.NO_RESULTS)
                }

                is MoveInSearchResult.Restricted -> {
                    _nextEnabledFlow.value = false
                    _restrictedFlow.value = Restricted(searchResult.unit)
                }

                // An invalid MRN only raises the error flag; Next stays enabled, and onMrnChange
                // later re-checks the flag.
                MoveInSearchResult.InvalidMrn -> _invalidMrnFlow.value = true

                MoveInSearchResult.NoPermission -> {
                    _nextEnabledFlow.value = false
                    _showMessageDialogFlow.compareAndSet(null, Dialog.NO_PERMISSION)
                }

                // Multiple matches go to the household list; a single household goes straight to
                // selecting individuals in it.
                MoveInSearchResult.MultipleResults -> {
                    navigate(MoveInFormHouseholdsRoute.createRoute(id))
                }

                is MoveInSearchResult.SingleHousehold -> {
                    navigate(MoveInFormIndividualSelectionRoute.createRoute(id = id, householdUuid = searchResult.householdUuid))
                }

                MoveInSearchResult.InvalidUnit -> {
                    _nextEnabledFlow.value = false
                    _showMessageDialogFlow.compareAndSet(null, Dialog.INVALID_UNIT)
                }

                // A single individual, no network and a non-stopping error all continue to the
                // destination step.
                MoveInSearchResult.SingleIndividual,
                MoveInSearchResult.NoNetwork,
                MoveInSearchResult.NonStoppingError,
                    -> {
                    navigate(MoveInFormDestinationRoute.createRoute(id))
                }
            }
        }
    }

    fun onOtherSearchOptionClick() {
        // Toggling the mode switches which readiness rule applies, so the check must run again.
        _otherSearchOptionsFlow.value = !_otherSearchOptionsFlow.value
        checkNextState()
    }

    fun onUnitSelected(unit: ChurchUnit) {
        _selectedUnitFlow.value = unit
        checkNextState()
    }

    fun onCountryClicked(country: AddressFormDropDownData.Data<Country>) {
        // Country is optional, so selecting one does not affect readiness.
        _selectedCountryFlow.value = country.value
    }

    /**
     * Type-ahead for the country list: it finds the next country whose name starts with the key,
     * ignoring case. For example, with the selected country at index 4, the search starts at index
     * 5.
     */
    fun onCountryKeyPressed(key: String) {
        val countries = countriesFlow.value

        // search starts right after the selected country, or at the top if none is selected
        val selectedCountry = _selectedCountryFlow.value
        val index = (selectedCountry?.let { selected ->
            countries.indexOfFirst { ((it as? AddressFormDropDownData.Data<*>)?.value == selected) }
        } ?: -1) + 1
        // Entries that are not Data items are skipped, and the selection stays unchanged when
        // nothing matches.
        countries
            .findFirstOrNullRollOver(index) {
                it is AddressFormDropDownData.Data &&
                        it.value.name.startsWith(key, true)
            }
            ?.let { it as? AddressFormDropDownData.Data<Country> }
            ?.value
            ?.let { _selectedCountryFlow.value = it }
    }

    /**
     * The picker reports epoch milliseconds; converting at UTC yields the picked calendar day, and
     * a null pick is ignored.
     */
    fun onBirthdateSelected(epochMilli: Long?) {
        epochMilli?.let {
            _birthdateFlow.value =
                Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate()
            checkNextState()
        }
    }

    fun onRestrictedDialogDismissed(restricted: Restricted) {
        // Clears the restricted dialog only if it is still the one passed in.
        _restrictedFlow.compareAndSet(restricted, null)
    }

    /**
     * Closes the dialog, then opens the unit leader screen for the found unit with the MOVED_IN
     * report and the entered name; nothing happens if no unit was found.
     */
    fun onContactUnitClicked(restricted: Restricted) {
        _restrictedFlow.compareAndSet(restricted, null)
        restricted.unit?.let {
            navigate(
                UnitLeaderRoute.createRoute(
                    unitNumber = it.unitNumber,
                    reportType = ReportType.MOVED_IN,
                    name = nameFlow.value,
                )
            )
        }
    }

    /**
     * Closes the dialog and sends a one-off phone event for the screen to handle, but only if the
     * found unit has a phone.
     */
    fun onPhoneClicked(restricted: Restricted) {
        _restrictedFlow.compareAndSet(restricted, null)
        restricted.unit?.phone?.also {
            _contactEventsFlow.send(
                PhoneEvent(
                    phone = it,
                    source = Analytics.Phone.Source.MOVE_REQUEST,
                    phoneNumberUtil = phoneNumberUtil,
                )
            )
        }
    }

    /**
     * Same as the phone action, using the found unit's email address.
     */
    fun onEmailClicked(restricted: Restricted) {
        _restrictedFlow.compareAndSet(restricted, null)
        restricted.unit?.email?.also {
            _contactEventsFlow.send(
                EmailEvent(
                    email = it,
                    emailUtil = emailUtil,
                    source = Analytics.Email.Source.MOVE_REQUEST,
                )
            )
        }
    }

    fun resetMessageDialog(dialog: Dialog) {
        _showMessageDialogFlow.compareAndSet(dialog, null)
    }

    /**
     * Opens unit search; the chosen unit comes back through setPriorUnitInfo.
     */
    fun onPriorUnitClicked() {
        navigate(UnitSearchRoute.createRoute())
    }

    fun setPriorUnitInfo(unitInfo: UnitInfo) {
        _priorUnitFlow.value = unitInfo
    }

    /**
     * Removes the prior unit from the search criteria.
     */
    fun onClearUnit() {
        _priorUnitFlow.value = null
    }

    /**
     * exit is true only for NO_PERMISSION.
     */
    enum class Dialog(
        @StringRes val title: Int,
        @StringRes val message: Int,
        val exit: Boolean = false,
    ) {
        INVALID_UNIT(
            title = R.string.error,
            message = R.string.invalid_unit,
        ),
        NO_RESULTS(
            title = R.string.error,
            message = R.string.no_records_found,
        ),
        NO_PERMISSION(
            title = R.string.error,
            message = R.string.may_not_have_access,
            exit = true,
        ),
    }

    /**
     * Holds the birthdate the picker opens with; equality decides whether resetBirthdateDialog
     * clears it.
     */
    data class BirthdateDialog(
        val birthdate: LocalDate?,
    )

    /**
     * Holds the found unit, which may be null; the contact actions use its number, phone and
     * email.
     */
    data class Restricted(
        val unit: MoveInFoundUnit?,
    )

    companion object {
        /**
         * The three groups have no separators, so this matches exactly 11 alphanumeric characters
         * in total.
         */
        private val MRN_REGEX = "[a-zA-Z0-9]{3}[a-zA-Z0-9]{4}[a-zA-Z0-9]{4}".toRegex()
    }
}
