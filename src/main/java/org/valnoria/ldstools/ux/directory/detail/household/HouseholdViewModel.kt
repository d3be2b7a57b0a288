/*
 * Backs a household detail screen, reading the household UUID from saved state and exposing cold
 * flows for the household, its church unit, its photo, the tabs to show and whether it can be
 * edited. The household and edit flows also store their latest values in `household` and `canEdit`
 * as they are collected. `onEditClick` relies on that stored household and sends an edit event
 * through `eventChannel`. Tab selection is logged to analytics.
 */
package org.valnoria.ldstools.ux.directory.detail.household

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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.model.repository.photo.HouseholdPhotoInfo
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailTab
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class HouseholdViewModel @ViewModelInject constructor(
    internal val householdRepository: HouseholdRepository,
    internal val unitRepository: UnitRepository,
    private val photoRepository: PhotoRepository,
    private val ministeringRepository: MinisteringRepository,
    internal val userPrefs: UserPrefs,
    private val analytics: Analytics,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Stays null until `canEditFlow` is collected and emits, and changes only while it is being
     * collected.
     */
    var canEdit: Boolean? = null
        private set

    /**
     * Set from `householdFlow` emissions, including those passing through `unitFlow` and
     * `tabsFlow`. Null before the first emission or when the repository emits null.
     */
    var household: Household? = null
        private set

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Construction fails with IllegalArgumentException when the navigation arguments carry no
     * "householdUuid".
     */
    val householdUuid: String = requireNotNull(savedStateHandle.get<String>("householdUuid")) { "Missing Household Uuid" }

    /**
     * Each access of this getter builds a new flow, so every collector starts its own repository
     * query.
     */
    val householdFlow: Flow<Household?>
        get() = householdRepository
            .findByUuidFlow(householdUuid)
            .onEach {
                household = it
            }

    /**
     * `transformLatest` cancels the inner contact-edit flow and starts a new one whenever the
     * proxy status changes, so each result pairs the newest proxy value with the newest
     * contact-edit value.
     */
    val canEditFlow: Flow<Boolean>
        get() = householdRepository.isHouseholdProxyFlow(householdUuid)
            .transformLatest { proxy ->
                emitAll(
                    householdRepository
                        .canEditContactFlow(householdUuid)
                        .mapLatest { contactEdit ->
                            if (proxy == true) {
                                // A proxy household also needs the user's proxy-edit preference.
                                // For example, proxy true, `proxyEdit` false and contactEdit true
                                // give false.
                                userPrefs.proxyEdit && contactEdit == true
                            } else {
                                // Also covers a null proxy value. A null contactEdit counts as
                                // false.
                                contactEdit == true
                            }
                        }
                )
            }
            .flowOn(Dispatchers.IO)
            .onEach {
                canEdit = it
            }

    /**
     * Null households are dropped, and a newer household cancels the lookup for the previous unit
     * number.
     */
    val unitFlow: Flow<ChurchUnit?>
        get() = householdFlow
            .filterNotNull()
            .transformLatest { household ->
                emitAll(unitRepository.findByUnitNumberFlow(household.unitNumber))
            }

    /**
     * `mapLatest` drops an unfinished tab computation when a newer household arrives.
     */
    val tabsFlow: Flow<Pair<Household, List<DirectoryDetailTab>>?>
        get() = householdFlow
            .filterNotNull()
            .mapLatest { household ->
                household to getTabsToDisplay(household.uuid)
            }

    val householdPhotoFlow: Flow<HouseholdPhotoInfo?>
        get() = photoRepository.getHouseholdPhotoInfoFlow(householdUuid)
            .flowOn(Dispatchers.IO)

    /**
     * Does nothing if no household has been collected yet.
     */
    fun onEditClick() {
        household?.let {
            _eventChannel.sendAsync(Event.EditHousehold(it))
        }
    }

    private suspend fun getTabsToDisplay(householdUuid: String): List<DirectoryDetailTab> = coroutineScope {
        // Contact and Household are always present. The optional tabs are appended after them in a
        // fixed order.
        val tabs = mutableListOf<DirectoryDetailTab>(DirectoryDetailTab.Contact, DirectoryDetailTab.Household)

        val showCallingsAndClassesTab = showCallingsAndClassesTab(householdUuid)
        if (showCallingsAndClassesTab) tabs.add(DirectoryDetailTab.CallingsAndClasses)

        val showMinisteringTab = showMinisteringTab(householdUuid)
        if (showMinisteringTab) tabs.add(DirectoryDetailTab.Ministering)

        tabs
    }

    private suspend fun showCallingsAndClassesTab(householdUuid: String) = coroutineScope {
        // Both queries run one after the other. The class-assignment check runs even when callings
        // already exist.
        val hasHouseholdCallings = householdRepository.householdHasCallings(householdUuid)
        val hasClassAssignments = householdRepository.householdHasClassAssignment(householdUuid)
        hasHouseholdCallings || hasClassAssignments
    }

    private suspend fun showMinisteringTab(householdUuid: String) = coroutineScope {
        ministeringRepository.showMinisteringTabForHousehold(householdUuid)
    }

    fun onTabSelected(tab: DirectoryDetailTab) {
        tab.apply {
            when (this) {
                DirectoryDetailTab.Contact -> analytics.logEvent("Show Contact Information")
                // Only the Individual tab logs nothing.
                DirectoryDetailTab.Individual -> Unit
                DirectoryDetailTab.Household -> analytics.logEvent("Show Household Members")
                DirectoryDetailTab.Ministering -> analytics.logEvent("Show Ministering")
                DirectoryDetailTab.CallingsAndClasses -> analytics.logEvent("Show Callings and Classes")
                DirectoryDetailTab.MissionaryProgress -> analytics.logEvent("Show Missionary Progress Tab")
                is DirectoryDetailTab.ProgressRecord -> analytics.logEvent("Show Missionary Progress Tab")
                DirectoryDetailTab.MembershipInfo -> analytics.logEvent("Show Membership Information Selected")
            }
        }
    }

    /**
     * Delivered to the UI through `eventChannel`.
     */
    sealed class Event {
        class EditHousehold(val household: Household) : Event()
    }
}
