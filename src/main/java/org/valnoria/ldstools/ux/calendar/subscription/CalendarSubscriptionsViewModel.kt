/*
 * Backs a screen for choosing which calendars to subscribe to. The subscribable calendars of the
 * unit set in user preferences come from the repository, and each new data list is sorted by
 * StakeComparator. The list feeds a SelectableItemsProvider, which holds the checked ids. A save
 * starts only when save is set, and each user action ends in an Event sent through the channel.
 * The init block refreshes the calendars and, in parallel, loads the stake ids and the stored
 * subscribed ids.
 */
package org.valnoria.ldstools.ux.calendar.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dropbox.android.external.store4.StoreResponse

import java.io.Serializable
import java.util.Comparator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isError
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ui.selection.SelectableItems
import org.valnoria.mobile.ui.selection.SelectableItemsProvider

@OptIn(ExperimentalCoroutinesApi::class)
class CalendarSubscriptionsViewModel(
    private val calendarRepository: CalendarRepository,
    private val unitRepository: UnitRepository,
    private val userPrefs: UserPrefs,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Filled by loadSelected. Any list sorted before that finishes is sorted with an empty set, so
     * no calendar counts as a stake in it.
     */
    private var parentIds = setOf<Long>()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _refreshError = MutableStateFlow(false)
    val refreshError: StateFlow<Boolean> = _refreshError

    /**
     * Holds the last sorted list, which selectAll reads. It stays null until the first data
     * response arrives.
     */
    private var calendars: List<Calendar>? = null

    /**
     * calendarsFlow is a getter, so reading it here works even though it is declared further down.
     */
    private val selectedIdsProvider =
        SelectableItemsProvider(calendarsFlow, false) { it.id }

    /**
     * Keys are unit numbers. If two units share a number, associate keeps the later name.
     */
    val unitMapFlow: Flow<Map<Long, String>>
        get() = unitRepository.findAllFlow().mapLatest { units ->
            units.associate { it.unitNumber to it.name }
        }

    val calendarSubscriptionsFlow: Flow<SelectableItems<Calendar>>
        get() = selectedIdsProvider.asFlow().flowOn(Dispatchers.IO)

    /**
     * Null means no save has been asked for. Once the value is true, setting true again emits
     * nothing, because a StateFlow skips equal values.
     */
    private val save = MutableStateFlow<Boolean?>(null)
    val saveStatusFlow: Flow<StoreResponse<Unit>> =
        save
            .transformLatest { value ->
                // nothing is saved until a save has been requested
                if (value != null) {
                    // The selected ids are read at the moment the save starts, not when it was
                    // requested.
                    emitAll(calendarRepository.saveSubscriptions(selectedIdsProvider.selectedIds))
                }
            }
            .filterNotNull()
            .flowOn(Dispatchers.IO)

    /**
     * refreshCalendars(false) leaves it to the repository whether a fetch is needed, while a
     * user-triggered refresh forces one.
     */
    init {
        refreshCalendars(false)
        loadSelected()
    }

    private val calendarsFlow: Flow<List<Calendar>>
        get() = userPrefs.currentCalendarUnitIdFlow
            .transformLatest { calendarUnitId ->
                emitAll(calendarRepository.getAllSubscribableCalendars(calendarUnitId))
            }
            .onEach { response ->
                setLoadingSpinnerVisibility(response)
                // Every response replaces the error flag, so a later non-error response clears it.
                _refreshError.value = response.isError
            }
            .filterIsInstance<StoreResponse.Data<List<Calendar>>>()
            .mapLatest { response ->
                response.value.sortedWith(StakeComparator(parentIds))
            }
            .onEach { calendars = it }
            .flowOn(Dispatchers.IO)

    private fun loadSelected(): Job = viewModelScope.launch(Dispatchers.IO) {

        // This runs before the selected ids are set on the same coroutine, so parentIds is ready
        // by the time the selection appears.
        parentIds = unitRepository.findAllStakeIds().toSet()

        selectedIdsProvider.setSelectedIds(calendarRepository.getSubscribedIds())
    }

    private fun setLoadingSpinnerVisibility(response: StoreResponse<List<Calendar>>) {
        // The spinner shows only while the fetcher is loading, not while cached data is read.
        _isLoading.value = response.isLoadingFromFetcher()
    }

    fun onCheckClicked(calendar: Calendar) {
        selectedIdsProvider.toggleSelection(calendar)
    }

    fun selectAll() {
        // Selects every calendar in the last sorted list, or clears the selection if no list has
        // arrived yet.
        selectedIdsProvider.setSelectedIds(calendars?.map { it.id } ?: emptyList())
    }

    fun onCancelClicked(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Compares the current selection with the stored subscriptions. If nothing changed, the
        // screen just closes without a warning.
        if (calendarRepository.hasChanges(selectedIdsProvider.selectedIds)) {
            _eventChannel.sendAsync(Event.ShowCancelWarning)
        } else {
            _eventChannel.sendAsync(Event.Finish)
        }
    }

    fun saveSubscriptions(): Job = viewModelScope.launch(Dispatchers.IO) {
        // A save is started only when the selection differs from what is stored. Otherwise the
        // screen closes right away.
        if (calendarRepository.hasChanges(selectedIdsProvider.selectedIds)) {
            _eventChannel.sendAsync(Event.ShowSaveProgress)
            save.value = true
        } else {
            _eventChannel.sendAsync(Event.Finish)
        }
    }

    /**
     * Sends Finish, which closes the screen.
     */
    fun saveSuccess() {
        _eventChannel.sendAsync(Event.Finish)
    }

    /**
     * Sends ShowSaveError so the UI can report the failed save.
     */
    fun saveError() {
        _eventChannel.sendAsync(Event.ShowSaveError)
    }

    /**
     * Reports loading and errors through the same flags that calendarsFlow sets.
     */
    fun refreshCalendars(force: Boolean = true) {
        viewModelScope.launch {
            collectRefreshFlow(
                calendarRepository.refreshSubscribableCalendars(
                    userPrefs.currentCalendarUnitId,
                    force
                )
            ) { response ->
                setLoadingSpinnerVisibility(response)
                _refreshError.value = response.isError
            }
        }
    }

    /**
     * Delivered one at a time through eventChannel.
     */
    sealed class Event {

        object ShowCancelWarning : Event()

        object ShowSaveProgress : Event()

        object ShowSaveError : Event()

        object Finish : Event()
    }

    // Calendars of units that are not known stakes come first, then stake calendars,
    // and calendars without a unit last; ties are ordered by unit id, then by name.
    private class StakeComparator(
        private val knownStakeIds: Set<Long>,
    ) : Comparator<Calendar>, Serializable {

        /**
         * With knownStakeIds {5}, a calendar with unit 3 and one with unit 5 give -1, so unit 3
         * sorts first. Two unit 7 calendars named "b" and "A" compare by name without case, so "A"
         * comes first.
         */
        override fun compare(cal1: Calendar, cal2: Calendar): Int {
            // A unit id of 0 marks a calendar without a unit, and it always sorts after a calendar
            // that has a unit.
            if (cal1.unitId == 0L && cal2.unitId != 0L) return 1
            if (cal2.unitId == 0L && cal1.unitId != 0L) return -1

            val cal1Known = knownStakeIds.contains(cal1.unitId)
            val cal2Known = knownStakeIds.contains(cal2.unitId)

            if (cal2Known && !cal1Known) return -1
            if (!cal2Known && cal1Known) return 1

            // For units 12 and 9 this is 3, so the calendar with the lower unit id sorts first.
            val idDiff = (cal1.unitId - cal2.unitId).toInt()
            // If cal1 has no name, the names count as equal. A null cal2 name is compared as an
            // empty string.
            val nameDiff = cal1.name?.compareTo(cal2.name ?: "", true) ?: 0

            return if (idDiff == 0) nameDiff else idDiff
        }
    }
}
