/*
 * Backs a screen that edits the contact details and privacy levels of one household and, when an
 * individual id is present in the saved state, one of its members. On creation it fetches both
 * records through the household repository and copies their values into observable fields that the
 * view binds to. Meanwhile the two repository flows keep the latest stored records in private
 * fields. Save, discard and the tab list compare those stored records with the edited fields to
 * decide what changed. Results reach the view as events on two channels and as state flows for
 * load status and per-field validation errors.
 */
package org.valnoria.ldstools.ux.directory.edit

import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.data.household.HouseholdSaveData
import org.valnoria.ldstools.model.data.individual.IndividualSaveData
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.model.db.member.household.HouseholdPrivacy
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.util.ValidatorUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.network.ConnectionInfo
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.network.NetworkUtil

/**
 * Saved state must hold householdUuid and unitNumber; individualUuid may be absent, which turns
 * off the individual side of tabs, saving and master privacy updates.
 */
class EditDirectoryInfoViewModel(
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val networkUtil: NetworkUtil,
    private val validatorUtil: ValidatorUtil,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val individualUuid: String? by savedStateHandle.savedState("individualUuid")
    private val householdUuid: String by savedStateHandle.requireSavedState("householdUuid")
    private val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    /**
     * Last records emitted by householdFlow and individualFlow. They stay null until something
     * collects those flows, and save and discard treat a null household as nothing to save.
     */
    private var household: Household? = null
    private var individual: Individual? = null

    /**
     * Null when no individual id was given; tabsFlow then falls back to the household flow alone.
     */
    val individualFlow = individualUuid?.let {
        individualRepository.findByUuidFlow(it, householdUuid)
            .onEach { individual = it }
    }
    val householdFlow = householdRepository.findByUuidFlow(householdUuid)
        .onEach { household = it }

    /**
     * Starts null, becomes Loading while a fetch runs, then Data or an error message;
     * retryLoadData drives it through the same steps again.
     */
    private val _loadStatusFlow = MutableStateFlow<StoreResponse<Unit>?>(null)
    val loadStatusFlow = _loadStatusFlow as StateFlow<StoreResponse<Unit>?>

    /**
     * Edited values start empty or unset and are filled only by a successful loadProfileData, so
     * the hasChanges helpers see unset privacy until then.
     */
    val individualEmail = ObservableField("")
    val individualPhone = ObservableField("")
    val individualPhotoPrivacy = ObservableField<PrivacyLevel>()
    val individualPhonePrivacy = ObservableField<PrivacyLevel>()
    val individualEmailPrivacy = ObservableField<PrivacyLevel>()
    val householdEmail = ObservableField("")
    val householdPhone = ObservableField("")
    val masterPrivacy = ObservableField<PrivacyLevel>()
    val householdPhotoPrivacy = ObservableField<PrivacyLevel>()
    val householdPhonePrivacy = ObservableField<PrivacyLevel>()
    val householdEmailPrivacy = ObservableField<PrivacyLevel>()
    val addressPrivacy = ObservableField<PrivacyLevel>()
    val householdMapPrivacy = ObservableField<PrivacyLevel>()

    /**
     * Each flag is raised by save and only lowered by its matching reset method, so it stays
     * raised until the view calls that reset.
     */
    private val _householdEmailError = MutableStateFlow(false)
    val householdEmailErrorFlow = _householdEmailError as StateFlow<Boolean>
    private val _individualEmailError = MutableStateFlow(false)
    val individualEmailErrorFlow = _individualEmailError as StateFlow<Boolean>
    private val _householdPhoneError = MutableStateFlow(false)
    val householdPhoneErrorFlow = _householdPhoneError as StateFlow<Boolean>
    private val _individualPhoneError = MutableStateFlow(false)
    val individualPhoneErrorFlow = _individualPhoneError as StateFlow<Boolean>

    /**
     * This block runs before the channels below are initialized, so loadProfileData must not send
     * on them; it only touches members declared above.
     */
    init {
        loadProfileData()
    }

    private val _mainEventChannel = ViewModelChannel<Event>(this)
    val mainEventChannel = _mainEventChannel as ReceiveChannel<Event>
    private val _privacyEventChannel = ViewModelChannel<PrivacyEvent>(this)
    val privacyEventChannel = _privacyEventChannel as ReceiveChannel<PrivacyEvent>

    /**
     * A getter, so every read builds a new flow from the network helper.
     */
    val connectionFlow: Flow<ConnectionInfo>
        get() = networkUtil.connectionInfoFlow()

    /**
     * Also rebuilt on each read. With an individual, combine emits nothing until both flows have
     * emitted once; without one, each household emission maps to a tab list.
     */
    val tabsFlow: Flow<List<EditDirectoryInfoTab>>
        get() {
            return individualFlow?.combine(householdFlow) { individual, household ->
                getTabs(individual, household)
            } ?: householdFlow.mapLatest { household ->
                getTabs(null, household)
            }
        }


    fun retryLoadData() {
        loadProfileData()
    }

    /**
     * Fetches the household and the optional individual in one repository call, then reports the
     * outcome through _loadStatusFlow.
     */
    private fun loadProfileData() {
        viewModelScope.launch {
            _loadStatusFlow.value = StoreResponse.Loading(ResponseOrigin.Fetcher)
            val result = householdRepository.fetchHouseholdAndIndividualInfo(
                householdUuid,
                individualUuid
            )
            // Only a Data result fills the fields; any other result leaves current field values
            // untouched and reports failure.
            val success = when (result) {
                is FetcherResult.Data -> {
                    val (household, individual) = result.value
                    householdEmail.set(household.email)
                    householdPhone.set(household.phone)
                    // Inside run, masterPrivacy and addressPrivacy would resolve to the privacy
                    // object's own properties of the same name, so they are qualified to reach
                    // this view model's fields.
                    household.privacy.run {
                        this@EditDirectoryInfoViewModel.masterPrivacy.set(masterPrivacy)
                        householdPhotoPrivacy.set(photoPrivacy)
                        householdPhonePrivacy.set(phonePrivacy)
                        householdEmailPrivacy.set(emailPrivacy)
                        this@EditDirectoryInfoViewModel.addressPrivacy.set(addressPrivacy)
                        householdMapPrivacy.set(coordinatesPrivacy)
                    }
                    // Individual fields are set only when the fetch returned one; otherwise they
                    // keep their empty or unset values.
                    individual?.let {
                        individualEmail.set(it.email)
                        individualPhone.set(it.phone)
                        it.privacy.run {
                            individualPhotoPrivacy.set(photoPrivacy)
                            individualPhonePrivacy.set(phonePrivacy)
                            individualEmailPrivacy.set(emailPrivacy)
                        }
                    }
                    true
                }
                else -> {
                    false
                }
            }

            _loadStatusFlow.value = when (success) {
                true -> StoreResponse.Data(Unit, ResponseOrigin.Fetcher)
                else -> StoreResponse.Error.Message("Failed to update data", ResponseOrigin.Fetcher)
            }
        }
    }

    /**
     * Finishes at once when no household has been seen or nothing differs from the stored records.
     * Otherwise all four text fields are validated, the individual ones included even without an
     * individual, and every failing field is flagged before returning, so all errors show
     * together.
     */
    fun save() {
        // Copied into locals so the nullable properties can be smart cast and read consistently
        // below.
        val individual = individual
        val household =
            household ?: run { _mainEventChannel.sendAsync(Event.Finish); return }
        if (!household.hasChanges() && !individual.hasChanges()) {
            _mainEventChannel.sendAsync(Event.Finish)
            return
        }
        var showErrors = false
        // A null field value is validated and saved as an empty string.
        val housePhone = householdPhone.get() ?: ""
        if (!validatorUtil.validatePhoneNumber(housePhone)) {
            _householdPhoneError.value = true
            showErrors = true
        }
        val indivPhone = individualPhone.get() ?: ""
        if (!validatorUtil.validatePhoneNumber(indivPhone)) {
            _individualPhoneError.value = true
            showErrors = true
        }
        val houseEmail = householdEmail.get() ?: ""
        if (!validatorUtil.validateEmailAddress(houseEmail)) {
            _householdEmailError.value = true
            showErrors = true
        }
        val indivEmail = individualEmail.get() ?: ""
        if (!validatorUtil.validateEmailAddress(indivEmail)) {
            _individualEmailError.value = true
            showErrors = true
        }
        if (showErrors) {
            return
        }

        // Either piece may come back null, meaning that side has nothing to write; the Save event
        // still goes out carrying both with unitNumber.
        val householdSaveData = household.getHouseholdInfo(houseEmail, housePhone)
        val individualSaveData = getIndividualInfo(individual, indivEmail, indivPhone)

        _mainEventChannel.sendAsync(
            Event.Save(
                unitNumber,
                householdSaveData,
                individualSaveData
            )
        )
    }

    /**
     * Returns null, so nothing is written for the household, when contact editing is off, when
     * nothing changed, or when any of the six privacy fields is unset. Example: editContact true,
     * phone and email unchanged, photo privacy switched to another level and all six fields set
     * gives hasChanges true, so the data carries all six current levels.
     */
    private fun Household.getHouseholdInfo(
        houseEmail: String,
        housePhone: String,
    ): HouseholdSaveData? {
        if (!editContact) return null
        // If there are no changes then don't save anything
        if (!this.hasChanges()) return null
        // These locals shadow the observable fields of the same name; the values come from the
        // fields, not from this record's stored privacy.
        val masterPrivacy = masterPrivacy.get() ?: return null
        val householdPhotoPrivacy = householdPhotoPrivacy.get() ?: return null
        val householdPhonePrivacy = householdPhonePrivacy.get() ?: return null
        val householdEmailPrivacy = householdEmailPrivacy.get() ?: return null
        val addressPrivacy = addressPrivacy.get() ?: return null
        val householdMapPrivacy = householdMapPrivacy.get() ?: return null
        return HouseholdSaveData(
            householdUuid = this@EditDirectoryInfoViewModel.householdUuid,
            unitNumber = unitNumber,
            phone = housePhone,
            email = houseEmail,
            privacy = HouseholdPrivacy(
                addressPrivacy = addressPrivacy,
                coordinatesPrivacy = householdMapPrivacy,
                emailPrivacy = householdEmailPrivacy,
                masterPrivacy = masterPrivacy,
                phonePrivacy = householdPhonePrivacy,
                photoPrivacy = householdPhotoPrivacy
            )
        )
    }

    /**
     * Returns null when any individual privacy field is unset, when no individual id was given,
     * when the stored individual is missing or lacks contact editing, or when nothing changed. The
     * takeIf checks run after the save data is built, so a failing check drops it.
     */
    private fun getIndividualInfo(
        individual: Individual?,
        indivEmail: String,
        indivPhone: String,
    ): IndividualSaveData? {
        val individualPhotoPrivacy = individualPhotoPrivacy.get() ?: return null
        val individualPhonePrivacy = individualPhonePrivacy.get() ?: return null
        val individualEmailPrivacy = individualEmailPrivacy.get() ?: return null
        return individualUuid?.let {
            IndividualSaveData(
                individualUuid = it,
                householdUuid = householdUuid,
                phone = indivPhone,
                email = indivEmail,
                privacy = IndividualPrivacy(
                    emailPrivacy = individualEmailPrivacy,
                    phonePrivacy = individualPhonePrivacy,
                    photoPrivacy = individualPhotoPrivacy,
                )
            )
        }.takeIf { individual?.editContact ?: false }
            // If there are no changes then don't save anything
            .takeIf { individual.hasChanges() }
    }

    /**
     * Asks for confirmation only when a household has been seen and it or the individual differs
     * from the stored values; otherwise closes straight away.
     */
    fun discard() {
        val individual = individual
        val household = household
        if (household != null && (household.hasChanges() || individual.hasChanges())) {
            _mainEventChannel.sendAsync(Event.ConfirmDiscard)
        } else {
            _mainEventChannel.sendAsync(Event.Finish)
        }
    }

    // region Privacy
    fun onPrivacyClick(privacyItem: PrivacyItem) {
        // The master item opens its own picker; every other item opens a menu given the current
        // master level, falling back to STAKE while master is unset.
        when (privacyItem) {
            PrivacyItem.HOUSEHOLD_MASTER -> _privacyEventChannel.sendAsync(PrivacyEvent.ShowMasterPrivacy)
            else -> _privacyEventChannel.sendAsync(
                PrivacyEvent.ShowPrivacyMenu(
                    privacyItem,
                    masterPrivacy.get() ?: PrivacyLevel.STAKE
                )
            )
        }
    }

    fun onPrivacyLevelSelected(privacyItem: PrivacyItem, level: PrivacyLevel) {
        // The when is exhaustive over PrivacyItem, so a new item will not compile until it is
        // mapped to a field here.
        val obFld = when (privacyItem) {
            PrivacyItem.HOUSEHOLD_MASTER -> masterPrivacy
            PrivacyItem.HOUSEHOLD_PHOTO -> householdPhotoPrivacy
            PrivacyItem.HOUSEHOLD_PHONE -> householdPhonePrivacy
            PrivacyItem.HOUSEHOLD_EMAIL -> householdEmailPrivacy
            PrivacyItem.HOUSEHOLD_ADDRESS -> addressPrivacy
            PrivacyItem.HOUSEHOLD_MAP -> householdMapPrivacy
            PrivacyItem.INDIVIDUAL_PHOTO -> individualPhotoPrivacy
            PrivacyItem.INDIVIDUAL_PHONE -> individualPhonePrivacy
            PrivacyItem.INDIVIDUAL_EMAIL -> individualEmailPrivacy
        }
        obFld.set(level)
    }

    /**
     * False for a null record or one without contact editing. A null text field counts as a change
     * when the stored value is non-null, since the stored String is compared with the nullable
     * field value.
     */
    private fun Household?.hasChanges(): Boolean = this?.let {
        if (editContact) {
            phone != householdPhone.get() || email != householdEmail.get() ||
                    privacy.hasChanges()
        } else {
            false
        }
    } ?: false


    /**
     * Reports no change, rather than a change, if any of the six fields is still unset, as happens
     * before a load succeeds.
     */
    private fun HouseholdPrivacy.hasChanges(): Boolean {
        val masterPrivacy = this@EditDirectoryInfoViewModel.masterPrivacy.get() ?: return false
        val householdPhotoPrivacy = householdPhotoPrivacy.get() ?: return false
        val householdPhonePrivacy = householdPhonePrivacy.get() ?: return false
        val householdEmailPrivacy = householdEmailPrivacy.get() ?: return false
        val addressPrivacy = this@EditDirectoryInfoViewModel.addressPrivacy.get() ?: return false
        val householdMapPrivacy = householdMapPrivacy.get() ?: return false
        return masterPrivacy != this.masterPrivacy ||
                householdPhotoPrivacy != this.photoPrivacy ||
                householdPhonePrivacy != this.phonePrivacy ||
                householdEmailPrivacy != this.emailPrivacy ||
                addressPrivacy != this.addressPrivacy ||
                householdMapPrivacy != this.coordinatesPrivacy
    }

    /**
     * Same rules as the household check: null or no contact editing means no change, and any
     * differing phone, email or privacy level means a change.
     */
    private fun Individual?.hasChanges(): Boolean = this?.let {
        if (editContact) {
            phone != individualPhone.get()||
                email != individualEmail.get() ||
                    privacy.hasChanges()
        } else {
            false
        }
    } ?: false

    /**
     * Any unset individual privacy field makes this report no change.
     */
    private fun IndividualPrivacy.hasChanges(): Boolean {
        val individualPhotoPrivacy = individualPhotoPrivacy.get() ?: return false
        val individualPhonePrivacy = individualPhonePrivacy.get() ?: return false
        val individualEmailPrivacy = individualEmailPrivacy.get() ?: return false
        return individualPhotoPrivacy != this.photoPrivacy ||
                individualPhonePrivacy != this.phonePrivacy ||
                individualEmailPrivacy != this.emailPrivacy
    }

    /**
     * Applies one level to all six household fields and, only when an individual id exists, to the
     * three individual fields too, overwriting any per-item choices made before.
     */
    fun updateMasterPrivacy(level: PrivacyLevel) {
        masterPrivacy.set(level)
        householdPhotoPrivacy.set(level)
        householdPhonePrivacy.set(level)
        householdEmailPrivacy.set(level)
        addressPrivacy.set(level)
        householdMapPrivacy.set(level)

        if (individualUuid != null) {
            individualPhotoPrivacy.set(level)
            individualPhonePrivacy.set(level)
            individualEmailPrivacy.set(level)
        }
    }

    /**
     * Reset methods only clear flags; the next save raises them again if the text is still
     * invalid.
     */
    fun resetHouseholdEmailError() {
        _householdEmailError.value = false
    }

    fun resetIndividualEmailError() {
        _individualEmailError.value = false

    }

    fun resetHouseholdPhoneError() {
        _householdPhoneError.value = false
    }

    fun resetIndividualPhoneError() {
        _individualPhoneError.value = false
    }

    /**
     * Intended as callbacks after a Save event: failure surfaces through ShowError, success closes
     * the screen with Finish.
     */
    fun saveError() {
        _mainEventChannel.sendAsync(Event.ShowError)
    }

    fun saveSuccess() {
        _mainEventChannel.sendAsync(Event.Finish)
    }

    /**
     * Returns a single answer from the network helper, unlike connectionFlow, which streams
     * changes.
     */
    fun isConnected(): Boolean {
        return networkUtil.isConnected()
    }

    /**
     * Returns no tabs until a household is known. Contact and privacy tabs appear together when
     * either record allows contact editing, and none appear otherwise.
     */
    private fun getTabs(
        individual: Individual?,
        household: Household?,
    ): List<EditDirectoryInfoTab> {
        val household = household ?: return emptyList()
        return mutableListOf<EditDirectoryInfoTab>().apply {
            if (household.editContact || (individual?.editContact ?: false)) {
                add(EditDirectoryInfoTab.CONTACT)
                add(EditDirectoryInfoTab.PRIVACY)
            }
        }
    }


    /**
     * Events for the main channel; in Save, a null part means that side has nothing to write.
     */
    sealed class Event {
        object Finish : Event()
        object ConfirmDiscard : Event()
        class Save(
            val unitNumber: Long,
            val householdSaveData: HouseholdSaveData?,
            val individualSaveData: IndividualSaveData?
        ) : Event()

        object ShowError : Event()
    }

    /**
     * Events for the privacy channel; ShowPrivacyMenu carries the chosen item together with the
     * current master level.
     */
    sealed class PrivacyEvent {
        object ShowMasterPrivacy : PrivacyEvent()
        class ShowPrivacyMenu(val item: PrivacyItem, val masterLevel: PrivacyLevel) :
            PrivacyEvent()
    }

    /**
     * Identifies each privacy setting; onPrivacyLevelSelected maps every value to exactly one
     * observable field.
     */
    enum class PrivacyItem {
        HOUSEHOLD_MASTER,
        HOUSEHOLD_PHOTO,
        HOUSEHOLD_PHONE,
        HOUSEHOLD_EMAIL,
        HOUSEHOLD_ADDRESS,
        HOUSEHOLD_MAP,
        INDIVIDUAL_PHOTO,
        INDIVIDUAL_PHONE,
        INDIVIDUAL_EMAIL
    }
}
