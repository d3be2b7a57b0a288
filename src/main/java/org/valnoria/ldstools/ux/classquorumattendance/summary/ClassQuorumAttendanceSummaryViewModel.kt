/*
 * Drives a screen of class and quorum attendance summaries. The organization filter, the search
 * text and the current unit from user prefs are combined into args, which feed summaryRecordsFlow
 * on the IO dispatcher. User actions either send events through the event channel for the UI to
 * handle, or call the repository and await its deferred worker ids in viewModelScope. Creating the
 * model starts an initial summary load and a non-forced refresh, and loadingFlow stays true while
 * that refresh is awaited.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.work.WorkManager
import java.time.OffsetDateTime
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.db.member.classquroumattendance.DisplayClassQuorumAttendance
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceSummary
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class ClassQuorumAttendanceSummaryViewModel(
    private val application: Application,
    @VisibleForTesting internal val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    @VisibleForTesting internal val userPrefs: UserPrefs,
) : ViewModel() {
    @VisibleForTesting
    internal var workerJob: Job? = null

    @VisibleForTesting
    internal val orgUuidFilterFlow = MutableStateFlow<String?>(null)

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val searchTextFlow = MutableStateFlow("")

    fun onSummaryClicked(summary: ClassQuorumAttendanceSummary?) {
        // A null summary is ignored, so a tap on an unbound row sends nothing.
        summary ?: return
        _eventChannel.sendAsync(
            Event.ShowIndividualDetails(
                individualUuid = summary.individualUuid,
                householdUuid = summary.householdUuid,
                unitNumber = summary.unitNumber,
            )
        )
    }

    fun onAttendanceClicked(summary: ClassQuorumAttendanceSummary?, attendance: DisplayClassQuorumAttendance?) {
        summary ?: return
        attendance ?: return
        // Toggles the stored state: a day shown as attended is sent as not attended, and the
        // reverse.
        val deferredWorkerId = classQuorumAttendanceRepository.updateAttendanceAsync(
            individualUuid = summary.individualUuid,
            unitNumber = summary.unitNumber,
            attendanceDate = attendance.date,
            attended = !attendance.attended
        )
        // The worker id is stored only after the deferred id resolves, which happens off the click
        // path.
        viewModelScope.launch {
            workerId = deferredWorkerId.await()
        }
    }

    /**
     * The delegate is given viewModelScope. It is assigned only from onAttendanceClicked.
     */
    private var workerId: UUID? by observableWorkerId(viewModelScope)

    sealed class Event {
        class SetClassFilter(val orgUuid: String?) : Event()
        object CloseDrawer : Event()
        class ShowIndividualDetails(val individualUuid: String, val householdUuid: String, val unitNumber: Long) : Event()
        object ShowOfflineMessage : Event()
    }

    /**
     * Re-emits whenever any of the three sources changes. The first value holds a null filter and
     * empty search text.
     */
    private val args = combine(
        orgUuidFilterFlow,
        searchTextFlow,
        userPrefs.currentUnitIdFlow,
        argsTransform()
    )

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    /**
     * flowOn moves the whole upstream chain, args included, onto IO. Each mapLatest cancels an
     * unfinished step when a newer value arrives.
     */
    val summaryRecordsFlow = args.flatMapLatestSummaries()
        .mapLatest(summaryRecordsTransform())
        .mapLatest(summaryRecordsMap())
        .flowOn(Dispatchers.IO)

    private var refreshJob: Job? = null

    /**
     * Skips the call while an earlier refresh is still running, so repeated taps never start
     * overlapping refreshes.
     */
    fun forceRefresh() {
        if (refreshJob?.isActive != true) {
            refresh(force = true)
        }
    }

    private fun refresh(force: Boolean = false) {
        // Each call replaces refreshJob, which forceRefresh checks.
        refreshJob = viewModelScope.launch {
            try {
                _loadingFlow.value = true
                val deferredWorkerId = classQuorumAttendanceRepository.refreshAttendanceForCurrentUnitAsync(force)
                deferredWorkerId.await()
            } finally {
                _loadingFlow.value = false
            }
        }
    }

    sealed class UiModel(val headerText: String) {
        class Header(text: String) : UiModel(text)
        class Data(val summary: ClassQuorumAttendanceSummary) : UiModel(summary.sortName.getHeaderText())
        companion object {
            /**
             * For example, a sortName of "smith" gives "S" in the default locale, and an empty
             * sortName gives "".
             */
            private fun String.getHeaderText() = this
                .firstOrNull()
                ?.uppercase(Locale.getDefault())
                ?: ""
        }
    }

    fun onFilter(filterText: String) {
        searchTextFlow.value = filterText
    }

    fun closeFilterDrawer() {
        _eventChannel.sendAsync(Event.CloseDrawer)
    }

    fun popFilterFragment() {
        _eventChannel.sendAsync(Event.SetClassFilter(null))
    }

    fun updateFilter(orgUuid: String?, hasMembers: Boolean, closeDrawer: Boolean) {
        // With members, the filter applies at once. Without members, a non-null orgUuid goes to
        // the UI as an event, and a null one changes nothing.
        if (hasMembers) {
            orgUuidFilterFlow.value = orgUuid
        } else {
            if (orgUuid != null)
                _eventChannel.sendAsync(Event.SetClassFilter(orgUuid))
        }
        if (closeDrawer) {
            _eventChannel.sendAsync(Event.CloseDrawer)
        }
    }

    val lockSearchBarFlow: Flow<Boolean>
        get() = searchTextFlow.mapLatest(lockSearchBarTransform())

    /**
     * Holds the last value seen by a collector of canFilterFlow, and stays false until one
     * collects it.
     */
    var canFilter: Boolean = false
        private set

    val canFilterFlow: Flow<Boolean>
        get() = userPrefs.currentUnitIdFlow
            .canFilterTransform()
            .onEach { canFilter = it }

    /**
     * Updated only while filterAppliedFlow is collected.
     */
    var filterApplied = false
        private set

    val filterAppliedFlow: Flow<Boolean>
        get() = orgUuidFilterFlow.mapLatest(filterAppliedTransform())
            .onEach { filterApplied = it }

    val filterTitleFlow: Flow<String>
        get() = args.filterTitleTransform()

    /**
     * Collecting this also updates canFilter through canFilterFlow.
     */
    val showFilterHintFlow: Flow<Boolean>
        get() = combine(
            orgUuidFilterFlow,
            canFilterFlow,
            showFilterHintTransform(),
        )

    @VisibleForTesting
    internal val workManager by lazy { WorkManager.getInstance(application) }

    init {
        viewModelScope.launch {
            initialSummaryLoad()
        }
        refresh()
    }

    @VisibleForTesting
    internal fun checkShowFailure() {
        // Cancels any pending worker job before deciding whether to notify.
        workerJob?.cancel()
        // Show the offline message at most once every two hours
        val offlineMessageShown = userPrefs.classQuorumAttendanceOfflineMessageShown?.plusHours(2)
        // If the message was last shown at 10:00, it is sent again only after 12:00. If it was
        // never recorded, it is sent at once.
        if (offlineMessageShown == null || OffsetDateTime.now().isAfter(offlineMessageShown)) {
            _eventChannel.sendAsync(Event.ShowOfflineMessage)
        }
    }

    /**
     * The UI calls this after showing the message, which stamps the time that checkShowFailure
     * compares against.
     */
    fun offlineMessageShown() {
        userPrefs.classQuorumAttendanceOfflineMessageShown = OffsetDateTime.now()
    }
}
