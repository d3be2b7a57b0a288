/*
 * Builds the state for a paged class and quorum attendance list. The selected filter and the
 * search text drive a paged summary query, and each summary becomes an individual with mapped
 * attendance and a photo reference. The filter title becomes a single chip. Toggling attendance
 * starts a repository update, and its work id is then watched through WorkManager, which can raise
 * a throttled failure snackbar. A refresh runs at creation, and the loading flow stays true while
 * any refresh runs.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import android.app.Application
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.OffsetDateTime
import java.util.UUID
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ext.stateInDefault

class ClassQuorumAttendanceListUseCase @Inject constructor(
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val dateUtil: DateUtil,
    private val application: Application,
) {
    /**
     * Each call creates its own flows, jobs and work observer in the given scope, so separate
     * calls share no state beyond the injected dependencies.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        selectedFilter: StateFlow<String?>,
        showFilterBottomSheet: () -> Unit,
        showSnackbar: () -> Unit,
        onIndividualClicked: (ClassQuorumAttendanceIndividual) -> Unit,
    ): ClassQuorumAttendanceListUiState {

        // Lazy, so WorkManager is only fetched once a toggle yields a work id.
        val workManager by lazy { WorkManager.getInstance(application) }
        var workerJob: Job? = null
        var refreshJob: Job? = null
        val searchTextFlow = MutableStateFlow("")
        val isSearchFilter = MutableStateFlow(false)
        val isLoading = MutableStateFlow(false)

        // A new filter key cancels the previous title flow, and a non-null key marks the chip as
        // selected.
        val filterTitle = selectedFilter.transformLatest { filterKey ->
            isSearchFilter.value = filterKey != null
            emitAll(
                classQuorumAttendanceRepository.getClassFilterTitleFlow(filterKey, true)
            )
        }.stateInDefault(coroutineScope, null)

        // Either input changing re-emits the pair, and transformLatest drops the older query.
        // cachedIn keeps the loaded pages in the scope so that collectors after the first do not
        // reload them.
        val individualsFlow = selectedFilter.combine(searchTextFlow) { filterKey, searchText ->
            filterKey to searchText
        }.transformLatest { (filterKey, searchText) ->
            emitAll(
                classQuorumAttendanceRepository.getSummaryFlow(filterKey, searchText)
            )
        }.mapLatest { pagedData ->
            pagedData.map { summary ->
                ClassQuorumAttendanceIndividual(
                    individualUuid = summary.individualUuid,
                    householdUuid = summary.householdUuid,
                    individualId = summary.individualId,
                    unitNumber = summary.unitNumber,
                    displayName = summary.displayName,
                    sortName = summary.sortName,
                    sex = summary.sex,
                    classes = summary.classes,
                    attendance = summary.attendance.mapLatest { attendanceList ->
                        attendanceList.map { Attendance(it.date, it.editable, it.attended) }
                    },
                    thumbnail = getIndividualPhotoRefUseCase(
                        unitNumber = summary.unitNumber,
                        memberUuid = summary.individualUuid,
                    ),
                )
            }
        }.cachedIn(coroutineScope)


        // selected reads isSearchFilter at map time; it was set before the new key's title flow
        // emitted. The text is a composable lambda because stringResource needs composition, and a
        // null title falls back to the all-classes label.
        val filterChipStateFlow = filterTitle.mapLatest { filterTitle ->
            listOf(
                FilterChipState(
                    showDropdown = true,
                    selected = isSearchFilter.value,
                    text = { filterTitle ?: stringResource(R.string.all_classes_and_quorums) },
                    onClick = showFilterBottomSheet,
                )
            )
        }.stateInDefault(coroutineScope, emptyList())

        // Each assignment cancels the earlier observer first, so only the latest toggle's work is
        // watched.
        var workerId: UUID? by Delegates.observable(null) { _, _, newValue ->
            workerJob?.cancel()
            if (newValue != null) {
                workerJob = workManager.getWorkInfoByIdLiveData(newValue).asFlow()
                    .onEach { workInfo ->
                        when (workInfo?.state) {
                            // checkShowFailure cancels this observer, so one work id reports at
                            // most once.
                            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> checkShowFailure(showSnackbar) { workerJob?.cancel() }
                            // An enqueued state with runAttemptCount above zero means a run
                            // already happened and a retry is queued. The first enqueue (count 0)
                            // is ignored, while a retry (count 1) counts as failure.
                            WorkInfo.State.ENQUEUED -> if (workInfo.runAttemptCount > 0) checkShowFailure(showSnackbar) { workerJob?.cancel() }
                            else -> {}
                        }
                    }
                    .launchIn(coroutineScope)
            }
        }

        // The initial refresh is not forced, unlike the pull-to-refresh one below.
        refresh(coroutineScope, { refreshJob = it }, { isLoading.value = it })

        return ClassQuorumAttendanceListUiState(
            individualsFlow = individualsFlow,
            chipsFlow = filterChipStateFlow,
            searchTextFlow = searchTextFlow,
            isLoadingFlow = isLoading,
            getFormattedDate = { date -> dateUtil.formatDayEventDate(date, showWeekday = true, showYear = false) },
            onSearchTextChanged = { searchText -> searchTextFlow.value = searchText.orEmpty() },
            toggleAttendance = { individual, attendance ->
                toggleAttendance(coroutineScope, individual, attendance) { workerId = it }
            },
            onIndividualClicked = onIndividualClicked,
            clearSearchText = { searchTextFlow.value = "" },
            onRefresh = {
                if (refreshJob?.isActive != true)
                    refresh(coroutineScope, { refreshJob = it }, { isLoading.value = it }, force = true)
            },
        )
    }

    private suspend fun checkShowFailure(
        showSnackbar: () -> Unit,
        cancelWorkerJob: () -> Unit,
    ) {
        cancelWorkerJob()
        val lastFailureShownOn = classQuorumAttendanceRepository.getLastOfflineMessageShown()
        // For example, if the last display was at 10:00, the threshold is 12:00, so a failure at
        // 11:30 shows nothing and one at 12:01 shows the snackbar.
        val lastFailureShownOnPlus1 = lastFailureShownOn?.plusHours(2)
        // Only show the failure snackbar if it has never been shown or if it was shown more than 2 hours ago
        if (lastFailureShownOnPlus1 == null || OffsetDateTime.now().isAfter(lastFailureShownOnPlus1))
            showSnackbar()
    }

    private fun toggleAttendance(
        coroutineScope: CoroutineScope,
        individual: ClassQuorumAttendanceIndividual,
        attendance: Attendance,
        setWorkerId: (UUID) -> Unit,
    ) {
        // The request flips the attended value currently shown for that date.
        val workerIdDeferred =
            classQuorumAttendanceRepository.updateAttendanceAsync(
                individualUuid = individual.individualUuid,
                unitNumber = individual.unitNumber,
                date = attendance.date,
                attended = !attendance.attended,
            )
        coroutineScope.launch {
            val workId = workerIdDeferred.await()
            // A null id leaves workerId, and the current observer, untouched.
            workId?.let(setWorkerId)
        }
    }

    private fun refresh(
        coroutineScope: CoroutineScope,
        updateRefreshJob: (Job) -> Unit,
        updateLoadingFlow: (Boolean) -> Unit,
        force: Boolean = false,
    ) {
        // The launched job is handed back so that onRefresh can skip starting a new refresh while
        // this one is still active.
        updateRefreshJob(coroutineScope.launch {
            try {
                updateLoadingFlow(true)
                val refreshDeferred =
                    classQuorumAttendanceRepository.refreshAttendanceForCurrentUnitAsync(
                        force,
                    )
                refreshDeferred.await()
            } finally {
                // This runs on success, failure and cancellation alike, so the loading flow cannot
                // stay stuck at true.
                updateLoadingFlow(false)
            }
        })
    }
}
