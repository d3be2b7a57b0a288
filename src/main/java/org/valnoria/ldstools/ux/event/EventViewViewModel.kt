/*
 * Exposes one calendar event, its calendar and its assets to the event view screen as a single
 * flow. The event id is read from saved state, and three repository flows keyed by that id are
 * merged into one EventData value. Collecting eventData also stores the latest event in the public
 * event property as a side effect.
 */
package org.valnoria.ldstools.ux.event

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.model.db.calendar.calendarevent.CalendarEvent
import org.valnoria.ldstools.model.db.calendar.calendareventasset.CalendarEventAsset
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.mobile.delegate.requireSavedState

class EventViewViewModel constructor(
    private val calendarRepository: CalendarRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Uses the same "eventId" key that EventViewFragmentArgs writes.
     */
    private val eventId: Long by requireSavedState(savedStateHandle, "eventId")

    /**
     * Set only while eventData is being collected; stays null until the event flow has emitted.
     */
    var event: CalendarEvent? = null
        private set

    // Remembers the latest event as it passes through the flow
    private val eventFlow: Flow<CalendarEvent>
        get() = calendarRepository.getEventFlow(eventId).onEach { event = it }

    /**
     * As a getter, this builds a new combined flow on every read. The flow first emits once each
     * of the three sources has emitted, and again whenever any of them emits. If the event or
     * calendar is missing, it emits null rather than a partial EventData. The upstream work runs
     * on Dispatchers.IO.
     */
    val eventData: Flow<EventData?>
        get() = combine(
            eventFlow,
            calendarRepository.getCalendarForEventFlow(eventId),
            calendarRepository.getEventAssetsFlow(eventId),
        ) { event, calendar, eventAssets ->
            if (event == null || calendar == null) return@combine null
            EventData(event, calendar, eventAssets)
        }.flowOn(Dispatchers.IO)


    data class EventData(
        val event: CalendarEvent,
        val calendar: Calendar,
        val eventAssets: List<CalendarEventAsset>,
    )
}
