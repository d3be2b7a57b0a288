/*
 * Builds the state and callbacks for a new-referral screen from the caller's contact-info and
 * preference flows. invoke keeps local name, message and consent flows, derives validation errors
 * and a send-enabled flag from them, and returns everything as one ReferralUiState.
 * validateReferral feeds the error flow; validateAndSendReferral checks the current values again
 * before submitting through the missionary repository. Each submit response goes into a
 * saving-status flow, and a collector started in invoke turns those responses into events for the
 * caller.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileRoute
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.SocialMediaProfile
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isError
import org.valnoria.mobile.ext.stateInDefault

/**
 * Keeps no per-screen state itself: every flow is created inside invoke, so each call gets its own
 * independent state.
 */
class NewReferralUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val individualRepository: IndividualRepository,
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val emailUtil: EmailUtil,
) {

    /**
     * The save collector is launched in coroutineScope and the derived flows are built with it, so
     * the caller must pass a scope that lives as long as the screen.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        referralContactInfoFlow: StateFlow<ReferralContactInformation>,
        referralPreferencesFlow: StateFlow<ReferralPreferences>,
        sendEvent: (ReferralEvent) -> Unit,
    ): ReferralUiState {

        val referralConsentFlow = MutableStateFlow(false)
        val referralNameFlow = MutableStateFlow("")
        val missionaryMessageFlow = MutableStateFlow("")

        // flatMapLatest cancels the previous phone and email lookups whenever the current user's
        // contact info changes. A null contactInfo still yields a UserContactInfo with null
        // contactInfo, which later blocks both editing and sending. The value is null until the
        // first emission.
        val userContactInfoFlow = individualRepository.findContactInfoForCurrentUserFlow()
            .flatMapLatest { contactInfo ->
                combine(
                    phoneRepository.getFirstPhoneByIndividualUuidFlow(contactInfo?.individualUuid ?: ""),
                    emailRepository.getFirstEmailByIndividualUuidFlow(contactInfo?.individualUuid ?: ""),
                ) { phone, email -> UserContactInfo(contactInfo, phone, email) }
            }
            .stateInDefault(coroutineScope, null)

        // Errors are recomputed whenever the name or the caller's contact info changes, and the
        // preferences take no part. Until then the value is all false, so no errors show at first.
        val errorsFlow =
            combine(referralNameFlow, referralContactInfoFlow) { name, referralContactInformation ->
                validateReferral(
                    name = name,
                    phone = referralContactInformation.phone,
                    email = referralContactInformation.email,
                    socialMedia = referralContactInformation.socialMediaProfiles,
                    locationData = referralContactInformation.locationData,
                )
            }.stateInDefault(coroutineScope, ReferralErrors(false, false, false, false))

        // A referral is valid only when all four error flags are false.
        val validReferralFlow = errorsFlow
            .mapLatest { !it.nameError && !it.contactError && !it.emailError && !it.locationError }
            .stateInDefault(coroutineScope, false)

        // Null means that no save has started, or that a failure has already been handled by
        // processReferralFailed.
        val savingStateStatusFlow: MutableStateFlow<StoreResponse<String>?> = MutableStateFlow(null)

        val showFailedSnackbarFlow = MutableStateFlow(false)

        // Both consent and validity are required, so a valid referral without consent keeps
        // sending disabled.
        val sendEnabledFlow = combine(
            referralConsentFlow,
            validReferralFlow
        ) { approved, valid ->
            approved && valid
        }.stateInDefault(coroutineScope, false)

        coroutineScope.launch {
            // collectLatest handles only the newest status. Null is ignored, and responses that
            // match neither the error nor the data case produce no event.
            savingStateStatusFlow.collectLatest {
                when {
                    it == null -> Unit
                    it.isError -> sendEvent(ReferralEvent.ReferralFailed)
                    it.isData -> sendEvent(ReferralEvent.Finish(it.dataOrNull(), false))
                }
            }
        }

        // Callers get read-only views of the mutable flows, so changes go only through the
        // callbacks. Message input is cut to MAX_MESSAGE_LENGTH, so a 1,200-character paste keeps
        // its first 1,000 characters. processReferralFailed clears the status to null so that it
        // no longer holds the error, then shows the snackbar.
        return ReferralUiState(
            userContactInfoFlow = userContactInfoFlow,
            referralNameFlow = referralNameFlow.asStateFlow(),
            missionaryMessageFlow = missionaryMessageFlow.asStateFlow(),
            referralConsentFlow = referralConsentFlow.asStateFlow(),
            saveEnabledFlow = sendEnabledFlow,
            showFailedSnackbarFlow = showFailedSnackbarFlow.asStateFlow(),
            errorsFlow = errorsFlow,
            savingStateStatusFlow = savingStateStatusFlow.asStateFlow(),
            onReferralNameChanged = { referralNameFlow.value = it },
            onMissionaryMessageChanged = { missionaryMessageFlow.value = it.take(MAX_MESSAGE_LENGTH) },
            toggleReferralConsent = { referralConsentFlow.value = it },
            onEditUserContactInfoClicked = {
                userContactInfoFlow.value?.contactInfo?.let {
                    // Runs only once the user's contact info has loaded, and a click before that
                    // does nothing.
                    sendEvent(
                        ReferralEvent.Navigate(
                            route = EditProfileRoute.createRoute(
                                unitNumber = it.unitNumber,
                                householdUuid = it.householdUuid,
                                individualUuid = it.individualUuid,
                            )
                        )
                    )
                }
            },
            onSendClicked = {
                validateAndSendReferral(
                    referralSubjectFlow = referralNameFlow,
                    referralContactInfoFlow = referralContactInfoFlow,
                    validReferralFlow = validReferralFlow,
                    missionaryMessageFlow = missionaryMessageFlow,
                    referralPreferencesFlow = referralPreferencesFlow,
                    userContactInfoFlow = userContactInfoFlow,
                    coroutineScope = coroutineScope,
                    setSavingStateStatusFlow = { savingStateStatusFlow.value = it }
                )
            },
            processReferralFailed = {
                savingStateStatusFlow.value = null
                showFailedSnackbarFlow.value = true
            },
            dismissSnackbar = {
                showFailedSnackbarFlow.value = false
            },
        )
    }

    /**
     * Each flag is true when that part is missing or invalid.
     */
    private fun validateReferral(
        name: String?,
        phone: String?,
        email: String?,
        socialMedia: List<SocialMediaProfile>,
        locationData: ReferralLocationData?,
    ): ReferralErrors {
        val nameError = name.isNullOrBlank()
        // A non-blank phone is enough on its own. Without one, either an email or at least one
        // social profile is needed. For example, a blank phone, an empty email and one profile
        // give no contact error. Profiles count here even when their handles are blank.
        val contactError = when {
            !phone.isNullOrBlank() -> false
            else -> email.isNullOrBlank() && socialMedia.isEmpty()
        }
        // Email checking is left to emailUtil, and it also receives a null email.
        val emailError = !emailUtil.isEmailValid(email)
        // A missing locationData counts as having no location.
        val locationError = locationData?.hasLocation?.not() ?: true
        return ReferralErrors(nameError, contactError, emailError, locationError)
    }

    /**
     * Works from a snapshot of the current flow values. Every guard returns silently and leaves
     * the saving status unchanged.
     */
    private fun validateAndSendReferral(
        referralSubjectFlow: StateFlow<String>,
        referralContactInfoFlow: StateFlow<ReferralContactInformation>,
        validReferralFlow: StateFlow<Boolean>,
        missionaryMessageFlow: StateFlow<String>,
        referralPreferencesFlow: StateFlow<ReferralPreferences>,
        userContactInfoFlow: StateFlow<UserContactInfo?>,
        coroutineScope: CoroutineScope,
        setSavingStateStatusFlow: (StoreResponse<String>) -> Unit,
    ) {
        // Repeats the enabled check in case the click arrives while the form is invalid.
        if (!validReferralFlow.value) return

        val referralSubject = referralSubjectFlow.value.takeIf { it.isNotBlank() } ?: return
        val locationData = referralContactInfoFlow.value.locationData ?: ReferralLocationData()
        // Passes when the message is empty or at most 1,000 characters. Longer text returns
        // without sending.
        val missionaryMessage = missionaryMessageFlow.value.takeIf { it.isEmpty() || it.length <= MAX_MESSAGE_LENGTH } ?: return

        // A country id is required even when the location check passed, and without one nothing is
        // sent.
        val countryId = locationData.location?.address?.countryId ?: return
        val fromContactInfo = userContactInfoFlow.value ?: return
        if (fromContactInfo.contactInfo == null) return
        // Profiles with blank handles are dropped before sending, unlike in validation.
        val socialMedia = referralContactInfoFlow.value.socialMediaProfiles.filter { !it.handle.isNullOrBlank() }

        // Loading is set only after every guard has passed, just before the request starts.
        setSavingStateStatusFlow(StoreResponse.Loading(ResponseOrigin.Fetcher))

        val referralContactInformation = referralContactInfoFlow.value
        missionaryRepository.submitReferralAsync(
            name = referralSubject,
            email = referralContactInformation.email,
            phone = referralContactInformation.phone,
            socialMedia = socialMedia,
            address = locationData.location?.address?.formatted,
            coordinates = locationData.location?.coordinates,
            countryCode = countryId,
            language = referralPreferencesFlow.value.language?.value,
            message = missionaryMessage,
            fromContactInfo = fromContactInfo.contactInfo ?: return,
            fromPhone = fromContactInfo.phone,
            fromEmail = fromContactInfo.email,
            unitType = referralPreferencesFlow.value.unitType?.name,
            missionaryRegistrationData = referralPreferencesFlow.value.missionaryType?.name,
        ).onEach {
            // Every response from the submit flow replaces the status, and the collector in invoke
            // then turns errors and data into events. This collection also runs in the caller's
            // scope.
            setSavingStateStatusFlow(it)
        }.launchIn(coroutineScope)

    }

    companion object {
        /**
         * The same limit applies while typing and again when sending.
         */
        const val MAX_MESSAGE_LENGTH = 1000
    }
}
