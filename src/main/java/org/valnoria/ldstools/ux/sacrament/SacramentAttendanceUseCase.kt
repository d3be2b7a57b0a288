/*
 * Builds the sacrament attendance screen state. invoke follows the repository's current unit into
 * that unit's attendance flow, then derives pager entries, graph points and a "show all" chip from
 * it as flows held in the caller's scope. Week edits stay in a local list until the counter action
 * passes them to applyUpdates and clears them. A fetch starts on invoke and again on refresh, and
 * the shared job lets only one run at a time. mapDataToEntries treats the last month as the
 * current one and returns month entries with quarter headers, newest first.
 */
package org.valnoria.ldstools.ux.sacrament

import android.content.Context
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.report.sacramentattendance.SacramentAttendanceMonthData
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceCurrentWeek
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.graph.GraphDataPoint
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class SacramentAttendanceUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val sacramentAttendanceRepository: SacramentAttendanceRepository,
    private val dateUtil: DateUtil,
) {
    /**
     * Kept on the use case rather than per invoke, so the one-fetch-at-a-time check in
     * refreshAttendance holds across every invoke on this instance.
     */
    private var refreshJob: Job? = null

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        applyUpdates: (List<AttendanceChanges>) -> Unit,
    ): SacramentAttendanceUiState {
        // Initial value of the unit state before the repository emits.
        val emptyUnit = ChurchUnit(0L)
        val currentUnitFlow = sacramentAttendanceRepository.getCurrentUnitFlow()
            .stateInDefault(coroutineScope, emptyUnit)

        val expandedFlow = MutableStateFlow(false)
        // Holds at most one change per WeekEntry, because updateTempAttendance replaces an
        // existing change instead of adding a second one.
        val editedAttendanceList = MutableStateFlow(listOf<AttendanceChanges>())

        // flatMapLatest drops the previous unit's attendance flow whenever the unit changes.
        val attendanceDataListFlow = currentUnitFlow
            .flatMapLatest { sacramentAttendanceRepository.getAttendanceFlow(unitNumber = it.unitNumber) }
            .stateInDefault(coroutineScope, emptyList())

        // A change to the unit, the expanded toggle or the proxy-edit setting remaps the latest
        // list. A null proxy-edit setting counts as false. The mapping runs on
        // Dispatchers.Default, and the value stays null until the first mapping finishes.
        val attendancePagerDataFlow = combine(
            currentUnitFlow,
            expandedFlow,
            settingsRepository.proxyEditFlow
        ) { currentUnit, expanded, proxyEdit -> Triple(currentUnit, expanded, proxyEdit) }
            .flatMapLatest { (currentUnit, expanded, proxyEdit) ->
                attendanceDataListFlow.mapLatest { list ->
                    mapDataToEntries(
                        data = list,
                        expanded = expanded,
                        proxy = currentUnit.proxy,
                        proxyEdit = proxyEdit == true
                    )
                }
            }
            .flowOn(Dispatchers.Default)
            .stateInDefault(coroutineScope, null)

        val graphDataFlow = attendanceDataListFlow
            .mapLatest { list ->
                list.map {
                    // A month with no percentage is plotted as 0, and a month formatMonth cannot
                    // format gets an empty label.
                    GraphDataPoint(
                        label = dateUtil.formatMonth(it.month.month, true).orEmpty(),
                        value = it.month.percentage ?: 0,
                    )
                }
            }
            .stateInDefault(coroutineScope, emptyList())

        // The chip's click flips expandedFlow. That change feeds back into this chip's selected
        // state and into the pager entries.
        val showAllAttendanceChipFlow = expandedFlow
            .mapLatest { isChecked ->
                FilterChipState(
                    showDropdown = false,
                    selected = isChecked,
                    text = { stringResource(R.string.show_all) },
                    onClick = { expandedFlow.value = !expandedFlow.value },
                )
            }
            .stateInDefault(coroutineScope, null)

        val refreshing = MutableStateFlow(false)

        // The first fetch is not forced, unlike the one started by refresh.
        refreshAttendance(coroutineScope, false) { refreshing.value = it }

        fun onCounterClicked() {
            // Pending edits are handed off and cleared before navigating, so a later click does
            // not apply them again.
            applyUpdates(editedAttendanceList.value)
            editedAttendanceList.value = emptyList()

            val churchUnitNumber = currentUnitFlow.value.unitNumber
            // Navigation happens only after the pager data is mapped and has a current week.
            // Without one, the edits are still applied and cleared.
            attendancePagerDataFlow.value?.currentWeek?.let { currentWeek ->
                navigate(
                    SacramentAttendanceCounterRoute.createRoute(
                        unitNumber = churchUnitNumber,
                        date = currentWeek.localDate.toPartialDate()
                    )
                )
            }
        }

        fun getFormattedWeek(week: WeekEntry) =
            dateUtil.formatLocalDate(week.day, false)

        // Replacing an existing change stores a null value as an empty string, while a first edit
        // for a week keeps the value as given.
        fun updateTempAttendance(value: String?, weekEntry: WeekEntry) {
            editedAttendanceList.value.find { it.week == weekEntry }
                ?.let { attendanceChanges ->
                    editedAttendanceList.value =
                        editedAttendanceList.value - attendanceChanges + AttendanceChanges(
                            weekEntry,
                            value.orEmpty()
                        )
                } ?: run {
                editedAttendanceList.value += AttendanceChanges(weekEntry, value)
            }
        }

        fun getFormattedPercentage(percentage: Int, context: Context) =
            context.getString(R.string.percentage, percentage)

        return SacramentAttendanceUiState(
            changesFlow = editedAttendanceList.asStateFlow(),
            attendanceDataFlow = attendancePagerDataFlow,
            graphDataFlow = graphDataFlow,
            showAllChipState = showAllAttendanceChipFlow,
            showAllFlow = expandedFlow,
            refreshingFlow = refreshing.asStateFlow(),
            onCounterClicked = ::onCounterClicked,
            getFormattedDayText = ::getFormattedWeek,
            updateAttendance = { week, newValue -> updateTempAttendance(newValue, week) },
            getPercentageText = ::getFormattedPercentage,
            refresh = { refreshAttendance(coroutineScope, true) { refreshing.value = it } },
        )
    }

    /**
     * A call made while the job is still active is dropped, even when forceRefresh is true.
     */
    private fun refreshAttendance(
        coroutineScope: CoroutineScope,
        forceRefresh: Boolean,
        updateRefreshing: (Boolean) -> Unit,
    ) {
        if (refreshJob == null || refreshJob?.isActive == false) {
            refreshJob = coroutineScope.launch {
                try {
                    // The finally block resets the flag whether the fetch completes, fails or is
                    // cancelled.
                    updateRefreshing(true)
                    sacramentAttendanceRepository.fetchAttendanceForCurrentUnitAsync(force = forceRefresh)
                        .await()
                } finally {
                    updateRefreshing(false)
                }
            }
        }
    }

    /**
     * Walks the months in the given order and then reverses the result, so the last month, which
     * counts as current, comes first.
     */
    fun mapDataToEntries(
        data: List<SacramentAttendanceMonthData>,
        expanded: Boolean,
        proxy: Boolean,
        proxyEdit: Boolean,
    ): AttendanceData {
        val entries = mutableListOf<Entry>()
        // A non-proxy unit is always editable here, and a proxy unit is editable only when proxy
        // editing is turned on.
        val proxyEditable = !proxy || proxyEdit
        var previousQuarter: Int? = null
        var currentWeek: SacramentAttendanceCurrentWeek? = null
        var noneEditable = true

        data.forEachIndexed { index, sacramentAttendanceMonthData ->
            val (
                month,
                weeks,
                monthCurrentWeek,
            ) = sacramentAttendanceMonthData
            // Stays true until the first month that has weeks. For weeks empty, empty, three,
            // empty, the first two months are skipped and the later ones pass this gate.
            noneEditable = noneEditable && weeks.isEmpty()
            val isCurrentMonth = index == data.size - 1
            // When not expanded, only the last month gets an entry, and only if it or an earlier
            // month had weeks.
            val isEditable = !noneEditable && (expanded || isCurrentMonth)
            if (isEditable) {
                val quarter = dateUtil.getQuarter(month.month).quarterValue
                // A quarter's header follows its months here, so it leads them once the list is reversed
                previousQuarter?.let { if (it != quarter) entries += Entry.Header(it) }
                previousQuarter = quarter

                // A month entry is editable only if the month itself allows it and the proxy rule
                // above permits it.
                entries += Entry.Month(
                    month = month.month,
                    formattedMonth = dateUtil.formatMonth(sacramentAttendanceMonthData.month.month, true),
                    potential = sacramentAttendanceMonthData.month.potential,
                    percent = sacramentAttendanceMonthData.month.percentage,
                    average = sacramentAttendanceMonthData.month.average,
                    weeks = weeks.map {
                        // Each week's date is built from the entry's month and that week's day
                        // number.
                        WeekEntry(
                            day = month.month.atDay(it.day),
                            attendance = it.value,
                            unitNumber = month.unitNumber
                        )
                    },
                    editable = month.editable && proxyEditable,
                )
            }

            // Taken from every month, shown or not, so the last month that reports a current week
            // wins.
            monthCurrentWeek?.let { currentWeek = it }
        }

        // Closes the newest quarter. For Feb, Mar (Q1) and Apr (Q2), the built list is Feb, Mar,
        // Header 1, Apr, Header 2. After reversal it reads Header 2, Apr, Header 1, Mar, Feb.
        previousQuarter?.let { entries += Entry.Header(it) }

        return AttendanceData(
            entries = entries.reversed(),
            currentWeek = currentWeek,
        )
    }
}
