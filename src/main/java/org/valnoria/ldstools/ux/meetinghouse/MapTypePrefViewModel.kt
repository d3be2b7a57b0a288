/*
 * Turns a tapped map item into a one-shot navigation event for the view and exposes the map type
 * preference as an Int flow. showMapsLocationDetails picks the event from the item's type and
 * sends it on the channel that the view reads. Individuals need a repository lookup first, so
 * their event is sent later from viewModelScope, after events for items tapped earlier may already
 * have been sent.
 */
package org.valnoria.ldstools.ux.meetinghouse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoLocation
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class MapTypePrefViewModel(
    private val individualRepository: IndividualRepository,
    private val userPrefs: UserPrefs,
    prefs: Prefs,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * With mapLatest, a new preference value cancels any transform still running for the previous
     * one, and each value becomes its googleValue.
     */
    val mapTypeFlow: Flow<Int> =
        prefs.mapTypePrefFlow
            .mapLatest { it.googleValue }

    fun showMapsLocationDetails(location: DtoLocation?) {
        if (location == null) return
        // A missing id drops the tap with no event, while a missing name becomes an empty string,
        // so every event gets a non-null name.
        val id = location.id ?: return
        val name = location.name ?: ""

        // Any type not listed falls to the else branch and keeps its string id in
        // ShowLocationDetails.
        when (location.mapItemType) {
            MapItemType.WARD,
            MapItemType.STAKE -> id.toLongOrNull()?.let { _eventChannel.sendAsync(Event.ShowUnitDetails(it, name)) }
            MapItemType.HOUSEHOLD,
            MapItemType.HOUSEHOLD_EXTRA -> _eventChannel.sendAsync(Event.ShowHousehold(id))
            MapItemType.INDIVIDUAL -> showIndividualDetails(id)
            MapItemType.EVENT -> id.toLongOrNull()?.let { _eventChannel.sendAsync(Event.ShowCalendarEvent(it)) }
            // LOCATION items deliberately send no event.
            MapItemType.LOCATION -> {}
            else -> _eventChannel.sendAsync(Event.ShowLocationDetails(id, name))
        }
    }

    private fun showIndividualDetails(uuid: String) {
        viewModelScope.launch {
            // The lookup is limited to the current unit, and if it finds no household, no event is
            // sent.
            individualRepository.findHouseholdUuidForIndividualAndUnit(uuid, userPrefs.currentUnitId)?.let { householdUuid ->
                _eventChannel.sendAsync(Event.ShowIndividual(householdUuid, uuid))
            }
        }
    }

    sealed class Event {
        class ShowUnitDetails(val unitNumber: Long, val name: String) : Event()
        class ShowHousehold(val householdUuid: String) : Event()
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
        class ShowCalendarEvent(val eventId: Long) : Event()
        class ShowLocationDetails(val locationId: String, val name: String) : Event()
    }
}
