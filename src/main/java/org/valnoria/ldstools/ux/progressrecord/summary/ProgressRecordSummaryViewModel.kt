/*
 * ViewModel for a progress record summary list that re-queries the repository whenever the current
 * unit or the search text changes. The unit id and search text are combined, and `flatMapLatest`
 * drops the previous query's flow when either input changes. `refresh` collects a repository flow
 * whose boolean emissions drive `loadingFlow`. Click handlers start repository updates, log
 * analytics and send one-off navigation or snackbar events through `eventChannel`. The list's
 * section comes from the saved state handle under the key "section".
 */
package org.valnoria.ldstools.ux.progressrecord.summary

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.ProgressRecordSection
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class ProgressRecordSummaryViewModel @ViewModelInject constructor(
    application: Application,
    private val covenantPathRepository: CovenantPathRepository,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Holds the collector of the most recent refresh so that a later call can cancel it.
     */
    private var refreshJob: Job? = null
    private val application = application

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Read inside `flatMapLatest` when the summary flow is collected, so every query is scoped to
     * this section.
     */
    val section: ProgressRecordSection by savedStateHandle.requireSavedState("section")

    /**
     * Starts empty, and both the summary query and `pinAppBarFlow` derive from it.
     */
    private val searchTextFlow = MutableStateFlow("")

    // Re-query the summaries whenever the current unit or the search text changes
    val summaryRecordsFlow: Flow<List<CovenantPathSummary>> =
        combine(
            userPrefs.getCurrentUnitIdFlow(),
            searchTextFlow
        ) { unitId, searchText ->
            unitId to searchText
        }.flatMapLatest { (unitId, searchText) ->
            covenantPathRepository.getSummaryFlow(section, unitId, searchText)
        }.flowOn(Dispatchers.IO)


    /**
     * Emits true only when the text has a non-whitespace character, so "  " gives false and "ab"
     * gives true.
     */
    val pinAppBarFlow: Flow<Boolean> = searchTextFlow.mapLatest { it.isNotBlank() }

    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    fun setSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }

    fun refresh() {
        // Cancels the earlier collector first so that a stale refresh cannot overwrite the loading
        // state of the newer one.
        refreshJob?.cancel()
        refreshJob = covenantPathRepository.refreshProgressRecordsAsync(userPrefs.currentUnitId)
            .onEach {
                // Each boolean from the refresh flow becomes the current loading state.
                _loadingFlow.value = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null record is ignored; otherwise it navigates, and the analytics flag records whether the
     * record's `individualUuid` matches the user's own uuid.
     */
    fun viewDetailsClicked(record: CovenantPathSummary?) {
        record?.run {
            _eventChannel.sendAsync(Event.ShowRecord(id, type))
            analytics.logEvent(
                "View Individual DPR",
                Analytics.ProgressRecord.getViewParams(
                    type,
                    userPrefs.uuid == individualUuid
                )
            )
        }
    }

    fun notificationButtonClicked(item: CovenantPathSummary?) {
        item?.run {
            // The event name and message below read `notificationsEnabled` from the passed item,
            // so an item that was enabled reports notifications being turned off.
            covenantPathRepository.toggleNotificationsForPersonAsync(personId = id)
            analytics.logEvent(
                if (notificationsEnabled) "Disable Individual DPR Notifications"
                else "Enable Individual DPR Notifications",
                Analytics.ProgressRecord.getNotificationParams(type, true)
            )
            _eventChannel.sendAsync(
                Event.ShowSnackbar(
                    application.getString(
                        if (notificationsEnabled) R.string.notifications_turned_off_for else R.string.notifications_turned_on_for,
                        name
                    )
                )
            )
        }
    }

    /**
     * Sends the opposite of the current `attended` value, so each click flips that Sunday, and it
     * always marks the Sunday as not fast and testimony.
     */
    fun onSacramentAttendanceClicked(attendance: CovenantPathSacramentAttendance?) {
        attendance?.run {
            covenantPathRepository.setSacramentAttendanceAsync(
                recordId = recordId,
                sundayDate = date,
                attended = !attended,
                fastAndTestimonySunday = false
            )
        }
    }

    /**
     * Events for the screen, delivered once each through `eventChannel`.
     */
    sealed class Event {
        class ShowRecord(val personId: String, val type: CovenantPathType) : Event()
        class ShowSnackbar(val message: String) : Event()
    }

}
