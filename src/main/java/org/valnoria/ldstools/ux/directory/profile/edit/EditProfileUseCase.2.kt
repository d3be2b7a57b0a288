/*
 * Builds the whole edit-profile screen state for one individual in one unit and returns it as an
 * `EditProfileUiState`. Repository, network and settings flows are combined and held as
 * `StateFlow`s in the caller's `CoroutineScope`, so they stay live only while that scope does.
 * Mutable holders for the open dialog, the bottom sheet, photo events and one-off events are
 * created fresh on each `invoke` call and shared by the callbacks handed to the UI. Every edit
 * (email save or delete, privacy change) writes to a repository first and then schedules the
 * individual update worker, so local data is changed before the worker runs.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.repo.member.phone.getFormatted
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.ValidatorUtil
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.ux.directory.profile.contact.UpdateLocationRequest
import org.valnoria.ldstools.ux.directory.profile.edit.composables.PhotoActions
import org.valnoria.ldstools.ux.photo.compose.ChoosePhotoEvent
import org.valnoria.ldstools.ux.photo.compose.TakePhotoEvent
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * All dependencies are injected and the class keeps no state of its own; each `invoke` call builds
 * an independent set of flows and callbacks.
 */
class EditProfileUseCase @Inject constructor(
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val householdRepository: HouseholdRepository,
    private val getHouseholdProfileImageRequestBuilderUseCase: GetHouseholdProfileImageRequestBuilderUseCase,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val dateUtil: DateUtil,
    private val networkUtil: NetworkUtil,
    private val validatorUtil: ValidatorUtil,
    private val individualRepository: IndividualRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val unitRepository: UnitRepository,
    private val formRepository: FormRepository,
    private val photoRepository: PhotoRepository,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * Wires every flow and callback for one screen instance; the navigation and location lambdas
     * come from the caller, so this code never touches the UI layer directly.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        getLocationOnMap: (UpdateLocationRequest) -> Unit,
        getDeviceLatLng: () -> Unit,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): EditProfileUiState {
        val currentEditingEmail = MutableStateFlow<Email?>(value = null)
        // Holds at most one dialog at a time: assigning a new dialog replaces the current one, and
        // every dismiss path sets it back to null.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(value = null)
        // Receives `TakePhotoEvent`/`ChoosePhotoEvent` values from the photo actions through
        // `tryEmit`.
        val photoEventFlow = MutableEventStateFlow<Any?>(value = null)
        val eventFlow = MutableEventStateFlow<Any?>(value = null)
        // Null means no visibility sheet is shown; `getBottomSheetUiState` also yields null when
        // it has nothing to show.
        val bottomSheetFlow = MutableStateFlow<VisibilityBottomSheetUiState?>(value = null)
        val showFamilyPhotosDialog = MutableStateFlow(value = false)

        // Starts false and is set to true only by the last callback in the UI state; once true,
        // the member confirmation dialog flow stays false for this screen instance.
        val memberApprovedFlow = MutableStateFlow(value = false)

        val showMemberConfirmationDialogFlow =
            getShowMemberConfirmationDialogFlow(coroutineScope, individualUuid, unitNumber, memberApprovedFlow)

        val showMemberAcknowledgmentPageFlow =
            getShowMemberAcknowledgmentPageFlow(coroutineScope, individualUuid, unitNumber)

        // Starts as null until the repository emits; many callbacks below read `.value` and
        // silently do nothing while it is still null.
        val individualFlow = individualRepository.findContactInfoFlow(individualUuid, unitNumber)
            .stateInDefault(coroutineScope, null)

        // Shared so `namePrivacyFlow` and `permissionsFlow` both collect one upstream individual
        // query instead of two.
        val individualForUuidFlow = individualRepository.getIndividualForUuidFlow(unitNumber, individualUuid)
            .shareInDefaults(coroutineScope)

        val namePrivacyFlow = individualForUuidFlow
            .mapLatest { individual -> individual?.namePrivacy }
            .stateInDefault(coroutineScope, null)

        // Recomputed whenever either the individual or their household changes; until the first
        // combined emission every permission is false.
        val permissionsFlow = combine(
            individualForUuidFlow,
            householdRepository.getHouseholdForIndividualFlow(unitNumber, individualUuid),
        ) { individual, household ->
            val isHouseholdPhotoEditable = household?.isHouseholdPhotoEditable ?: false
            // True whenever the individual is unknown or is not a member; for a member it follows
            // `isMemberSyncExportable`. Example: a member with isMemberSyncExportable=false gives
            // false, while a non-member always gives true.
            val isAddressExportable = !(individual != null && individual.isMember) || individual.isMemberSyncExportable
            ProfilePermissions(
                isLeader = household?.isLeader() ?: false,
                isPreferredLeader = household?.isPreferredLeader ?: false,
                isHouseholdPhotoEditable = isHouseholdPhotoEditable,
                isAddressExportable = isAddressExportable,
                isCallable = if (household != null) {
                    // A preferred-leader household is always callable; otherwise the individual
                    // must not be a member and must either be a leader or have fewer than two
                    // phones. Example: a non-member with one phone gives true, and a member gives
                    // false. A null individual counts as 0 phones and not a member, so it gives
                    // true.
                    household.isPreferredLeader || ((individual?.isLeader == true || (individual?.phones?.size ?: 0) < 2) && !(individual?.isMember ?: false))
                } else {
                    // Without a household record nobody is callable.
                    false
                },
            )
        }.stateInDefault(coroutineScope, ProfilePermissions(false, false, false, false, false))

        // Null until the first connection state arrives, which also keeps `locationActionFlow`
        // null until then.
        val networkConnectionInfoFlow = connectionInfoFlow(this.networkUtil)
            .stateInDefault(coroutineScope, null)

        // Emits null when no unit matches `unitNumber`, so phone formatting then gets a null
        // country.
        val unitCountryFlow =
            unitRepository.findByUnitNumberFlow(unitNumber)
                .mapLatest { unit -> unit?.let { formRepository.getCountryById(it.countryId) } }

        val phonesFlow = combine(
            phoneRepository.getPhonesByIndividualUuidFlow(individualUuid),
            unitCountryFlow,
        ) { phones, country ->
            phones.map { phone ->
                val phoneString = phone.e164 ?: phone.number
                val formattedNumber = phoneNumberUtil.formatPhone(phoneString, country)
                phone.getFormatted(formattedNumber)
            }
        }.stateInDefault(coroutineScope, listOf())

        val emailsFlow = emailRepository.getEmailsByIndividualUuidFlow(individualUuid)
            .stateInDefault(coroutineScope, listOf())

        // Lists individuals holding any of the configured clerk callings in this unit, each with a
        // photo reference resolved per individual on every list emission.
        val clerksFlow =
            individualRepository.findIndividualsByCallingsListFlow(toolsConfig.getClerkMembershipCallings(), unitNumber)
                .mapLatest {
                    it.map { individual ->
                        Clerk(
                            individual.displayName,
                            individual.individualUuid,
                            individual.calling,
                            getIndividualPhotoRefUseCase(individual.unitNumber, individual.individualUuid),
                        )
                    }
                }.stateInDefault(coroutineScope, listOf())

        // Rebuilt whenever contact info, phones or emails change, so the privacy summary always
        // reflects the latest stored values.
        val summaryFlow = combine(
            individualFlow,
            phonesFlow,
            emailsFlow,
        ) { contactInfo, phones, emails -> getSummary(contactInfo, emails, phones) }
            .stateInDefault(coroutineScope, Summary(emptyList(), emptyList(), emptyList()))

        val photoRequestBuilderFlow = getIndividualProfileImageRequestBuilderUseCase(individualUuid, unitNumber)
            .stateInDefault(coroutineScope, null)

        val householdPhotoRequestBuilderFlow = getHouseholdProfileImageRequestBuilderUseCase(individualUuid, unitNumber)
            .stateInDefault(coroutineScope, null)

        // Read-only views, so the UI can observe the sheet and dialog holders but only the
        // callbacks built here can change them.
        val bottomSheetStateFlow = bottomSheetFlow.asStateFlow()
        val dialogStateFlow = dialogFlow.asStateFlow()

        // Online the location is picked on the map, offline the device location is used
        val locationActionFlow = networkConnectionInfoFlow
            .mapLatest { connectionInfo ->
                val onLocationClick: () -> Unit = if (connectionInfo?.isConnected == true) {
                    { individualFlow.value?.let { contactInfo -> getLocationOnMap(UpdateLocationRequest(contactInfo)) } }
                } else {
                    // Offline, the caller's device-location callback is used as is, with no
                    // contact info passed.
                    getDeviceLatLng
                }
                // Online, clicking does nothing while `individualFlow` has no value yet.
                onLocationClick
            }.stateInDefault(coroutineScope, null)

        // Formats the stored onboarding completion date; the empty string is shown until the first
        // emission.
        val privacyDatePickerTextFlow = settingsRepository.getVisibilityOnboardingCompletionDateFlow()
            .mapLatest { date -> dateUtil.formatDayEventDate(date?.toPartialDate()) }
            .stateInDefault(coroutineScope, "")

        // Four positional callbacks: take photo, delete photo (with confirmation), choose photo,
        // and view photo. For the household type the target uuid is the household's, taken from
        // current contact info, so nothing happens while it is unknown.
        val photoActions = PhotoActions(
            { photoType ->
                val uuid = if (photoType == PhotoType.HOUSEHOLD) individualFlow.value?.householdUuid else individualUuid
                // `getTakePhotoEvent` can return null when no temp file is available, and that
                // null is emitted as is.
                uuid?.let { photoEventFlow.tryEmit(getTakePhotoEvent(coroutineScope, photoType, unitNumber, it, navigate)) }
            },
            { photoType ->
                dialogFlow.value = getDeletePhotoDialog(
                    onDismiss = { dialogFlow.value = null },
                    deletePhoto = {
                        val uuid = if (photoType == PhotoType.HOUSEHOLD) individualFlow.value?.householdUuid else individualUuid
                        uuid?.let { photoRepository.deletePhoto(photoType, unitNumber, it) }
                    },
                )
            },
            { photoType ->
                val uuid = if (photoType == PhotoType.HOUSEHOLD) individualFlow.value?.householdUuid else individualUuid
                // Unlike taking a photo, choosing always yields an event once a uuid is known.
                uuid?.let { photoEventFlow.tryEmit(getChoosePhotoEvent(coroutineScope, photoType, unitNumber, it, navigate)) }
            },
            { photoType -> navigate(PhotoRoute(photoType, unitNumber, individualUuid)) },
        )

        // Arguments are positional, so their order must match the `EditProfileUiState` constructor
        // exactly; swapping two lambdas of the same type would compile but wire the wrong action.
        return EditProfileUiState(
            individualFlow,
            namePrivacyFlow,
            currentEditingEmail,
            phonesFlow,
            emailsFlow,
            photoRequestBuilderFlow,
            householdPhotoRequestBuilderFlow,
            bottomSheetStateFlow,
            dialogStateFlow,
            clerksFlow,
            summaryFlow,
            privacyDatePickerTextFlow,
            permissionsFlow,
            showMemberConfirmationDialogFlow,
            showMemberAcknowledgmentPageFlow,
            eventFlow,
            photoEventFlow,
            { birthDate ->
                val age = dateUtil.getAge(birthDate)
                // `year` and the computed age may each be missing for a partial date, so four
                // outcomes are handled.
                val year = birthDate.year
                // Example: year 1980 and age 44 give the combined `sex_age_hyphen` text, year only
                // gives "1980", age only gives "44", and neither gives "".
                when {
                    year != null && age != null -> stringResource(R.string.sex_age_hyphen, year, age)
                    year != null -> year.toString()
                    age != null -> age.toString()
                    else -> ""
                }
            },
            { birthDate -> getBirthDayAndMonth(birthDate) },
            showFamilyPhotosDialog,
            photoActions,
            { showFamilyPhotosDialog.value = true },
            { showFamilyPhotosDialog.value = false },
            { bottomSheetFlow.value = null },
            { contactDataType, selection, setDirtyIndividualFlag: Boolean ->
                bottomSheetFlow.value = getBottomSheetUiState(coroutineScope, contactDataType, individualFlow, selection) {
                    // The worker helper is suspending, so it is launched in the screen scope; it
                    // runs after the sheet's privacy write in the same coroutine.
                    coroutineScope.launch {
                        // The household uuid is read at call time and may be null if contact info
                        // has not loaded.
                        scheduleIndividualWorker(individualUuid, individualFlow.value?.householdUuid, unitNumber, setDirtyIndividualFlag)
                    }
                }
            },
            { showIntro: Boolean -> navigate(VisibilityOnboardingRoute(unitNumber, individualUuid, showIntro)) },
            { email: Email? ->
                dialogFlow.value = getEditEmailDialogState(
                    email = email,
                    dialogFlow = dialogFlow,
                    individualUuid = individualUuid,
                    unitNumber = unitNumber,
                    individualFlow = individualFlow,
                    coroutineScope = coroutineScope,
                )
            },
            { email: Email ->
                dialogFlow.value = getDeleteEmailDialog(
                    onDismiss = { dialogFlow.value = null },
                    deleteEmail = {
                        coroutineScope.launch {
                            // An email with no uuid skips the delete, but the worker is still
                            // scheduled with the dirty flag set.
                            email.emailUuid?.let { emailUuid -> emailRepository.delete(individualUuid, emailUuid) }
                            scheduleIndividualWorker(individualUuid, individualFlow.value?.householdUuid, unitNumber, true)
                        }
                    },
                )
            },
            locationActionFlow,
            { event -> eventFlow.tryEmit(event) },
            { dialog: DialogUiState<*>? -> dialogFlow.value = dialog },
            { clerkUuid: String -> navigate(IndividualRoute(unitNumber, clerkUuid)) },
            {
                // Opens the configured visibility information URL outside the app through the
                // caller's intent handler.
                val intent = externalIntents.createViewIntent(Uri.parse(toolsConfig.visibilityInformationUrl))
                navigateIntent(intent)
            },
            { memberApprovedFlow.value = true },
        )
    }

    /**
     * Builds the email input dialog; saving runs asynchronously after the dialog has already been
     * dismissed.
     */
    private fun EditProfileUseCase.getEditEmailDialogState(
        email: Email?,
        dialogFlow: MutableStateFlow<DialogUiState<*>?>,
        individualUuid: String,
        unitNumber: Long,
        individualFlow: StateFlow<ContactInfo?>,
        coroutineScope: CoroutineScope,
    ): InputDialogUiState =
        getEditEmailDialog(
            emailAddress = email?.email,
            onDismiss = { dialogFlow.value = null },
            saveEmail = { newEmail ->
                coroutineScope.launch {
                    // A case-insensitive match with the old address means nothing changed, so no
                    // write and no worker run. For a new email `email` is null and the comparison
                    // is false.
                    if (email?.email.equals(newEmail, ignoreCase = true)) return@launch

                    // Editing removes the old record first and then writes the replacement under
                    // the same uuid.
                    email?.emailUuid?.let { emailUuid -> emailRepository.delete(individualUuid, emailUuid) }

                    // A new email gets a random uuid. Privacy carries over from the edited email
                    // or defaults to STAKE, and the type is always "C".
                    emailRepository[individualUuid, email?.emailUuid ?: UUID.randomUUID().toString()] =
                        Email(
                            individualUuid = individualUuid,
                            sortOrder = null,
                            privacy = email?.privacy ?: PrivacyLevel.STAKE,
                            type = "C",
                            email = newEmail,
                        )

                    // The dirty flag is always set here, because the email list changed locally.
                    scheduleIndividualWorker(individualUuid, individualFlow.value?.householdUuid, unitNumber, true)
                }
            },
        )

    /**
     * Confirming deletes first and then dismisses; cancel and outside-tap only dismiss.
     */
    private fun getDeleteEmailDialog(
        onDismiss: () -> Unit,
        deleteEmail: () -> Unit,
    ): MessageDialogUiState =
        MessageDialogUiState(
            title = { stringResource(R.string.delete_email_confirmation_dlg_title) },
            text = { stringResource(R.string.delete_email_confirmation_dlg_message) },
            confirmButtonText = { stringResource(R.string.delete) },
            dismissButtonText = { stringResource(R.string.cancel) },
            onConfirm = {
                deleteEmail()
                onDismiss()
            },
            onDismiss = { onDismiss() },
            onDismissRequest = { onDismiss() },
        )

    /**
     * Same confirm, delete, then dismiss flow as the email dialog, but the photo delete runs
     * synchronously inside `onConfirm`.
     */
    private fun getDeletePhotoDialog(
        onDismiss: () -> Unit,
        deletePhoto: () -> Unit,
    ): MessageDialogUiState =
        MessageDialogUiState(
            title = { stringResource(R.string.delete_photo_confirmation_dlg_title) },
            text = { stringResource(R.string.delete_photo_confirmation_dlg_message) },
            confirmButtonText = { stringResource(R.string.delete) },
            dismissButtonText = { stringResource(R.string.cancel) },
            onConfirm = {
                deletePhoto()
                onDismiss()
            },
            onDismiss = { onDismiss() },
            onDismissRequest = { onDismiss() },
        )

    /**
     * Validation happens on confirm, not while typing. An invalid address keeps the dialog open
     * and turns on the error text instead of saving.
     */
    private fun getEditEmailDialog(
        emailAddress: String?,
        onDismiss: () -> Unit,
        saveEmail: (String) -> Unit,
    ): InputDialogUiState {
        // Scoped to this one dialog instance and set only on an invalid confirm; the supporting
        // text lambda observes it as Compose state.
        val isEmailError = MutableStateFlow(false)
        return InputDialogUiState(
            { stringResource(R.string.profile_edit_email) },
            { if (isEmailError.collectAsState().value) stringResource(R.string.edit_email_invalid_email) else "" },
            initialTextFieldText = { emailAddress.orEmpty() },
            textFieldLabel = { stringResource(R.string.email) },
            confirmButtonText = { stringResource(R.string.save) },
            onConfirm = { inputText ->
                if (validatorUtil.isValidEmail(inputText)) {
                    // Dismissing before saving hides the dialog immediately, while the save
                    // proceeds in its own coroutine.
                    onDismiss()
                    saveEmail(inputText)
                } else {
                    isEmailError.value = true
                }
            },
            onDismiss = { onDismiss() },
            onDismissRequest = { onDismiss() },
        )
    }

    /**
     * Returns null, which hides the sheet, when contact info has not loaded or when the selection
     * does not match the expected type. Each branch opens with the current privacy level and, on a
     * new choice, writes it and then calls `scheduleWorker`.
     */
    private fun getBottomSheetUiState(
        coroutineScope: CoroutineScope,
        contactDataType: ContactDataType,
        individualFlow: StateFlow<ContactInfo?>,
        selection: Any?,
        scheduleWorker: () -> Unit,
    ): VisibilityBottomSheetUiState? {
        // The sheet needs the loaded contact info for current privacy levels and uuids.
        val contactInfo = individualFlow.value ?: return null
        return when (contactDataType) {
            ContactDataType.INDIVIDUAL_PHOTO ->
                VisibilityBottomSheetUiState(contactInfo.individualPrivacy.photoPrivacy) { privacyLevel ->
                    coroutineScope.launch {
                        individualRepository.setPhotoPrivacy(contactInfo.individualUuid, privacyLevel)
                        scheduleWorker()
                    }
                }

            ContactDataType.BIRTH_DAY_AND_MONTH ->
                VisibilityBottomSheetUiState(contactInfo.individualPrivacy.birthDayAndMonthPrivacy) { privacyLevel ->
                    coroutineScope.launch {
                        individualRepository.setBirthDayAndMonthPrivacy(contactInfo.individualUuid, privacyLevel)
                        scheduleWorker()
                    }
                }

            ContactDataType.PHONE -> {
                // The phone branch only works with a concrete `Phone` selection; anything else
                // shows no sheet.
                if (selection !is Phone) return null
                // A missing phone privacy is shown as STAKE, the same default `getSummary` uses.
                VisibilityBottomSheetUiState(selection.privacy ?: PrivacyLevel.STAKE) { privacyLevel ->
                    coroutineScope.launch {
                        phoneRepository.setPhonePrivacy(contactInfo.individualUuid, selection, privacyLevel)
                        scheduleWorker()
                    }
                }
            }

            ContactDataType.EMAIL -> {
                // Same rule as the phone branch, but for an `Email` selection.
                if (selection !is Email) return null
                VisibilityBottomSheetUiState(selection.privacy ?: PrivacyLevel.STAKE) { privacyLevel ->
                    coroutineScope.launch {
                        emailRepository.setEmailPrivacy(contactInfo.individualUuid, selection, privacyLevel)
                        scheduleWorker()
                    }
                }
            }

            // Household-level settings write through the household repository using the household
            // uuid from contact info.
            ContactDataType.HOUSEHOLD_PHOTO ->
                VisibilityBottomSheetUiState(contactInfo.householdPrivacy.photoPrivacy) { privacyLevel ->
                    coroutineScope.launch {
                        householdRepository.setPhotoPrivacy(contactInfo.householdUuid, privacyLevel)
                        scheduleWorker()
                    }
                }

            ContactDataType.ADDRESS ->
                VisibilityBottomSheetUiState(contactInfo.householdPrivacy.addressPrivacy) { privacyLevel ->
                    coroutineScope.launch {
                        householdRepository.setAddressPrivacy(contactInfo.householdUuid, privacyLevel)
                        scheduleWorker()
                    }
                }

            ContactDataType.COORDINATES ->
                VisibilityBottomSheetUiState(contactInfo.householdPrivacy.coordinatesPrivacy) { privacyLevel ->
                    coroutineScope.launch {
                        householdRepository.setCoordinatesPrivacy(contactInfo.householdUuid, privacyLevel)
                        scheduleWorker()
                    }
                }
        }
    }

    /**
     * Marks the individual dirty only when asked, then always schedules the update worker for the
     * individual and household.
     */
    private suspend fun scheduleIndividualWorker(individualUuid: String, householdUuid: String?, unitNumber: Long, setDirtyIndividualFlag: Boolean) {
        if (setDirtyIndividualFlag) {
            individualRepository.setDirtyFlag(individualUuid, true)
        }
        individualRepository.scheduleUpdateIndividualWorker(individualUuid, householdUuid, unitNumber)
    }

    private fun getTakePhotoEvent(
        coroutineScope: CoroutineScope,
        type: PhotoType,
        unitNumber: Long,
        uuid: String,
        navigate: (NavRoute) -> Unit,
    ): TakePhotoEvent? {
        // Without a temp file to capture into, no take-photo event is produced.
        val tempPhotoFile = photoRepository.getTempPhotoFile(uuid) ?: return null
        // The callback runs after capture: it saves the temp file as the photo of the given type,
        // then opens the crop screen.
        return TakePhotoEvent(type, unitNumber, uuid, tempPhotoFile) {
            coroutineScope.launch {
                photoRepository.saveTakenPhoto(uuid, tempPhotoFile, type)
                navigate(PhotoCropRoute(type, uuid))
            }
        }
    }

    private fun getChoosePhotoEvent(
        coroutineScope: CoroutineScope,
        type: PhotoType,
        unitNumber: Long,
        uuid: String,
        navigate: (NavRoute) -> Unit,
    ): ChoosePhotoEvent =
        ChoosePhotoEvent(
            type,
            unitNumber,
            uuid,
            onPhotoFilePicked = { chosenUri ->
                coroutineScope.launch {
                    // Saving must finish before navigating, so the crop screen finds the stored
                    // file; both steps run in one coroutine.
                    photoRepository.saveChosenFile(uuid, chosenUri, type)
                    navigate(PhotoCropRoute(type, uuid))
                }
            }
        )

    /**
     * Formats only day and month through `dateUtil`, with both flags false; this is shared by the
     * UI callback and the birth-date summary line.
     */
    private fun getBirthDayAndMonth(birthDate: PartialDate): String =
        dateUtil.formatDayEventDate(birthDate, false, false)

    /**
     * Sorts each visible item into the stake, ward or leader list by its privacy level; with no
     * contact info all three lists are empty.
     */
    private fun getSummary(contactInfo: ContactInfo?, emails: List<Email>, phones: List<Phone>): Summary {
        var summary = Summary(emptyList(), emptyList(), emptyList())
        if (contactInfo == null) {
            return summary
        }
        // The birth-date line is added only when a birth date exists; the four
        // photo/address/coordinate lines are always added.
        val birthDate = contactInfo.birthDate
        if (birthDate != null) {
            summary = insertIntoSummary(
                summary,
                contactInfo.individualPrivacy.birthDayAndMonthPrivacy,
                SummaryText(
                    { stringResource(R.string.birthDateSummary) },
                    { stringResource(R.string.parentheses, getBirthDayAndMonth(birthDate)) },
                )
            )
        }
        summary = insertIntoSummary(summary, contactInfo.individualPrivacy.photoPrivacy, SummaryText({ stringResource(R.string.personalPhotoSummary) }))
        summary = insertIntoSummary(summary, contactInfo.householdPrivacy.photoPrivacy, SummaryText({ stringResource(R.string.familyPhotoSummary) }))
        summary = insertIntoSummary(summary, contactInfo.householdPrivacy.addressPrivacy, SummaryText({ stringResource(R.string.addressSummary) }))
        summary = insertIntoSummary(summary, contactInfo.householdPrivacy.coordinatesPrivacy, SummaryText({ stringResource(R.string.mapCoordinatesSummary) }))

        // Emails and phones without a privacy level are counted as STAKE.
        for (item in emails) {
            val privacyLevel: PrivacyLevel = item.privacy ?: PrivacyLevel.STAKE
            summary = insertIntoSummary(
                summary,
                privacyLevel,
                SummaryText({ stringResource(R.string.emailSummaryMobile) }, { item.email })
            )
        }

        for (item in phones) {
            val privacyLevel: PrivacyLevel = item.privacy ?: PrivacyLevel.STAKE
            summary = insertIntoSummary(
                summary,
                privacyLevel,
                SummaryText({ stringResource(R.string.phoneSummary) }, { item.number })
            )
        }

        return summary
    }

    /**
     * Appends to the end of the chosen list, so items keep the order they were inserted in; the
     * `when` covers all three levels.
     */
    private fun insertIntoSummary(summary: Summary, privacyLevel: PrivacyLevel, summaryText: SummaryText): Summary =
        when (privacyLevel) {
            PrivacyLevel.STAKE -> summary.copy(stakeList = summary.stakeList + summaryText)
            PrivacyLevel.WARD -> summary.copy(wardList = summary.wardList + summaryText)
            PrivacyLevel.LEADERS -> summary.copy(leaderList = summary.leaderList + summaryText)
        }

    /**
     * The acknowledgment page is shown only when the user belongs to this household and has not
     * yet acknowledged.
     */
    private fun getShowMemberAcknowledgmentPageFlow(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
    ): StateFlow<Boolean> =
        combine(
            individualRepository.findIsUserInHouseholdFlow(individualUuid, unitNumber),
            settingsRepository.getHasAcknowledgmentFlow(individualUuid),
        ) { isUserInHousehold, hasAcknowledged ->
            isUserInHousehold && !hasAcknowledged
        }.stateInDefault(coroutineScope, false)

    /**
     * The confirmation dialog is shown while a leader is editing contact info, until the member
     * approves through `memberApprovedFlow`.
     */
    private fun getShowMemberConfirmationDialogFlow(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        memberApprovedFlow: StateFlow<Boolean>,
    ): StateFlow<Boolean> =
        combine(
            memberApprovedFlow,
            individualRepository.findIsLeaderEditingContactInfoFlow(individualUuid, unitNumber),
        ) { approved, isLeaderEditing -> approved.not() && isLeaderEditing }
            .stateInDefault(coroutineScope, false)
}
