/*
 * Takes a tapped color, asks CalendarRepository to save it for the calendar id read from saved
 * state, and tells the dialog to close through an event channel.
 */
package org.valnoria.ldstools.ux.calendar.color

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class CalendarColorPickerViewModel @ViewModelInject constructor(
    private val calendarRepository: CalendarRepository,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * The id is read at construction, so creating this view model without CALENDAR_ID in its saved
     * state throws.
     */
    private val calendarId: Long = savedStateHandle.get(CALENDAR_ID) ?: throw IllegalArgumentException("Missing Calendar Id")

    fun onColorClicked(color: NamedCalendarColor) {
        calendarRepository.saveCalendarColorAsync(calendarId, color)
        // Finish is sent right after the save call, without waiting for the save.
        _eventChannel.sendAsync(Event.Finish)
    }

    sealed class Event {
        object Finish : Event()
    }

    companion object {
        const val CALENDAR_ID = "CALENDAR_ID"
    }
}
