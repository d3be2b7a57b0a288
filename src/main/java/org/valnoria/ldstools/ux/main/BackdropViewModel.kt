/*
 * Drives a backdrop unit picker whose contents follow the current navigation destination.
 * onDestinationChanged maps the destination id to a UnitViewMode and, on organization screens, an
 * org type. Those two values choose the repository query behind unitsFlow and whether unitFlow
 * follows the calendar unit preference or the regular one. onUnitSelected writes the matching
 * preference and schedules thumbnail work for non-calendar units before sending CloseBackdrop.
 * Toolbar visibility and backdrop enablement are StateFlows derived from fixed sets of destination
 * ids.
 */
package org.valnoria.ldstools.ux.main

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.ui.menu.UnitViewMode.ALL
import org.valnoria.ldstools.ui.menu.UnitViewMode.ALL_CALENDARS
import org.valnoria.ldstools.ui.menu.UnitViewMode.ORGANIZATION_CALLINGS
import org.valnoria.ldstools.ui.menu.UnitViewMode.REPORTS
import org.valnoria.ldstools.ui.menu.UnitViewMode.SUBSCRIBED_CALENDARS
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class BackdropViewModel(
    private val application: Application,
    private val unitRepository: UnitRepository,
    private val photoRepository: PhotoRepository,
    private val userPrefs: UserPrefs
) : ViewModel() {

    /**
     * Events are queued with sendAsync and read by the UI through eventChannel.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Stays ALL until the first onDestinationChanged call, and drives both unitsFlow and unitFlow.
     */
    private val unitViewMode = MutableStateFlow(ALL)

    /**
     * Only org destinations write this, so leaving an org screen keeps the last value; only the
     * ORGANIZATION_CALLINGS query reads it.
     */
    private val orgType = MutableStateFlow<String?>(null)

    /**
     * Emits a new Args whenever either input changes, which restarts the unit query in unitsFlow.
     */
    private val unitArgs = unitViewMode.combine(orgType, ::Args)

    /**
     * Assigned only while unitFlow is being collected, so it stays null until then.
     */
    var unit: ChurchUnit? = null
        private set

    /**
     * A stored id of 0 is not looked up; it yields a local pseudo-unit labelled with the
     * calendar_all string. flatMapLatest cancels the previous lookup each time the id changes.
     */
    private val currentCalendarUnit: Flow<ChurchUnit?> = userPrefs.currentCalendarUnitIdFlow
        .flatMapLatest {
            if (it == 0L) {
                val name = application.getString(R.string.calendar_all)
                flowOf(ChurchUnit(name = name, isCalendarUnit = true))
            } else {
                unitRepository.findByUnitNumberFlow(unitNumber = it)
            }
        }

    /**
     * Each change to the stored unit id switches to a fresh repository lookup and drops the old
     * one.
     */
    private val currentUnit: Flow<ChurchUnit?> = userPrefs.currentUnitIdFlow
        .flatMapLatest { currentUnitId ->
            unitRepository.findByUnitNumberFlow(currentUnitId)
        }

    private val showToolbar = MutableStateFlow(true)
    val showToolbarFlow: StateFlow<Boolean> = showToolbar
    private val _enableBackdrop = MutableStateFlow(false)
    val enableBackdropFlow: StateFlow<Boolean> = _enableBackdrop

    /**
     * The getter builds a new chain on each access. Because onEach sits before flowOn,
     * findSelectedUnit runs on the IO dispatcher. It reads unitViewMode.value at emission time
     * rather than the mode carried in Args.
     */
    val unitsFlow: Flow<List<ChurchUnit>>
        get() = unitArgs.flatMapLatest { (viewMode, orgType) -> loadUnits(viewMode, orgType) }
            .onEach { units -> findSelectedUnit(units, unitViewMode.value) }
            .flowOn(Dispatchers.IO)

    /**
     * Calendar modes follow the calendar preference and all other modes follow the regular one.
     * onEach sits after flowOn, so unit is assigned in the collector's context.
     */
    val unitFlow: Flow<ChurchUnit?>
        get() = unitViewMode.flatMapLatest { viewMode ->
            when (viewMode) {
                SUBSCRIBED_CALENDARS, ALL_CALENDARS -> currentCalendarUnit
                else -> currentUnit
            }
        }
            .flowOn(Dispatchers.IO)
            .onEach { unit = it }

    /**
     * Both calendar modes pass the localized calendar_all label and true to their repository
     * queries. The when covers every mode, so each mode maps to exactly one query.
     */
    internal fun loadUnits(viewMode: UnitViewMode, orgType: String?): Flow<List<ChurchUnit>> {
        return when (viewMode) {
            ALL -> unitRepository.findAllSubscribedFlow()
            ORGANIZATION_CALLINGS -> unitRepository.findAllSubscribedByOrgTypeIdFlow(orgType)
            REPORTS -> unitRepository.findAllSubscribedReportUnitsFlow()
            SUBSCRIBED_CALENDARS -> unitRepository.findAllSubscribedCalendarUnitsFlow(
                application.getString(R.string.calendar_all), true
            )
            ALL_CALENDARS -> unitRepository.findAllCalendarUnitsFlow(application.getString(R.string.calendar_all), true)
        }
    }

    /**
     * Repairs the stored unit id when the list no longer contains it. For example, a stored id of
     * 5 with units [7, 9] becomes 7. Calendar modes are skipped because they use the separate
     * calendar preference.
     */
    private fun findSelectedUnit(units: List<ChurchUnit>, viewMode: UnitViewMode) {
        if (viewMode.isCalendar) return

        // Ensure that the current unit id is a valid unit
        val currentUnitId = userPrefs.currentUnitId

        val firstUnit = units.firstOrNull()
        // An empty list leaves the preference unchanged, since there is no unit to fall back to.
        if (firstUnit == null) {
            return
        }

        if (units.firstOrNull { it.unitNumber == currentUnitId } == null) {
            // If in the list of units the current is not found, we change to the first unit.
            userPrefs.currentUnitId = firstUnit.unitNumber
        }
    }

    /**
     * A null unit returns early without closing the backdrop.
     */
    fun onUnitSelected(unit: ChurchUnit?) {
        if (unit == null) return

        val unitNumber = unit.unitNumber
        val viewMode = unitViewMode.value
        val unitId = if (viewMode.isCalendar) userPrefs.currentCalendarUnitId else userPrefs.currentUnitId
        // The preference is written only when the selection differs. That write is what makes
        // currentUnit or currentCalendarUnit, and so unitFlow, emit the new unit.
        if (unitId != unitNumber) {
            if (viewMode.isCalendar) {
                userPrefs.currentCalendarUnitId = unitNumber
            } else {
                userPrefs.currentUnitId = unitNumber
            }
        }

        if (!viewMode.isCalendar) {
            photoRepository.scheduleThumbnailWorkersIfNecessaryAsync(unit.unitNumber, unit.isStakeUnit)
        }

        // Sent even when the chosen unit was already current, so the backdrop closes on every
        // non-null selection.
        _eventChannel.sendAsync(Event.CloseBackdrop)
    }

    sealed class Event {
        object CloseBackdrop : Event()
    }

    /**
     * The when takes the first matching set, so a destination listed in several sets gets the
     * earliest mode. For example, organizationFragment gives ORGANIZATION_CALLINGS, and its
     * "orgType" argument is stored; a missing argument or null Bundle stores null.
     */
    fun onDestinationChanged(destination: NavDestination, arguments: Bundle?) {
        val viewMode = when (destination.id) {
            in CALENDAR_IDS -> SUBSCRIBED_CALENDARS
            in CUSTOM_CALENDAR_IDS -> ALL_CALENDARS
            in REPORT_IDS -> REPORTS
            in ORG_IDS -> ORGANIZATION_CALLINGS
            else -> ALL
        }
        unitViewMode.value = viewMode

        if (ORG_IDS.contains(destination.id)) {
            orgType.value = arguments?.getString("orgType")
        }

        // The toolbar is shown for every destination not listed in HIDE_NAV_BAR_ID.
        showToolbar.value = destination.id !in HIDE_NAV_BAR_ID

        _enableBackdrop.value = destination.id in SHOW_BACKDROP_IDS
    }

    /**
     * Destructured in unitsFlow into the mode and org type passed to loadUnits.
     */
    data class Args(
        val mode: UnitViewMode,
        val orgType: String?,
    )

    companion object {
        /**
         * classQuorumAttendanceDetailFragment is also in REPORT_IDS, so it gets REPORTS mode with
         * the toolbar hidden.
         */
        private val HIDE_NAV_BAR_ID = setOf(
            R.id.householdFragment,
            R.id.individualFragment,
            R.id.editDirectoryInfoFragment,
            R.id.customListsSelectionFragment,
            R.id.eventViewFragment,
            R.id.ministeringOrganizationFragment,
            R.id.ministeringDistrictFragment,
            R.id.ministeringAssignedFragment,
            R.id.ministeringUnassignedFragment,
            R.id.missionaryProgressDetailFragment,
            R.id.progressRecordDetailsFragment,
            R.id.updatePrinciplesFragment,
            R.id.addFriendFragment,
            R.id.addFriendFormFragment,
            R.id.customListViewFragment,
            R.id.customListEditFragment,
            R.id.missionaryReferralDetailsFragment,
            R.id.newMissionaryReferralFragment,
            R.id.templeScheduleFragment,
            R.id.templeDetailsFragment,
            R.id.toolsMapFragment,
            R.id.actionableItemSelectionFragment,
            R.id.progressRecordSacramentAttendanceFragment,
            R.id.prayerRollFragment,
            R.id.classQuorumAttendanceDetailFragment
        )

        /**
         * Destinations here use SUBSCRIBED_CALENDARS and therefore the calendar preference.
         */
        private val CALENDAR_IDS = setOf(
            R.id.calendarsToDisplayFragment,
            R.id.calendarAgendaFragment,
        )

        private val CUSTOM_CALENDAR_IDS = setOf(
            R.id.calendarSubscriptionsFragment,
        )

        private val REPORT_IDS = setOf(
            R.id.reportListFragment,
            R.id.actionInterviewSectionFragment,
            R.id.actionInterviewPersonFragment,
            R.id.birthdayOrganizationListFragment,
            R.id.birthdayOrganizationFragment,
            R.id.membersMovedInFragment,
            R.id.membersMovedOutFragment,
            R.id.membersWithCallingsFragment,
            R.id.membersWithoutCallingsListFragment,
            R.id.missionaryProgressReportFragment,
            R.id.newMemberFragment,
            R.id.progressRecordReportFragment,
            R.id.quarterlyReportFragment,
            R.id.sacramentAttendanceFragment,
            R.id.templeRecommendStatusFragment,
            R.id.templeRecommendStatusListFragment,
            R.id.unitStatisticsFragment,
            R.id.unitStatisticsRecordsListFragment,
            R.id.youthTempleRecommendStatusFragment,
            R.id.youthTempleRecommendStatusListFragment,
            R.id.classQuorumAttendanceSummaryFragment,
            R.id.classQuorumAttendanceDetailFragment,
        )

        private val ORG_IDS = setOf(
            R.id.organizationFragment,
            R.id.organizationDetailFragment,
        )

        /**
         * The only public set. Some REPORT_IDS destinations, such as membersMovedInFragment and
         * actionInterviewPersonFragment, get REPORTS mode but are absent here, so their backdrop
         * stays disabled.
         */
        val SHOW_BACKDROP_IDS = setOf(
            R.id.directoryListFragment,
            R.id.organizationFragment,
            R.id.reportListFragment,
            R.id.missionaryFragment,
            R.id.organizationDetailFragment,
            R.id.calendarsToDisplayFragment,
            R.id.calendarSubscriptionsFragment,
            R.id.actionInterviewSectionFragment,
            R.id.birthdayOrganizationListFragment,
            R.id.membersMovedOutFragment,
            R.id.membersWithCallingsFragment,
            R.id.membersWithoutCallingsListFragment,
            R.id.missionaryProgressReportFragment,
            R.id.newMemberFragment,
            R.id.progressRecordReportFragment,
            R.id.quarterlyReportFragment,
            R.id.sacramentAttendanceFragment,
            R.id.templeRecommendStatusFragment,
            R.id.templeRecommendStatusListFragment,
            R.id.unitStatisticsFragment,
            R.id.unitStatisticsRecordsListFragment,
            R.id.youthTempleRecommendStatusFragment,
            R.id.youthTempleRecommendStatusListFragment,
            R.id.classQuorumAttendanceSummaryFragment,
        )
    }
}
