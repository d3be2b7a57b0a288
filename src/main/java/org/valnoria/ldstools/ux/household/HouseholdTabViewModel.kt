/*
 * Turns a household id into a list of display rows for a household tab: a contact section, then
 * the household members, then an optional youth notice. setArguments pushes the id into a
 * LiveData, and a switchMap starts a new query through loadInformation on the common pool context,
 * which gives the four managers to DBToolsLiveData. buildList orders the rows, and buildIndividual
 * formats each member's name and age. The click methods forward UI events into SingleLiveEvents
 * for the view to act on. No rows are produced until setArguments has been given a non-null
 * household id.
 */
package org.valnoria.ldstools.ux.household

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.view.MenuItem

import org.dbtools.android.domain.DBToolsLiveData
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.types.IndividualType
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.Email
import org.valnoria.ldstools.model.component.HeaderStringRes
import org.valnoria.ldstools.model.component.HouseholdAddress
import org.valnoria.ldstools.model.component.IndividualWithDisplayInformation
import org.valnoria.ldstools.model.component.Phone
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.ext.add
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent

class HouseholdTabViewModel(
        private val cc: CoroutineContextProvider,
        private val individualManager: IndividualManager,
        private val householdManager: HouseholdManager,
        private val leaderReportManager: LeaderReportManager,
        private val prefs: Prefs,
        private val unitManager: LdsUnitManager,
        private val stringUtil: StringUtil,
        private val dateUtil: DateUtil) : ViewModel() {

    /**
     * Source of the switchMap; only setArguments writes it, and only with non-null ids.
     */
    private val householdIdLiveData = MutableLiveData<Long?>()

    /**
     * Stays 0 when no individual is given; householdMemberClicked compares member ids against it.
     */
    var individualId = 0L

    val phoneNumberClickedLiveEvent = SingleLiveEvent<Phone>()
    val phoneNumberMenuItemClickedLiveEvent = SingleLiveEvent<Pair<Phone, MenuItem>>()
    val messageClickedLiveEvent = SingleLiveEvent<Phone>()
    val emailClickedLiveEvent = SingleLiveEvent<Email>()
    val emailMenuItemClickedLiveEvent = SingleLiveEvent<Pair<Email, MenuItem>>()
    val addressClickedLiveEvent = SingleLiveEvent<HouseholdAddress>()
    val addressMenuItemClickedLiveEvent = SingleLiveEvent<Pair<HouseholdAddress, MenuItem>>()
    val navigateClickedLiveEvent = SingleLiveEvent<HouseholdAddress>()
    val householdMemberClickedEvent = SingleLiveEvent<IndividualThumbnailImageView>()

    /**
     * Each new id replaces the previous source, so only the latest household's query feeds this
     * LiveData; a null id yields an absent source.
     */
    val householdInformation: LiveData<List<Any>> = Transformations.switchMap(householdIdLiveData) { householdId ->
        householdId?.let { loadInformation(it) } ?: AbsentLiveData.create()
    }

    fun setArguments(householdId: Long?, individualId: Long?) {
        // Runs even when householdId is null, so the individual can change without a reload.
        this.individualId = individualId ?: 0

        householdId?.let {
            // Skipping an equal id avoids re-running the query when the same arguments are set
            // again.
            if (it != householdIdLiveData.value) householdIdLiveData.value = it
        }
    }

    /**
     * Yields an empty list when no household row matches the id.
     */
    private fun loadInformation(householdId: Long): LiveData<List<Any>> = DBToolsLiveData.toLiveData(cc.commonPool, listOf(individualManager, householdManager, leaderReportManager, unitManager)) {

        householdManager.findByRowId(householdId)?.let { household ->
            val unitId = household.unitId
            val stakeId = unitManager.findStakeIdByUnitId(unitId)
            // Access comes either from leader access for the unit or its stake, or from the
            // current user belonging to that unit.
            val hasLeaderOrUnitAccess = leaderReportManager.hasLeaderAccessForUnit(unitId, stakeId) || prefs.currentUserUnitId == unitId

            val individuals = individualManager.findAllByHouseholdId(householdId)
            buildList(household, hasLeaderOrUnitAccess, individuals)
        } ?: emptyList()
    }

    private fun buildList(household: Household, hasLeaderOrUnitAccess: Boolean, individuals: List<Individual>): MutableList<Any> {
        val list = mutableListOf<Any>()

        val phoneNumber = household.phone
        val email = household.email
        val fullAddress = household.getFullAddress()

        if (!phoneNumber.isNullOrBlank()) {
            list.add(Phone(phoneNumber))
        }

        if (!email.isNullOrBlank()) {
            list.add(Email(email), Divider()) { list.isNotEmpty() }
        }

        if (!fullAddress.isBlank()) {
            list.add(HouseholdAddress(household), Divider()) { list.isNotEmpty() }
        }

        // The placeholder appears only when there is no phone, email or address; the header goes
        // in at index 0 afterwards, so this emptiness check sees only contact rows.
        if (list.isEmpty()) {
            list.add(StringResValue(R.string.no_contact_information))
        }
        list.add(0, HeaderStringRes(R.string.household_contact_information))

        list.add(HeaderStringRes(R.string.ind_household_members))
        // Records whether a divider was already added before the children, so at most one is added
        // there, and the youth-notice step reuses it.
        var dividerShown = false

        // children are separated from the parents by a divider
        individuals.forEach { individual ->
            when(individual.individualType) {
                // Members of any other type are left out. For example, HEAD, SPOUSE, CHILD, CHILD
                // gives head, spouse, Divider, child, child.
                IndividualType.HEAD,
                IndividualType.SPOUSE -> list.add(buildIndividual(individual))

                IndividualType.CHILD -> {
                    if (!dividerShown) {
                        dividerShown = true
                        list.add(Divider())
                    }
                    list.add(buildIndividual(individual))
                }

                else -> {}
            }
        }

        // Without access, the youth notice is appended at the end, preceded by a divider unless
        // the children's divider was already added.
        if (!hasLeaderOrUnitAccess) {
            if (!dividerShown) {
                list.add(Divider())
            }

            list.add(StringResValue(R.string.ind_youth_info))
        }

        return list
    }

    private fun buildIndividual(individual: Individual): IndividualWithDisplayInformation {
        // The name keeps its last name highlighted; an age is appended only when a birth date is
        // known.
        val name = stringUtil.getHighlightedLastName(individual.preferredName)
        val displayText = individual.birthDate?.let {
            dateUtil.formatCharSequenceAndAge(name, it)
        } ?: name

        return IndividualWithDisplayInformation(individual, displayText)
    }

    fun phoneNumberClicked(phoneNumber: Phone?) {
        phoneNumberClickedLiveEvent.value = phoneNumber
    }

    fun phoneNumberMenuItemClicked(phoneNumber: Phone?, menuItem: MenuItem): Boolean {
        // Returns true only for a non-null phone, so the menu click counts as handled; a null
        // phone returns false and fires no event.
        return phoneNumber?.let {
            phoneNumberMenuItemClickedLiveEvent.value = it to menuItem
            true
        } ?: false
    }

    fun messageClicked(phoneNumber: Phone?) {
        messageClickedLiveEvent.value = phoneNumber
    }

    fun emailClicked(email: Email?) {
        emailClickedLiveEvent.value = email
    }

    fun emailMenuItemClicked(email: Email?, menuItem: MenuItem): Boolean {
        // Same contract as the phone menu handler: true and an event only for a non-null email.
        return email?.let {
            emailMenuItemClickedLiveEvent.value = it to menuItem
            true
        } ?: false
    }

    fun addressClicked(address: HouseholdAddress?) {
        addressClickedLiveEvent.value = address
    }

    fun addressMenuItemClicked(address: HouseholdAddress?, menuItem: MenuItem) : Boolean {
        // Same contract again: true and an event only for a non-null address.
        return address?.let {
            addressMenuItemClickedLiveEvent.value = it to menuItem
            true
        } ?: false
    }

    fun navigateClicked(address: HouseholdAddress?) {
        navigateClickedLiveEvent.value = address
    }

    fun householdMemberClicked(individual: IndividualWithDisplayInformation, individualThumbnailImageView: IndividualThumbnailImageView) {
        // Clicking the member whose id equals individualId fires no event, so only the other
        // members trigger navigation.
        if (individual.individual.id == individualId) return // don't nav to current individual
        householdMemberClickedEvent.value = individualThumbnailImageView
    }
}
