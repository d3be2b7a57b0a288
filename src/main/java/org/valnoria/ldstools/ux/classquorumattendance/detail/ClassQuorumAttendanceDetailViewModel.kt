/*
 * Loads one person's class and quorum attendance for a unit and turns it into screen data: toolbar
 * details, class names, a monthly trend and a per-month list of records. The person, household and
 * unit come from saved state. Attendance is grouped by month once and shared, so the trend and
 * list flows reuse one upstream subscription. Toggling a record starts a repository update whose
 * worker is watched through WorkManager, and a failure sends an offline message over the event
 * channel at most once every two hours. A refresh is launched during construction, and its
 * progress is exposed as a loading flag.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.app.Application
import androidx.annotation.StringRes
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.OffsetDateTime
import java.time.YearMonth
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.db.member.classquroumattendance.DisplayClassQuorumAttendance
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class ClassQuorumAttendanceDetailViewModel @ViewModelInject constructor(
    private val application: Application,
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val individualRepository: IndividualRepository,
    private val userPrefs: UserPrefs,
    @Assisted
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val individualUuid by savedStateHandle.requireSavedState<String>("individualUuid")
    private val householdUuid by savedStateHandle.requireSavedState<String>("householdUuid")
    private val unitNumber by savedStateHandle.requireSavedState<Long>("unitNumber")

    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    /**
     * groupBy keeps months in the order their first record arrives from the repository, and each
     * month's list holds only that month's records. Replay of one gives late collectors the latest
     * map, and WhileSubscribed stops the upstream once neither the trend nor the attendance flow
     * is collected.
     */
    private val attendanceByMonth: SharedFlow<Map<YearMonth, List<DisplayClassQuorumAttendance>>> = classQuorumAttendanceRepository.getAttendanceFlow(
        individualUuid = individualUuid,
        unitNumber = unitNumber,
    )
        .mapLatest { attendance -> attendance.groupBy { YearMonth.from(it.date) } }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    private val workManager by lazy { WorkManager.getInstance(application) }

    // Watches the attendance update worker and reports when it fails
    private var workerId: UUID? by Delegates.observable<UUID?>(null) { _, _, newWorkerId ->
        workerJob?.cancel()
        // A null id only cancels the previous watch, so nothing is observed until the next update.
        newWorkerId ?: return@observable
        workerJob = workManager.getWorkInfoByIdLiveData(newWorkerId).asFlow()
            .onEach { workInfo ->
                if (workInfo?.id == workerId && workInfo?.state == WorkInfo.State.FAILED) {
                    // checkShowFailure cancels workerJob, so watching ends after the first
                    // failure.
                    checkShowFailure()
                }
            }
            .launchIn(viewModelScope)
    }

    init {
        refresh()
    }

    /**
     * Each access builds a new flow, and emissions are dropped while the individual cannot be
     * found.
     */
    val toolbarDataFlow: Flow<DisplayIndividual>
        get() = individualRepository.getDisplayByUuidFlow(
            individualUuid = individualUuid,
            householdUuid = householdUuid,
        )
            .filterNotNull()

    val classesFlow: Flow<List<ClassUiModel>>
        get() = classQuorumAttendanceRepository
            .getClassesFlow(individualUuid, householdUuid, unitNumber)
            .mapLatest { classNames -> listOf(ClassUiModel.Classes(classNames.joinToString())) }
            .flowOn(Dispatchers.IO)

    val trendFlow: Flow<List<TrendUiModel>>
        get() = attendanceByMonth
            .mapLatest { attendance -> mapTrendLine(attendance) }
            .flowOn(Dispatchers.IO)

    /**
     * Each month adds a Header followed by one Attendance item, so two months produce four items
     * in the map's order.
     */
    val attendanceFlow: Flow<List<AttendanceUiModel>>
        get() = attendanceByMonth
            .mapLatest { attendance ->
                attendance.flatMap { (month, records) ->
                    listOf(AttendanceUiModel.Header(month), AttendanceUiModel.Attendance(month, records))
                }
            }
            .flowOn(Dispatchers.IO)

    fun onToolbarClick() {
        _eventChannel.sendAsync(Event.ShowIndividual(individualUuid, householdUuid))
    }

    /**
     * With fewer than MIN_TREND_SIZE months the result is empty and no trend is shown. With three
     * months it holds a header plus one Trend of three points sorted by month, even when the map
     * order differs.
     */
    private fun mapTrendLine(attendance: Map<YearMonth, List<DisplayClassQuorumAttendance>>): List<TrendUiModel> {
        val trendLine = mutableListOf<TrendUiModel>()
        if (attendance.size >= MIN_TREND_SIZE) {
            trendLine.add(TrendUiModel.Header(R.string.attendance_trend))
            val trendData = attendance.map { (month, records) ->
                MonthPercent(month, records.getAttendedPercent())
            }.sortedBy { it.month }
            trendLine.add(TrendUiModel.Trend(data = trendData))
        }
        return trendLine
    }

    /**
     * Returns the rounded share of records with attended set: 3 of 4 gives 75, and 1 of 3 gives
     * 33.33, which rounds to 33. An empty list gives null.
     */
    private fun List<DisplayClassQuorumAttendance>.getAttendedPercent(): Int? {
        val omit = this.map { it.attended }
        return if (omit.isEmpty()) null else {
            ((omit.count { it }.toDouble() / omit.size.toDouble()) * 100.0).roundToInt()
        }
    }

    /**
     * A null record is ignored. The stored value is flipped, and once the deferred yields a worker
     * id, assigning it to workerId starts the failure watch.
     */
    fun onSacramentAttendanceClick(attendance: DisplayClassQuorumAttendance?) {
        attendance?.let {
            val deferred = classQuorumAttendanceRepository.updateAttendanceAsync(
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                date = attendance.date,
                attended = !attendance.attended
            )
            viewModelScope.launch {
                workerId = deferred.await()
            }
        }
    }

    fun forceRefresh() {
        // Skips the call while a tracked refresh is still running, so repeated pulls do not stack
        // forced refreshes.
        if (refreshJob?.isActive != true) {
            refresh(true)
        }
    }

    private var refreshJob: Job? = null
    fun refresh(force: Boolean = false) {
        // An earlier job is not cancelled, and only the newest one is kept in refreshJob.
        refreshJob = viewModelScope.launch {
            try {
                _loadingFlow.value = true
                classQuorumAttendanceRepository.refreshAttendanceForCurrentUnitAsync(force).await()
            } finally {
                // Runs on success, failure or cancellation, so the loading flag never stays true
                // after the job ends.
                _loadingFlow.value = false
            }
        }
    }

    internal var workerJob: Job? = null

    internal fun checkShowFailure() {
        workerJob?.cancel()
        // Show the offline message at most once every two hours
        val lastOfflineMessageShown = userPrefs.classQuorumAttendanceOfflineMessageShown?.plusHours(2)
        // Last shown at 10:00 gives a limit of 12:00, so the message is sent only after 12:00. A
        // null preference means it was never shown. The time is recorded only by
        // offlineMessageShown, so until that is called every failure can send the message.
        if (lastOfflineMessageShown == null || OffsetDateTime.now().isAfter(lastOfflineMessageShown)) {
            _eventChannel.sendAsync(Event.ShowOfflineMessage)
        }
    }

    fun offlineMessageShown() {
        userPrefs.classQuorumAttendanceOfflineMessageShown = OffsetDateTime.now()
    }

    sealed class Event {
        class ShowIndividual(val individualUuid: String, val householdUuid: String) : Event()
        object ShowOfflineMessage : Event()
    }

    /**
     * percent is null when the month has no records.
     */
    data class MonthPercent(val month: YearMonth, val percent: Int?)

    sealed class TrendUiModel {
        data class Header(@StringRes val text: Int) : TrendUiModel()
        data class Trend(val data: List<MonthPercent>) : TrendUiModel()
    }

    sealed class ClassUiModel {
        data class Header(@StringRes val text: Int) : ClassUiModel()
        data class Classes(val classNames: String) : ClassUiModel()
    }

    sealed class AttendanceUiModel {
        data class Header(val month: YearMonth) : AttendanceUiModel()
        data class Attendance(
            val month: YearMonth,
            val sacramentAttendance: List<DisplayClassQuorumAttendance>,
        ) : AttendanceUiModel()
    }

    companion object {
        /**
         * The trend needs at least this many distinct months.
         */
        private const val MIN_TREND_SIZE = 2
    }

}
