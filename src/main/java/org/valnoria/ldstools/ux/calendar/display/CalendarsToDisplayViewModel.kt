/*
 * Backs a screen that lists the subscribed calendars for the current calendar unit. It exposes the
 * calendar list, a map from unit number to unit name and a loading flag as flows, and sends
 * one-off UI events through a channel. Construction starts a non-forced refresh. Both that refresh
 * and collection of calendarListFlow write the same loading flag, so whichever reports last sets
 * it.
 */
package org.valnoria.ldstools.ux.calendar.display

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher

class CalendarsToDisplayViewModel(
    private val calendarRepository: CalendarRepository,
    private val unitRepository: UnitRepository,
    private val userPrefs: UserPrefs,
) : ViewModel() {

    private val _eventChannel: ViewModelChannel<Event> = ViewModelChannel(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Written only by setLoadingSpinnerVisibility.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Must stay after the field initialisers above, since the refresh it starts writes _isLoading.
     */
    init {
        refreshCalendars(false)
    }

    /**
     * The getter builds a new flow on each access. flatMapLatest cancels the old unit's stream
     * when the unit id changes. Every response updates the spinner before loading and error
     * responses are filtered out, so only Data values reach collectors.
     */
    val calendarListFlow: Flow<List<Calendar>>
        get() = userPrefs.getCurrentCalendarUnitIdFlow()
            .flatMapLatest { calendarRepository.getAllSubscribedCalendars(it) }
            .onEach { setLoadingSpinnerVisibility(it) }
            .filterIsInstance<StoreResponse.Data<List<Calendar>>>()
            .mapLatest { it.value }
            .flowOn(Dispatchers.IO)

    /**
     * associate keeps the last name when two units share a unitNumber.
     */
    val unitNameMapFlow: Flow<Map<Long, String>>
        get() = unitRepository.findAllFlow()
            .mapLatest { unitList -> unitList.associate { it.unitNumber to it.name } }

    fun selectAll() {
        calendarRepository.toggleAllSelectedAsync(userPrefs.currentCalendarUnitId)
    }

    fun calendarItemChecked(calendar: Calendar, isChecked: Boolean) {
        calendarRepository.setCalendarCheckedAsync(calendar.id, isChecked)
    }

    fun calendarColorClicked(calendar: Calendar) {
        // The colour lookup runs on the IO dispatcher, and the picker event is sent from there.
        viewModelScope.launch(Dispatchers.IO) {
            val colors = calendarRepository.getCalendarColors(calendar.type)
            _eventChannel.sendAsync(Event.ShowCalendarColorPicker(calendar, colors))
        }
    }

    /**
     * Defaults to a forced refresh for user-triggered calls, while init passes false.
     */
    fun refreshCalendars(force: Boolean = true) {
        viewModelScope.launch {
            calendarRepository.refreshSubscribedCalendars(userPrefs.currentCalendarUnitId, force)
                .collectRefreshFlow {
                    setLoadingSpinnerVisibility(it)
                }
        }
    }

    fun onSubscriptionClicked() {
        _eventChannel.sendAsync(Event.ShowSubscriptions)
    }

    private fun setLoadingSpinnerVisibility(response: StoreResponse<List<Calendar>>) {
        _isLoading.value = response.isLoadingFromFetcher()
    }

    sealed class Event {
        /**
         * Carries the calendar and its colour options so the picker needs no further lookup.
         */
        class ShowCalendarColorPicker(val calendar: Calendar, val colors: List<NamedCalendarColor>) : Event()
        object ShowSubscriptions : Event()
    }

}
