/*
 * Backs a form for entering a new referral (name, phone, email, help text, language and a map
 * location), checks it, and submits it through the missionary repository. Typed text lives in
 * data-binding observable fields, while the map screen reports its choice back through
 * onUserSelectedLocationFromMap into private fields. sendReferralClick reads all of these,
 * validates them, builds the request and mirrors the repository's status flow into
 * saveStateStatusFlow. Everything the screen must react to is sent as an Event on eventChannel.
 * currentUserFlow has to be collected before sending, because that collection is the only thing
 * that sets currentUser.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.contact.ContactInfo
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoLocation
import org.valnoria.ldstools.model.webservice.tools.dto.missionary.DtoMissionaryReferrer
import org.valnoria.ldstools.model.webservice.tools.dto.missionary.DtoNewMissionaryReferral
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.map.droppin.MapsLatLng
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class NewMissionaryReferralViewModel(
    private val individualRepository: IndividualRepository,
    private val missionaryRepository: MissionaryRepository,
    private val userPrefs: UserPrefs,
    private val prefs: Prefs,
    private val emailUtil: EmailUtil,
    playServicesUtil: PlayServicesUtil,
) : ViewModel() {

    companion object {
        /**
         * Enforced by validation only; the help text is rejected, not cut.
         */
        private const val HELPFUL_MESSAGE_MAX_SIZE = 1000
        /**
         * The counter appears from 951 characters upward.
         */
        private const val HELPFUL_MESSAGE_WARN_SIZE = 950
        /**
         * Unlike the limits for phone and email, the address is silently truncated to this size
         * instead of being rejected.
         */
        private const val REFERRAL_ADDRESS_MAX_SIZE = 512
        /**
         * Applied by truncating both parts of the built name pair.
         */
        private const val NAME_MAX_SIZE = 60
        private const val REFERRAL_PHONE_MAX_SIZE = 32
        private const val REFERRAL_EMAIL_MAX_SIZE = 255
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    val referralName = ObservableField<String>()
    val referralPhoneNumber = ObservableField<String>()
    val referralEmail = ObservableField<String>()
    val helpfulText = ObservableField<String>()
    val helpfulWarnText = ObservableField<String>()
    /**
     * Holds a string resource id for the selector's label, not a language code; it starts as the
     * "select a language" prompt.
     */
    val language = ObservableInt(R.string.select_a_language)

    /**
     * Set once in init from the Play Services check; it decides whether a confirmed location turns
     * into a MapLocation.
     */
    private val _canShowMapFlow = MutableStateFlow(false)
    val canShowMapFlow: StateFlow<Boolean> = _canShowMapFlow

    /**
     * Stays null until a confirmed location arrives with both coordinates and zoom, and is reset
     * to null when the map cannot be shown.
     */
    private val _mapLocationFlow = MutableStateFlow<MapLocation?>(null)
    val mapLocationFlow: StateFlow<MapLocation?> = _mapLocationFlow

    /**
     * Assigned only as a side effect of collecting currentUserFlow.
     */
    var currentUser: ContactInfo? = null
        private set

    /**
     * Validation requires this flag, and once it is true, later unconfirmed selections from the
     * map are ignored.
     */
    private var userConfirmedLocation = false
    private var selectedLocation: DtoLocation? = null
    private var selectedLatLng: MapsLatLng? = null
    /**
     * Zoom and search text are kept so LaunchMap can reopen the map where the user left it.
     */
    private var latLngZoomLevel: Float? = null
    private var searchValue: String? = null
    /**
     * Null means no choice yet; submission then falls back to English and onBackPressed treats the
     * language as untouched.
     */
    private var preferredLanguage: LDSLanguage? = null

    private val _savingStateStatusFlow: MutableStateFlow<StoreResponse<String>> =
        MutableStateFlow(StoreResponse.Loading(ResponseOrigin.Fetcher))
    val saveStateStatusFlow: StateFlow<StoreResponse<String>> = _savingStateStatusFlow
    /**
     * Only the newest submission feeds the status flow; an earlier one is cancelled.
     */
    private var saveJob: Job? = null

    /**
     * Each access builds a new flow. flatMapLatest drops the lookup for an old uuid when the uuid
     * changes, and the first home unit is passed, or null when there is none.
     */
    val currentUserFlow: Flow<ContactInfo>
        get() = userPrefs.uuidFlow
            .flatMapLatest { uuid ->
                individualRepository.findContactInfoForUser(
                    uuid,
                    userPrefs.homeUnits.firstOrNull()
                )
            }
            .flowOn(Dispatchers.IO)
            .onEach { currentUser = it }

    private val helpfulTextChangedCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            // For example, 960 characters shows "960/1000"; at 950 or fewer the warning is
            // cleared.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val helpfulTextLength = helpfulText.get()?.length ?: 0
                if (helpfulTextLength > HELPFUL_MESSAGE_WARN_SIZE) {
                    helpfulWarnText.set("$helpfulTextLength/$HELPFUL_MESSAGE_MAX_SIZE")
                } else {
                    helpfulWarnText.set(null)
                }
            }
        }

    init {
        _canShowMapFlow.value = playServicesUtil.isGooglePlayInstalled()
        // Registered here and removed in onCleared so the field does not keep calling into a
        // cleared ViewModel.
        helpfulText.addOnPropertyChangedCallback(helpfulTextChangedCallback)
    }

    override fun onCleared() {
        helpfulText.removeOnPropertyChangedCallback(helpfulTextChangedCallback)
        super.onCleared()
    }

    fun sendReferralClick() {
        // Values are copied into locals so the null checks below smart-cast them.
        val currentUser = currentUser
        val selectedLocation = selectedLocation
        val countryId = selectedLocation?.countryId
        val selectedLatLng = selectedLatLng
        val name = referralName.get() ?: ""
        val phone = referralPhoneNumber.get() ?: ""
        val email = referralEmail.get() ?: ""
        val helpText = helpfulText.get() ?: ""
        val referralAddress = selectedLocation?.address?.take(REFERRAL_ADDRESS_MAX_SIZE)
        val (foundErrors, verificationError) = validateData(
            name = name,
            phone = phone,
            email = email,
            helpText = helpText,
            location = selectedLocation,
            latLng = selectedLatLng,
            address = referralAddress,
            countryId = countryId
        )
        // Sent whether or not errors were found, so the receiver always gets the full set of
        // flags, all false on success.
        _eventChannel.sendAsync(verificationError)

        // A null currentUser is not covered by validation, so in that case this returns after an
        // error event whose flags may all be false.
        if (currentUser == null || selectedLocation == null || selectedLatLng == null || referralAddress == null || countryId == null || foundErrors) {
            return
        }

        _eventChannel.sendAsync(Event.ShowSaveDialog)

        // The split comes from the raw input, and both parts are truncated to the name limit
        // afterwards.
        val (fullName, nameFormat) = StringUtil.buildNamePair(name)
        val missionaryContactName = StringUtil.buildPreferredNamePair(currentUser.displayName)
        val coordinate = DtoCoordinate(selectedLatLng.lat, selectedLatLng.lng)
        val dtoNewMissionaryReferral = DtoNewMissionaryReferral(
            address = referralAddress,
            coordinates = coordinate,
            fullName = fullName.take(NAME_MAX_SIZE),
            nameFormat = nameFormat.take(NAME_MAX_SIZE),
            phoneNumber = phone,
            email = email,
            preferredLanguage = (preferredLanguage ?: LDSLanguage.ENGLISH).languageCodeInt,
            countryId = countryId,
            helpMessage = helpText,
            submittedBy = DtoMissionaryReferrer(
                fullName = missionaryContactName.first,
                nameFormat = missionaryContactName.second,
                phoneNumber = currentUser.phone,
                email = currentUser.email,
            )
        )

        // The flow is obtained here but only starts running when it is collected inside the job.
        val submitReferralFlow = missionaryRepository.submitReferral(dtoNewMissionaryReferral)

        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            // Reset to Loading first so an earlier submission's result is not shown as this one's.
            _savingStateStatusFlow.value = StoreResponse.Loading(ResponseOrigin.Fetcher)
            submitReferralFlow.collectLatest { status ->
                _savingStateStatusFlow.value = status
            }
        }
    }

    /**
     * Returns the overall error flag together with the full event. A blank email is allowed, and
     * its format is checked only when something was typed. For example, a 33-character phone or a
     * whitespace-only name makes hasErrors true.
     */
    private fun validateData(
        name: String,
        phone: String,
        email: String,
        helpText: String,
        location: DtoLocation?,
        latLng: MapsLatLng?,
        address: String?,
        countryId: Int?,
    ): Pair<Boolean, Event.VerificationError> {

        val nameIsBlank = name.isBlank()
        val emailIsInvalid = email.isNotBlank() && !emailUtil.isEmailValid(email)
        val helpMessageSizeExceedsMax = helpText.length > HELPFUL_MESSAGE_MAX_SIZE
        val emailSizeExceedsMax = email.length > REFERRAL_EMAIL_MAX_SIZE
        val phoneSizeExceedsMax = phone.length > REFERRAL_PHONE_MAX_SIZE
        // An unconfirmed location counts as an invalid address even if coordinates are present.
        val addressIsInvalid =
            !userConfirmedLocation || location == null || latLng == null || address == null || countryId == null
        val hasErrors =
            nameIsBlank || emailIsInvalid || helpMessageSizeExceedsMax || emailSizeExceedsMax || phoneSizeExceedsMax || addressIsInvalid
        return hasErrors to Event.VerificationError(
            hasErrors = hasErrors,
            nameIsBlank = nameIsBlank,
            emailIsInvalid = emailIsInvalid,
            helpMessageSizeExceedsMax = helpMessageSizeExceedsMax,
            helpMessageMaxSize = HELPFUL_MESSAGE_MAX_SIZE,
            emailSizeExceedsMax = emailSizeExceedsMax,
            emailMaxSize = REFERRAL_EMAIL_MAX_SIZE,
            phoneSizeExceedsMax = phoneSizeExceedsMax,
            phoneMaxSize = REFERRAL_PHONE_MAX_SIZE,
            addressIsInvalid = addressIsInvalid,
        )
    }

    fun languageSelectorClick() {
        _eventChannel.sendAsync(Event.ShowLanguageSelector)
    }

    fun referralLocationClick() {
        _eventChannel.sendAsync(
            Event.LaunchMap(
                location = selectedLocation,
                latLng = selectedLatLng,
                latLngZoomLevel = latLngZoomLevel,
                searchValue = searchValue,
            )
        )
    }

    /**
     * Negative codes are ignored. If the lookup yields null, the label returns to the prompt and
     * English is used on submit.
     */
    fun languageSelected(languageCode: Int) {
        if (languageCode >= 0) {
            preferredLanguage = LDSLanguage.findByLanguageCode(languageCode)
            language.set(
                preferredLanguage?.languageCodeStringRes ?: R.string.select_a_language
            )
        }
    }

    /**
     * Omitting searchValue keeps the stored one.
     */
    fun onUserSelectedLocationFromMap(
        userConfirmedLocation: Boolean,
        selectedLocation: DtoLocation?,
        selectedLatLng: MapsLatLng?,
        latLngZoomLevel: Float?,
        searchValue: String? = this.searchValue,
    ) {

        // Don't overwrite an already confirmed location with an unconfirmed one
        if (!this.userConfirmedLocation || userConfirmedLocation) {
            this.userConfirmedLocation = userConfirmedLocation
            this.selectedLocation = selectedLocation
            this.selectedLatLng = selectedLatLng
            this.latLngZoomLevel = latLngZoomLevel
            this.searchValue = searchValue
        }

        // Uses the arguments, not the stored fields, but this branch only runs when they were just
        // stored, since a confirmed selection always passes the guard above.
        if (userConfirmedLocation && selectedLatLng != null && latLngZoomLevel != null) {
            val latLngZoomLevel = latLngZoomLevel

            val canShowMap = canShowMapFlow.value

            if (!canShowMap) {
                _mapLocationFlow.value = null
            } else {
                // The scroll is requested only when a map can be shown.
                _eventChannel.sendAsync(Event.ScrollToMap)
                // formattedAddress is the full address, not the truncated one sent with the
                // referral.
                val mapLocation = MapLocation(
                    latLng = selectedLatLng.toPair(),
                    latLngZoomLevel = latLngZoomLevel,
                    mapType = prefs.lastMapTypePref.googleValue,
                    formattedAddress = selectedLocation?.address,
                )

                _mapLocationFlow.value = mapLocation
            }
        }
    }

    /**
     * Returns false when nothing was entered, leaving back handling to the caller. Otherwise it
     * asks for discard confirmation and returns true. A location counts as entered only once
     * confirmed.
     */
    fun onBackPressed(): Boolean {
        return if (referralName.get().isNullOrBlank() &&
            referralPhoneNumber.get().isNullOrBlank() &&
            referralEmail.get().isNullOrBlank() &&
            helpfulText.get().isNullOrBlank() &&
            !userConfirmedLocation &&
            preferredLanguage == null
        ) {
            false
        } else {
            _eventChannel.sendAsync(Event.ConfirmDiscardReferral)
            true
        }
    }

    fun onNewReferralResult(response: StoreResponse<String>) {
        // dataOrNull yields a value only for a Data response, so a Loading or Error response both
        // produce ReferralFailed; callers pass only a finished response.
        val personUuid = response.dataOrNull()
        _eventChannel.sendAsync(
            personUuid?.let { Event.Finish(personUuid = it, discarded = false) }
                ?: Event.ReferralFailed
        )
    }

    fun addContactInformationClick() {
        // Uses currentUnitId rather than the home unit used for currentUserFlow. If no header is
        // found, no event is sent.
        viewModelScope.launch {
            individualRepository.getHeaderInfoForUuid(userPrefs.uuid, userPrefs.currentUnitId)?.let { header ->
                _eventChannel.sendAsync(
                    Event.UpdatePersonalContactInfo(
                        individualUuid = header.individualUuid,
                        householdUuid = header.householdUuid,
                        unitNumber = header.unitNumber,
                    )
                )
            }
        }
    }

    fun deleteLocationClick() {
        // The event carries the values as they were before clearing.
        _eventChannel.sendAsync(
            Event.RemoveSelectedLocation(
                userConfirmedLocation = userConfirmedLocation,
                selectedLocation = selectedLocation,
                selectedLatLng = selectedLatLng,
                latLngZoomLevel = latLngZoomLevel,
            )
        )

        // searchValue and mapLocationFlow are left unchanged here.
        userConfirmedLocation = false
        selectedLocation = null
        selectedLatLng = null
        latLngZoomLevel = null
    }

    fun discard() {
        // A null uuid with discarded set to true marks a cancelled form rather than a failed one.
        _eventChannel.sendAsync(Event.Finish(null, true))
    }

    sealed class Event {
        class UpdatePersonalContactInfo(
            val individualUuid: String,
            val householdUuid: String,
            val unitNumber: Long,
        ) : Event()

        object ScrollToMap : Event()

        data class LaunchMap(
            val location: DtoLocation?,
            val latLng: MapsLatLng?,
            val latLngZoomLevel: Float?,
            val searchValue: String?,
        ) : Event()

        object ShowLanguageSelector : Event()
        object ConfirmDiscardReferral : Event()

        class RemoveSelectedLocation(
            val userConfirmedLocation: Boolean,
            val selectedLocation: DtoLocation?,
            val selectedLatLng: MapsLatLng?,
            val latLngZoomLevel: Float?,
        ) : Event()

        /**
         * The maximum sizes travel with the flags so messages can show the limits.
         */
        data class VerificationError(
            val hasErrors: Boolean,
            val nameIsBlank: Boolean,
            val emailIsInvalid: Boolean,
            val helpMessageSizeExceedsMax: Boolean,
            val helpMessageMaxSize: Int,
            val emailSizeExceedsMax: Boolean,
            val emailMaxSize: Int,
            val phoneSizeExceedsMax: Boolean,
            val phoneMaxSize: Int,
            val addressIsInvalid: Boolean,
        ) : Event()

        object ShowSaveDialog : Event()

        object ReferralFailed : Event()

        data class Finish(val personUuid: String?, val discarded: Boolean) : Event()
    }

    /**
     * Built only from a confirmed selection; mapType comes from the last map type preference.
     */
    data class MapLocation(
        val latLng: Pair<Double, Double>,
        val latLngZoomLevel: Float,
        val mapType: Int,
        val formattedAddress: CharSequence?,
    )
}
