/*
 * Turns the repository's attendance flows into the sacrament attendance screen state. The current
 * unit is defaulted when null. It selects the month data, which is combined with the show-all
 * toggle and the proxy-edit setting to build quarter-grouped entries, graph points and a filter
 * chip, all held as state flows in the caller's scope. Edits collect in a pending list with one
 * change per week, go to the update callback on save, and the screen then navigates to the counter
 * for the current week. A shared refresh job keeps fetches from overlapping, and invoke starts a
 * non-forced fetch at once.
 */
package org.valnoria.ldstools.ux.sacrament

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.date.Quarter
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.core.ui.filter.FilterChipState
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceMonthData
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceCurrentWeek
import org.valnoria.ldstools.ui.graph.GraphDataPoint
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterRoute
import org.valnoria.mobile.navigation.NavRoute

class GetSacramentAttendanceUiStateUseCase(
    private val settingsRepository: SettingsRepository,
    val sacramentAttendanceRepository: SacramentAttendanceRepository,
    val dateUtil: DateUtil,
) {
    /**
     * Shared by every state this instance builds, so a refresh started from one screen blocks
     * refreshes from any other until it finishes.
     */
    private var refreshJob: Job? = null

    /**
     * Walks the months in list order, adds a Month entry for each shown month and a Header after
     * each quarter's months, then reverses the list. For Feb, Mar, Apr with all weeks shown, the
     * built list is Feb, Mar, Header(1), Apr, Header(2), and after reversal it reads Header(2),
     * Apr, Header(1), Mar, Feb, so each header sits above its quarter.
     */
    private fun mapDataToEntries(
        attendanceList: List<SacramentAttendanceMonthData>,
        showAllWeeks: Boolean,
        isProxyMode: Boolean,
        isProxyEditEnabled: Boolean,
    ): AttendanceData {
        val items = mutableListOf<Entry>()
        // proxy units can only be edited when proxy editing is enabled
        val canEdit = !isProxyMode || isProxyEditEnabled
        var hasStats = false
        var lastQuarterNumber: Int? = null
        var currentWeek: SacramentAttendanceCurrentWeek? = null

        attendanceList.forEachIndexed { index, (month, weeks, currentWeekTemp) ->
            // months before the first one with weeks are skipped
            hasStats = hasStats || weeks.isNotEmpty()
            // With showAllWeeks off, only the final month is shown, and only if some month so far
            // had weeks.
            val isLast = index == attendanceList.size - 1

            // For May the quarter index passed in is (5 - 1) / 3 + 1 = 2.
            if (hasStats && (showAllWeeks || isLast)) {
                // quarter of the year the month falls in
                val thisQuarter = Quarter(month.month.year, (month.month.monthValue - 1) / 3 + 1).quarterValue
                // a header closes the previous quarter when the quarter changes
                lastQuarterNumber?.also { if (it != thisQuarter) items.add(Entry.Header(it)) }

                // Kept so the next shown month can spot a quarter change and the final header can
                // label the last quarter.
                lastQuarterNumber = thisQuarter

                items.add(
                    Entry.Month(
                        month = month.month,
                        formattedMonth = dateUtil.formatMonth(month.month, true),
                        potential = month.potential,
                        percent = month.percentage,
                        average = month.average,
                        editable = canEdit,
                        weeks = weeks.map {
                            WeekEntry(
                                day = month.month.atDay(it.day),
                                unitNumber = month.unitNumber,
                                value = it.value,
                                editable = it.editable && canEdit,
                            )
                        }
                    )
                )
            }

            // Keeps the last non-null current week in list order, even from months that were
            // skipped.
            if (currentWeekTemp != null) currentWeek = currentWeekTemp
        }
        // Closes the final quarter; when no month was shown, no header is added and entries stay
        // empty.
        lastQuarterNumber?.also { items.add(Entry.Header(it)) }

        return AttendanceData(
            entries = items.reversed(),
            currentWeek = currentWeek,
        )
    }

    operator fun invoke(
        scope: CloseableCoroutineScope,
        navigate: (NavRoute) -> Unit,
        updateAttendance: (List<AttendanceChanges>) -> Unit,
    ): SacramentAttendanceUiState {

        val currentUnitFlow = sacramentAttendanceRepository.currentUnitFlow
        // A null unit becomes a default-numbered unit, so downstream flows never see null.
        val currentUnit = currentUnitFlow
            .map { it ?: ChurchUnit(UnitNumberConstant.DEFAULT) }
            .stateInDefault(scope, ChurchUnit(UnitNumberConstant.DEFAULT))

        val showAllWeeks = MutableStateFlow(false)
        // flatMapLatest drops the previous unit's attendance flow when the unit changes.
        val attendanceDataMonths = currentUnit
            .flatMapLatest {
                sacramentAttendanceRepository.getAttendanceFlow(unitNumber = it.unitNumber)
            }
            .stateInDefault(scope, emptyList())
        // A change to the unit, the toggle or the proxy setting restarts the mapping, which runs
        // on the Default dispatcher. The state is null until the first result arrives.
        val attendanceData = combine(currentUnit, showAllWeeks, settingsRepository.proxyEditFlow) { a, b, c -> Triple(a, b, c) }
            .flatMapLatest { (currentUnit, showAllWeeks, isProxyEditEnabled) ->
                attendanceDataMonths
                    .mapLatest {
                        mapDataToEntries(
                            attendanceList = it,
                            showAllWeeks = showAllWeeks,
                            isProxyMode = currentUnit.proxy,
                            isProxyEditEnabled = isProxyEditEnabled
                        )
                    }
            }
            .flowOn(Dispatchers.Default)
            .stateInDefault(scope, null)
        val attendanceGraphDataPoints = attendanceDataMonths
            .mapLatest {
                it.map {
                    // A month with no formatted label gets an empty label, and a missing
                    // percentage plots as 0.
                    GraphDataPoint(
                        label = dateUtil.formatMonth(month = it.month.month, abbreviate = true) ?: "",
                        value = it.month.percentage ?: 0,
                    )
                }
            }
            .stateInDefault(scope, emptyList())
        val filterChipState = showAllWeeks
            .mapLatest {
                // Clicking the chip flips showAllWeeks, which feeds back into attendanceData and
                // the chip's own selected state.
                FilterChipState(
                    false,
                    it,
                    { stringResource(R.string.show_all) },
                    null,
                    false,
                    { showAllWeeks.update { showAll -> !showAll } }
                )
            }
            .stateInDefault(scope, null)
        val isLoading = MutableStateFlow(false)

        // Loading turns true while this first, non-forced fetch runs.
        refreshAttendance(scope, false) { isLoading.value = it }

        val changedAttendance = MutableStateFlow<List<AttendanceChanges>>(emptyList())

        return SacramentAttendanceUiState(
            changedAttendance.asStateFlow(),
            attendanceData,
            attendanceGraphDataPoints,
            filterChipState,
            showAllWeeks,
            isLoading.asStateFlow(),
            {
                // Pending changes are handed off and then cleared. Navigation happens only when
                // the mapped data has a current week.
                val changes = changedAttendance.value
                updateAttendance(changes)
                changedAttendance.value = emptyList()

                val unitNumber = currentUnit.value.unitNumber
                attendanceData.value?.currentWeek?.also {
                    val date = it.localDate
                    navigate(SacramentAttendanceCounterRoute.createRoute(unitNumber, date.toPartialDate()))
                }
            },
            { dateUtil.formatLocalDate(it.day) },
            { item, value ->
                val change = changedAttendance.value.firstOrNull { it.week == item }
                // Replaces the earlier change for the same week, found by equality, so the list
                // holds at most one change per week.
                if (change != null) {
                    changedAttendance.value = changedAttendance.value - change + AttendanceChanges(
                        week = item,
                        value = value,
                    )
                } else {
                    changedAttendance.value += AttendanceChanges(
                        week = item,
                        value = value,
                    )
                }
            },
            {},
            { refreshAttendance(scope, true) { isLoading.value = it } }
        )
    }

    /**
     * Skips the call when a fetch is still active, so a forced refresh requested during a running
     * fetch is dropped rather than queued.
     */
    fun refreshAttendance(scope: CloseableCoroutineScope, force: Boolean, updateRefreshing: (Boolean) -> Unit) {
        if (refreshJob?.isActive != true) {
            refreshJob = scope.launch {
                try {
                    updateRefreshing(true)
                    sacramentAttendanceRepository.fetchAttendanceForCurrentUnitAsync(force = force).await()
                } finally {
                    // Runs even if the fetch throws or the scope is cancelled, so the loading flag
                    // never stays true.
                    updateRefreshing(false)
                }
            }
        }
    }
}
