/*
 * Runs the new-referral screen: it loads the signed-in individual's contact details, tracks the
 * chosen language and map location, checks the form, and posts a referral to the web service. The
 * view is handed over in init and must be set before load or any other call that touches it. load
 * fills the contact section and redraws any confirmed location; the map callbacks and
 * deleteLocationClicked change the location state; sendReferralClicked checks that state and the
 * form fields, then builds and sends a DtoNewReferral. Every coroutine is added to compositeJob so
 * unregister can cancel them all.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.prefs.PrefsConfig
import org.valnoria.ldstools.util.EditProfileUtil
import org.valnoria.ldstools.util.FileUtil
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.DtoGeoCode
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService
import org.valnoria.ldstools.webservice.missionary.referral.DtoNewReferral
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class NewMissionaryReferralPresenter(
        val analytics: Analytics,
        val individualManager: IndividualManager,
        val cc: CoroutineContextProvider,
        val editProfileUtil: EditProfileUtil,
        val missionaryReferralService: MissionaryReferralService,
        val webserviceUtil: WebserviceUtil,
        val prefsConfig: PrefsConfig,
        val stringUtil: StringUtil,
        val playServicesUtil: PlayServicesUtil,
        val fileUtil: FileUtil
) {
    /**
     * Holds each launched coroutine so unregister can cancel them, which stops a late result from
     * updating a view that has gone away.
     */
    private val compositeJob = CompositeJob()

    /**
     * Calling load or any click handler before init throws, because this lateinit property is
     * still unset.
     */
    private lateinit var view: NewMissionaryReferralContract.View

    /**
     * Set asynchronously by loadIndividual, so it stays null until that lookup ends and
     * sendReferralClicked then uses an empty referrer name.
     */
    private var currentIndividual: Individual? = null

    var preferredLanguage: LDSLanguage? = null
        private set
    /**
     * Decides whether the stored location counts for checking, for the request body and for
     * redrawing the map preview.
     */
    var userConfirmedLocation: Boolean = false
        private set
    var selectedGeoCode: DtoGeoCode? = null
        private set
    var searchValue: String? = null
        private set
    var selectedLatLng: Pair<Double?, Double?>? = null
        private set
    var latLngZoomLevel: Float? = null
        private set

    /*
     * Lifecycle
     ********************/
    fun init(view: NewMissionaryReferralContract.View) {
        this.view = view

        analytics.postScreen("Referral Submission View")
    }

    fun register() {
    }

    /**
     * Cancel all running jobs
     */
    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    /**
     * Load the presenter and update any state pertaining to any view references
     */
    fun load() {
        loadIndividual()

        // A language chosen earlier is pushed to the view again on every load.
        preferredLanguage?.run {
            view.updateLanguage(this)
        }

        // Without Google Play the map entry is hidden; otherwise a location that is already
        // confirmed is redrawn.
        if (!playServicesUtil.isGooglePlayInstalled()) {
            view.hideLocateOnMap()
        } else {
            loadMap()
        }
    }

    /*
     * Functionality
     ********************/
    fun updateIndividualInformationButtonClicked() {
        view.launchUpdateProfile("Update Profile", mapOf("Update Profile Clicked" to "true"))
    }

    fun languageSelectorClicked() {
        view.showPreferredLanguageSelector()
    }

    fun languageSelected(language: Int) {
        // A negative index means nothing was picked; an unknown code gives null, which clears the
        // language without updating the view.
        if (language >= 0) {
            preferredLanguage = LDSLanguage.findByLanguageCode(language)
            preferredLanguage?.run {
                view.updateLanguage(this)
            }
        }
    }

    fun helpfulMessageTextSizeUpdated(currentLength: Int) {
        // Past 950 characters the counter shows, for example "960/1000"; it stays shown above
        // 1000, where sendReferralClicked rejects the text.
        if (currentLength > HELPFUL_MESSAGE_WARN_SIZE) {
            view.showHelpfulMessageSizeCounterMessage("$currentLength/$HELPFUL_MESSAGE_MAX_SIZE")
        } else {
            view.showHelpfulMessageSizeCounterMessage(null, false)
        }
    }

    fun referralsLocationClicked() {
        view.launchMap()
    }

    fun onUserSelectedLocationFromMap(userConfirmedLocation: Boolean,
                                      selectedGeoCode: DtoGeoCode?,
                                      selectedLatLng: Pair<Double, Double>?,
                                      latLngZoomLevel: Float?,
                                      searchValue: String?) {
        // An unconfirmed result never replaces a confirmed one: after a confirmed pick, a later
        // call with false leaves the earlier values unchanged.
        if (!this.userConfirmedLocation || userConfirmedLocation) {
            this.userConfirmedLocation = userConfirmedLocation
            this.selectedGeoCode = selectedGeoCode
            this.selectedLatLng = selectedLatLng
            this.latLngZoomLevel = latLngZoomLevel
            this.searchValue = searchValue
        }

        // Only confirmed picks scroll the view and refresh the preview.
        if (userConfirmedLocation) {
            view.scrollMapToTop()

            loadMap()
        }
    }

    fun deleteLocationClicked() {
        // The location is copied before it is cleared so the view's undo callback can restore it;
        // searchValue is not copied or cleared.
        val tmpUserConfirmedLocation = userConfirmedLocation
        val tmpSelectedGeoCode = selectedGeoCode
        val tmpSelectedLatLng = selectedLatLng
        val tmpLatLngZoomLevel = latLngZoomLevel

        view.removeSelectedLocation {
            userConfirmedLocation = tmpUserConfirmedLocation
            selectedGeoCode = tmpSelectedGeoCode
            selectedLatLng = tmpSelectedLatLng
            latLngZoomLevel = tmpLatLngZoomLevel
            loadMap()
        }
        // Cleared after the undo lambda is handed over; if the view runs it later, the copies and
        // the preview come back.
        userConfirmedLocation = false
        selectedGeoCode = null
        selectedLatLng = null
        latLngZoomLevel = null
    }

    fun backPressed(referralName: String, referralPhone: String, referralEmail: String, referralHelpfulMessage: String) {
        // The screen closes at once only when nothing was entered and no language or confirmed
        // location is set; otherwise the user must confirm the discard.
        if (referralName.isEmpty() && referralPhone.isEmpty() && referralEmail.isEmpty() && referralHelpfulMessage.isEmpty() &&
                !userConfirmedLocation && preferredLanguage == null) {
            view.close()
        } else {
            view.showDiscardReferralDialog()
        }
    }

    fun userClickedDiscardButton() {
        view.setReferralInformationDiscarded()
        view.close()
    }

    fun sendReferralClicked(currentUserPhone: String, currentUserEmail: String, referralName: String, referralPhone: String, referralEmail: String, referralHelpfulMessage: String) {
        val nameValidated = referralName.isNotBlank()
        // Email is optional: a blank value passes, and only a non-blank one is checked for format.
        val emailValidated = if (referralEmail.isNotBlank()) editProfileUtil.isEmailValid(referralEmail) else true
        val helpfulInformationValidated = referralHelpfulMessage.length <= HELPFUL_MESSAGE_MAX_SIZE
        // These two flags are true when a limit is exceeded, so they are negated in allValidated.
        val emailExceedsMaximumValidated = referralEmail.length > REFERRAL_EMAIL_MAX_SIZE
        val phoneExceedsMaximumValidated = referralPhone.length > REFERRAL_PHONE_MAX_SIZE
        // An address counts only when the location is confirmed and a geocode exists.
        val addressValidated = userConfirmedLocation && selectedGeoCode != null

        val allValidated = nameValidated && !phoneExceedsMaximumValidated && !emailExceedsMaximumValidated && helpfulInformationValidated && addressValidated && emailValidated

        view.showReferralMessageIncludeName(!nameValidated)
        view.showReferralMessageValidEmail(!emailValidated)
        view.showReferralMessageIncludeAddress(!addressValidated)
        // The general message shows whenever any check fails, including the length checks.
        view.showReferralMessageIncludeInformation(!allValidated)

        view.showReferralPhoneSizeExceedsMaximumError(phoneExceedsMaximumValidated)
        view.showReferralEmailSizeExceedsMaximumError(emailExceedsMaximumValidated)
        view.showReferralHelpfulMessageSizeError(!helpfulInformationValidated)

        // Every error flag is sent to the view before returning, so several problems can show at
        // once.
        if (!allValidated) {
            return
        }

        val job = launch(cc.ui) {
            view.showDialog()

            // Building the request and the network call run on the common pool; the dialog and
            // result handling stay on the UI context.
            val response = run(coroutineContext + cc.commonPool) {
                val firstLastNamePair = stringUtil.buildNamePair(referralName)
                // The referrer's name comes from the loaded individual's preferred name, or an
                // empty string if loading has not finished.
                val preferredNamePair = stringUtil.buildPreferredNamePair(currentIndividual?.preferredName ?: "")

                val dto = DtoNewReferral().apply {
                    // Name parts are cut to 60 characters each, for both the referral and the
                    // referrer.
                    firstName = firstLastNamePair.first.take(NAME_MAX_SIZE)
                    lastName = firstLastNamePair.second.take(NAME_MAX_SIZE)
                    // With no language chosen the request uses English.
                    languageId = (preferredLanguage ?: LDSLanguage.ENGLISH).languageCodeInt
                    email = referralEmail
                    phone = referralPhone
                    note = referralHelpfulMessage
                    referrerEmail = currentUserEmail
                    referrerFirstName = preferredNamePair.first.take(NAME_MAX_SIZE)
                    referrerLastName = preferredNamePair.second.take(NAME_MAX_SIZE)
                    referrerPhone = currentUserPhone
                    sourceId = prefsConfig.referralSourceId
                }

                // Location fields are filled only for a confirmed pick; the coordinates become
                // strings and the address is cut to 512 characters.
                if (userConfirmedLocation) {
                    dto.lat = selectedLatLng?.first?.toString()
                    dto.lng = selectedLatLng?.second?.toString()
                    dto.address = selectedGeoCode?.formattedAddress?.toString()?.take(REFERRAL_ADDRESS_MAX_SIZE)
                }

                webserviceUtil.executeServiceCall(missionaryReferralService.newReferral(dto))
            }

            view.dismissDialog()

            // A null response counts as a failure.
            if (response?.isSuccessful ?: false) {
                // Success
                analytics.postEvent("Referral Created")

                view.setReferralSuccessful(response?.body()?.personGuid)
                view.close()
            } else {
                // An error occurred while processing your referral
                analytics.postEvent("Referral Failed")

                view.showProcessReferralFailed()
            }
        }
        // Registered so that leaving the screen cancels a submission that is still running.
        compositeJob.add(job)
    }


    /*
     * Private Methods
     ********************/
    private fun loadIndividual() {
        val job = launch(cc.ui) {
            // The lookup runs on the common pool and the result is stored on the UI context before
            // any view calls.
            currentIndividual = run(coroutineContext + cc.commonPool) {
                individualManager.findCurrentIndividual()
            }

            // Contact information counts as present if the user has an email or a phone
            var hasContactInformation = currentIndividual?.email?.isBlank() == false
            // A missing or blank email hides the email field.
            if (!hasContactInformation) {
                view.showUserEmail(null, false)
                hasContactInformation = false
            } else {
                view.showUserEmail(currentIndividual?.email ?: "")
            }

            val phone = currentIndividual?.phone
            // A null phone gives null here, which is not false, so null and blank both hide the
            // phone field.
            if (phone?.isBlank() != false) {
                view.showUserPhone(null, false)
            } else {
                view.showUserPhone(phone)
                // A phone alone is enough contact information, even without an email.
                hasContactInformation = true
            }

            // The form shows only when there is an email or a phone; otherwise the user is asked
            // to add contact details.
            view.showContactInformationRequest(!hasContactInformation)
            view.showContactInformation(hasContactInformation)

            view.showReferralForm(hasContactInformation)
        }
        compositeJob.add(job)
    }

    private fun loadMap() {
        if (userConfirmedLocation) {
            // Shows the file from fileUtil.mapSnapshotFile with the address; when nothing is
            // confirmed this does nothing, so an earlier preview is not cleared here.
            view.showSelectedLocation(fileUtil.mapSnapshotFile, selectedGeoCode?.formattedAddress)
        }
    }


    /*
     * Companion Object
     ********************/
    companion object {
        /**
         * Upper limits for the length checks in sendReferralClicked and for the truncation applied
         * to the request body.
         */
        private const val NAME_MAX_SIZE = 60

        private const val REFERRAL_PHONE_MAX_SIZE = 32
        private const val REFERRAL_EMAIL_MAX_SIZE = 255
        private const val REFERRAL_ADDRESS_MAX_SIZE = 512
        private const val HELPFUL_MESSAGE_MAX_SIZE = 1000
        /**
         * The warning starts 50 characters before the 1000-character limit.
         */
        private const val HELPFUL_MESSAGE_WARN_SIZE = 950
    }
}
