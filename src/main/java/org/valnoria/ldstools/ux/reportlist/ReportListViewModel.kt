/*
 * Builds the state for a screen that lists reports and opens the one the user picks. The list
 * comes from the reports feature access flow: paired features are merged into one entry, entries
 * are sorted by their localized title, and the result is wrapped in a UiModel. A refresh bumps a
 * counter into a state flow, which restarts the report sync and exposes whether it is still
 * loading. Clicks are mapped to route strings and handed to navigate(), which the class gets from
 * its ViewModelNavImpl delegate.
 */
package org.valnoria.ldstools.ux.reportlist

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.FeatureType.ACTION_INTERVIEW
import org.valroro.membertools.shared.sync.data.FeatureType.BIRTHDAY_LIST
import org.valroro.membertools.shared.sync.data.FeatureType.CLASS_QUORUM_ATTENDANCE
import org.valroro.membertools.shared.sync.data.FeatureType.COVENANT_PATH_INVESTIGATORS
import org.valroro.membertools.shared.sync.data.FeatureType.COVENANT_PATH_MEMBERS
import org.valroro.membertools.shared.sync.data.FeatureType.MEMBERS_MOVED_IN
import org.valroro.membertools.shared.sync.data.FeatureType.MEMBERS_MOVED_OUT
import org.valroro.membertools.shared.sync.data.FeatureType.MEMBERS_WITHOUT_CALLINGS
import org.valroro.membertools.shared.sync.data.FeatureType.MEMBERS_WITH_CALLINGS
import org.valroro.membertools.shared.sync.data.FeatureType.MINISTERING_BROTHERS
import org.valroro.membertools.shared.sync.data.FeatureType.MINISTERING_SISTERS
import org.valroro.membertools.shared.sync.data.FeatureType.QUARTERLY_REPORT
import org.valroro.membertools.shared.sync.data.FeatureType.SACRAMENT_ATTENDANCE
import org.valroro.membertools.shared.sync.data.FeatureType.TEMPLE_RECOMMEND_STATUS
import org.valroro.membertools.shared.sync.data.FeatureType.UNIT_STATISTICS
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.feature.reportTitle
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.model.sync.report.ReportSyncRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsRoute
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsRoute
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesRoute
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo.MOVE_RECORDS
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo.ORDINANCES
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute
import org.valnoria.mobile.ext.stateInDefault

/**
 * Navigation is supplied by the ViewModelNavImpl delegate, so every navigate() call below goes
 * through it.
 */
@HiltViewModel
class ReportListViewModel @Inject constructor(
    featureRepository: FeatureRepository,
    private val application: Application,
    private val reportRepository: ReportRepository,
    private val reportSyncRepository: ReportSyncRepository,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Holds Loading until the first access list arrives. Because each step uses mapLatest, a newer
     * access list cancels any half-built list. flowOn moves the grouping, the title lookups and
     * the sort onto Dispatchers.Default. Sorting uses the title string resolved through the
     * Application context, so the order follows the current locale rather than the enum order.
     */
    private val uiModelFlow: StateFlow<UiModel> =
        featureRepository.getAccessFlow(FeatureType.reports)
            .mapLatest {
                val finalList: MutableList<Entry.ReportEntry> = mutableListOf()
                // Moved in/out and the covenant path reports each share a single list entry
                var arrivedAdded = false
                var covenantPathAdded = false
                it.forEach { feature ->
                    val listEntry = when (feature) {
                        // The first feature of the pair seen in the access list wins. For example,
                        // with [MEMBERS_MOVED_OUT, BIRTHDAY_LIST, MEMBERS_MOVED_IN], only a
                        // MEMBERS_MOVED_OUT entry is added. reportClicked sends both features to
                        // the same route, so it does not matter which one is kept.
                        MEMBERS_MOVED_IN,
                        MEMBERS_MOVED_OUT,
                            -> {
                            if (arrivedAdded) {
                                null
                            } else {
                                arrivedAdded = true
                                Entry.ReportEntry(feature)
                            }
                        }

                        // Uses the same first-one-wins rule as the moved in/out pair, with its own
                        // flag, so the two pairs do not affect each other.
                        COVENANT_PATH_MEMBERS,
                        COVENANT_PATH_INVESTIGATORS,
                            -> {
                            if (covenantPathAdded) {
                                null
                            } else {
                                covenantPathAdded = true
                                Entry.ReportEntry(feature)
                            }
                        }

                        else -> Entry.ReportEntry(feature)
                    }

                    // A null here is a second member of a pair, so it is skipped.
                    listEntry?.let { finalList.add(it) }
                }
                finalList
            }
            .mapLatest { it.sortedBy { application.getString(it.report.reportTitle) } }
            .mapLatest<List<Entry.ReportEntry>, UiModel> { UiModel.Data(it) }
            .flowOn(Dispatchers.Default)
            .stateInDefault(viewModelScope, UiModel.Loading)

    // Each refresh emits a new value so the sync is restarted
    private val refreshCounter = AtomicInteger(0)
    /**
     * Starting at null means filterNotNull holds back any sync when the ViewModel is created. A
     * sync only runs after the first onRefresh.
     */
    private val refreshReports = MutableStateFlow<Int?>(null)

    /**
     * flatMapLatest cancels collection of the previous sync when a newer refresh value arrives.
     * The flag is true only while the latest response is StoreResponse.Loading. Any other response
     * sets it back to false, and false is also the initial value.
     */
    private val refreshingFlow = refreshReports.filterNotNull()
        .flatMapLatest { reportSyncRepository.refreshReports() }
        .mapLatest { it is StoreResponse.Loading }
        .flowOn(Dispatchers.Default)
        .stateInDefault(viewModelScope, false)

    /**
     * Bundles the two state flows with the callbacks the screen calls back into: onRefresh
     * restarts the sync, and onEntryClick dispatches to navigation.
     */
    val uiState = ReportsListUiState(
        refreshingFlow = refreshingFlow,
        entriesFlow = uiModelFlow,
        onRefresh = { refreshReports() },
        onEntryClick = this::onItemClick,
    )

    /**
     * Each call stores the next counter value, for example 1 and then 2. The state flow therefore
     * always sees a changed value and never drops a refresh as a duplicate.
     */
    private fun refreshReports() {
        refreshReports.value = refreshCounter.incrementAndGet()
    }

    private fun onItemClick(entry: Entry) {
        when (entry) {
            is Entry.RecordEntry -> recordClicked(entry.record)
            is Entry.ReportEntry -> reportClicked(entry.report)
        }
    }

    /**
     * The when covers both RecordMemberInfo values with no else, so adding a value makes this
     * expression fail to compile until a route is added here.
     */
    private fun recordClicked(recordMemberInfo: RecordMemberInfo) {
        navigate(
            route = when (recordMemberInfo) {
                ORDINANCES -> RecordOrdinancesRoute.createRoute()
                MOVE_RECORDS -> MoveMemberRoute.createRoute()
            }
        )
    }

    /**
     * Runs inside viewModelScope and returns the launched Job. The two ministering reports and the
     * quarterly report first call setUserAwareOfNewReportAsync and then build their route. Any
     * feature type not listed reaches the else branch, which returns from the launch so navigate
     * is never called.
     */
    private fun reportClicked(reportType: FeatureType): Job = viewModelScope.launch {
        navigate(
            route = when (reportType) {
                MINISTERING_BROTHERS -> {
                    reportRepository.setUserAwareOfNewReportAsync()
                    MinisteringOrganizationRoute.createRoute(MinisteringType.BROTHERS)
                }

                MINISTERING_SISTERS -> {
                    reportRepository.setUserAwareOfNewReportAsync()
                    MinisteringOrganizationRoute.createRoute(MinisteringType.SISTERS)
                }

                QUARTERLY_REPORT -> {
                    reportRepository.setUserAwareOfNewReportAsync()
                    QuarterlyReportRoute.createRoute()
                }

                ACTION_INTERVIEW -> ActionInterviewRoute.createRoute()
                BIRTHDAY_LIST -> BirthdayListRoute.createRoute()
                // Both moved in/out features open one report route, which matches the single
                // merged list entry.
                MEMBERS_MOVED_IN,
                MEMBERS_MOVED_OUT,
                    -> MemberMoveReportRoute.createRoute()

                MEMBERS_WITHOUT_CALLINGS -> MembersWithoutCallingsRoute.createRoute()
                MEMBERS_WITH_CALLINGS -> MembersWithCallingsRoute.createRoute()
                SACRAMENT_ATTENDANCE -> SacramentAttendanceRoute.createRoute()
                TEMPLE_RECOMMEND_STATUS -> TempleRecommendStatusRoute.createRoute()
                UNIT_STATISTICS -> UnitStatisticsRoute.createRoute()
                // Both covenant path features open the same route, in the same way as the moved
                // in/out pair.
                COVENANT_PATH_MEMBERS,
                COVENANT_PATH_INVESTIGATORS,
                    -> CovenantPathReportRoute.createRoute()

                CLASS_QUORUM_ATTENDANCE -> ClassQuorumAttendanceRoute.createRoute()
                else -> return@launch
            }
        )
    }

    /**
     * An item in the list: either a report feature or a member record action. onItemClick picks
     * the navigation path by subtype.
     */
    sealed interface Entry {
        class ReportEntry(val report: FeatureType) : Entry
        class RecordEntry(val record: RecordMemberInfo) : Entry
    }

    /**
     * Loading is the initial state of uiModelFlow. Data replaces it once the first sorted list has
     * been built.
     */
    sealed interface UiModel {
        data object Loading : UiModel
        data class Data(val entries: List<Entry>) : UiModel
    }

    sealed class Event {
        class Navigate(val route: String) : Event()
    }
}
