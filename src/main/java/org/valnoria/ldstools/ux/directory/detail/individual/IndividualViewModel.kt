/*
 * Backs the detail screen for one individual in a household by exposing repository flows keyed by
 * two UUIDs read from saved state. Several flows store their latest values in the public
 * properties individual, household and canEdit as a side effect of being collected. The edit and
 * add-to-contacts commands read those stored values, so they do nothing until the matching flow
 * has emitted. Tab selections are logged to analytics, and commands are sent as events on a
 * channel for the screen to consume.
 */
package org.valnoria.ldstools.ux.directory.detail.individual

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailTab
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class IndividualViewModel @ViewModelInject constructor(
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val unitRepository: UnitRepository,
    private val photoRepository: PhotoRepository,
    private val ministeringRepository: MinisteringRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val missionaryRepository: MissionaryRepository,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both UUIDs are read through requireSavedState from the handle, and every flow below is keyed
     * by them.
     */
    val individualUuid: String by requireSavedState(savedStateHandle, "individualUuid")
    val householdUuid: String by requireSavedState(savedStateHandle, "householdUuid")

    /**
     * Stays null until canEditFlow is collected and emits; after that it holds the last computed
     * permission.
     */
    var canEdit: Boolean? = null
        private set
    /**
     * Set on every emission of individualFlow, and so also while tabsFlow is collected; a null
     * from the repository overwrites it with null.
     */
    var individual: Individual? = null
        private set
    /**
     * Set by unitFlow before its null filter, so a null household is stored too.
     */
    var household: Household? = null
        private set

    /**
     * A getter, so each access builds a new flow; the stored individual only updates while one of
     * these flows is being collected.
     */
    val individualFlow: Flow<Individual?>
        get() = individualRepository.findByUuidFlow(individualUuid = individualUuid, householdUuid = householdUuid)
            .onEach { individual = it }

    /**
     * flatMapLatest restarts the inner contact-permission flow whenever the proxy status changes,
     * so the result always pairs the newest proxy status with the newest permission.
     */
    val canEditFlow: Flow<Boolean>
        get() = individualRepository.isIndividualProxyFlow(individualUuid)
            .flatMapLatest { isProxy ->
                individualRepository.canEditContactFlow(individualUuid, householdUuid)
                    .mapLatest { canEdit ->
                        if (isProxy == true)
                            // For a proxy, editing also needs the proxyEdit preference: isProxy
                            // true, proxyEdit false and canEdit true gives false. Null values
                            // count as false in every branch.
                            userPrefs.proxyEdit == true && canEdit == true
                        else
                            canEdit == true
                    }
            }
            .flowOn(Dispatchers.IO)
            .onEach { this.canEdit = it }

    /**
     * mapLatest cancels a tab computation still running when a newer individual arrives. flowOn
     * moves the upstream work, including the onEach that stores the individual, onto the IO
     * dispatcher.
     */
    val tabsFlow: Flow<Pair<Individual, List<DirectoryDetailTab>>>
        get() = individualFlow
            .filterNotNull()
            .mapLatest { individual ->
                individual to getTabsToDisplay(individual)
            }
            .flowOn(Dispatchers.IO)

    /**
     * Contact and Household always come first. The remaining tabs are added in this fixed order
     * after repository lookups that run one after another.
     */
    private suspend fun getTabsToDisplay(individual: Individual) = coroutineScope {
        @Suppress("RemoveExplicitTypeArguments")
        val tabsToDisplay = mutableListOf<DirectoryDetailTab>().apply {
            add(DirectoryDetailTab.Contact)
            add(DirectoryDetailTab.Household)

            // Progress Record
            val progressRecordId = getProgressRecordId(individual.uuid, individual.unitNumber)
            // A null id from the covenant-path repository means the progress-record tab is left
            // out.
            if (progressRecordId != null) {
                // viewPersonal is true only when the shown individual's uuid equals the uuid
                // stored in the user prefs.
                add(
                    DirectoryDetailTab.ProgressRecord(
                        progressRecordId = progressRecordId,
                        viewPersonal = individual.uuid == userPrefs.uuid,
                    )
                )
            }

            // Membership Info
            if (individual.viewMembershipInfo) add(DirectoryDetailTab.MembershipInfo)

            // Callings and Classes
            if (showCallingsAndClassTab(individual.uuid, individual.householdUuid)) add(DirectoryDetailTab.CallingsAndClasses)

            // Ministering
            if (showMinisteringTab(individual.uuid, individual.householdUuid)) add(DirectoryDetailTab.Ministering)

            // Missionary
            if (showMissionaryProgressTab(individual.uuid, individual.householdUuid)) add(DirectoryDetailTab.MissionaryProgress)
        }

        tabsToDisplay
    }

    private suspend fun showCallingsAndClassTab(individualUuid: String, householdUuid: String) = coroutineScope {
        // The infix or does not short-circuit, so both repository queries run even when the first
        // one returns true.
        individualRepository.individualHasCallings(individualUuid, householdUuid) or
                individualRepository.individualHasClassAssignment(individualUuid, householdUuid)
    }

    private suspend fun showMinisteringTab(individualUuid: String, householdUuid: String) = coroutineScope {
        ministeringRepository.showMinisteringTabForIndividual(individualUuid, householdUuid)
    }

    private suspend fun getProgressRecordId(individualUuid: String, unitNumber: Long) = coroutineScope {
        covenantPathRepository.showProgressRecordForIndividual(individualUuid = individualUuid, unitNumber = unitNumber)
    }

    private suspend fun showMissionaryProgressTab(individualUuid: String, householdUuid: String) = coroutineScope {
        missionaryRepository.showMissionaryTabForIndividiual(individualUuid, householdUuid)
    }

    /**
     * Stores the household, then follows its unit number into the unit repository. transformLatest
     * drops the previous unit flow when the household changes. A null household is stored but
     * emits no unit.
     */
    val unitFlow: Flow<ChurchUnit?>
        get() = householdRepository.findByUuidFlow(householdUuid)
            .onEach { household = it }
            .filterNotNull()
            .transformLatest { emitAll(unitRepository.findByUnitNumberFlow(it.unitNumber)) }

    /**
     * Null display records are filtered out, so collectors receive nothing until the repository
     * has a record.
     */
    val displayIndividualFlow: Flow<DisplayIndividual>
        get() = individualRepository.getDisplayByUuidFlow(individualUuid, householdUuid)
            .filterNotNull()

    /**
     * The photo info flow is produced on the IO dispatcher.
     */
    val householdPhoto
        get() = photoRepository.getHouseholdPhotoInfoFlow(householdUuid).flowOn(Dispatchers.IO)

    /////////////
    // Commands
    /////////////

    private val _eventChannel: ViewModelChannel<Event> = ViewModelChannel(this)
    /**
     * Typed as ReceiveChannel, so callers can only receive from it while sending stays inside this
     * class.
     */
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Each event carries the data the screen needs to act, captured at the moment the command was
     * issued.
     */
    sealed class Event {
        class EditIndividual(val individual: Individual) : Event()
        class AddToContacts(val individual: Individual, val household: Household) : Event()
    }

    /**
     * ProgressRecord is matched with is because it is a class carrying data, while the other tabs
     * are matched as single values.
     */
    fun onTabSelected(tab: DirectoryDetailTab) {
        when (tab) {
            DirectoryDetailTab.Contact -> analytics.logEvent("Show Contact Information")
            DirectoryDetailTab.Household -> analytics.logEvent("Show Household Members")
            DirectoryDetailTab.Ministering -> analytics.logEvent("Show Ministering")
            DirectoryDetailTab.CallingsAndClasses -> analytics.logEvent("Show Callings and Classes")
            DirectoryDetailTab.MissionaryProgress -> analytics.logEvent("Show Missionary Progress Tab")
            is DirectoryDetailTab.ProgressRecord -> analytics.logEvent("Show Missionary Progress Tab")
            DirectoryDetailTab.MembershipInfo -> analytics.logEvent("Show Membership Information Selected")
        }
    }

    /**
     * Does nothing until individualFlow has stored an individual.
     */
    fun onEditClick() {
        individual?.let { individual ->
            _eventChannel.sendAsync(Event.EditIndividual(individual = individual))
        }
    }

    fun addToContacts() {
        // Both stored values must be present. Because they are mutable properties they cannot be
        // smart-cast, so requireNotNull is used to pass them as non-null.
        if (individual == null || household == null) return
        _eventChannel.sendAsync(Event.AddToContacts(requireNotNull(individual), requireNotNull(household)))
    }
}
