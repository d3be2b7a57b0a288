/*
 * Exposes the missionaries for the current unit and its child units, and turns clicks on a
 * missionary into one-shot UI events. The list flow chains the current-unit preference into the
 * unit lookup and then into the missionary query, always switching to the newest upstream value
 * and filling in each missionary's photo URL on the IO dispatcher. Click handlers send an Event
 * over a channel that the screen receives. A handler sends nothing when the value it needs is
 * null.
 */
package org.valnoria.ldstools.ux.missionary.serving

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class ServingMissionariesViewModel(
    private val unitRepository: UnitRepository,
    private val missionaryRepository: MissionaryRepository,
    private val photoRepository: PhotoRepository,
    private val individualRepository: IndividualRepository,
    private val userPrefs: UserPrefs,
) : ViewModel() {

    sealed class Event {
        class ShowPhoto(val url: String) : Event()
        class ShowIndividual(val individualUuid: String, val householdUuid: String) : Event()
        class SendEmail(val email: String) : Event()
        class CopyEmail(val email: String) : Event()
        class ShowMissionBoundaries(val unitNumber: Long, val name: String) : Event()
        class ShowAddress(val address: String) : Event()
    }

    /**
     * Only the ReceiveChannel view is public, so outside code can consume events but not send
     * them.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel = _eventChannel as ReceiveChannel<Event>

    @OptIn(ExperimentalCoroutinesApi::class)
    private val unitsFlow: Flow<List<ChurchUnit>>
        get() = userPrefs.currentUnitIdFlow.flatMapLatest {
            unitRepository.getSelfAndChildUnitsFlow(it)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    val missionaryListFlow: Flow<List<Missionary>>
        get() = unitsFlow.flatMapLatest { units ->
            val unitNumbers = units.map { it.unitNumber }
            // photo URLs are resolved in proxy mode if any of the units is a proxy unit
            val proxy = units.any { it.proxy }
            // mapLatest cancels photo URL resolution for an older list once a newer list arrives.
            // onEach sets photoUrl on the Missionary objects in place and passes the same list on.
            // The trailing flowOn runs this repository work on Dispatchers.IO.
            missionaryRepository.getServiceMissionariesForUnitNumbersFlow(unitNumbers)
                .mapLatest { missionaryList ->
                    missionaryList.onEach { missionary ->
                        missionary.photoUrl = photoRepository.getMissionaryPhotoUrl(missionary.uuid, proxy)
                    }
                }
        }.flowOn(Dispatchers.IO)

    fun emailClicked(missionary: Missionary) {
        missionary.personalEmailAddress?.let { email ->
            _eventChannel.sendAsync(Event.SendEmail(email))
        }
    }

    /**
     * Always returns true, even when there is no email and nothing is sent.
     */
    fun emailLongClicked(missionary: Missionary): Boolean {
        missionary.personalEmailAddress?.let { email ->
            _eventChannel.sendAsync(Event.CopyEmail(email))
        }
        return true
    }

    fun mapClicked(missionary: Missionary) {
        // A missing unit number sends nothing, while a missing mission name is sent as an empty
        // string.
        missionary.missionUnitNumber?.let { unitNumber ->
            _eventChannel.sendAsync(Event.ShowMissionBoundaries(unitNumber, missionary.missionName ?: ""))
        }
    }

    fun missionaryClicked(missionary: Missionary) {
        // Full-time missionaries open their photo, service missionaries open their individual
        // record, and all other types are ignored.
        when (missionary.missionaryType) {
            MissionaryType.FULL_TIME -> {
                missionary.photoUrl?.let { url ->
                    _eventChannel.sendAsync(Event.ShowPhoto(url))
                }
            }

            MissionaryType.SERVICE,
            MissionaryType.SERVICE_YOUNG -> {
                // The household lookup suspends, so it runs in viewModelScope and stops if the
                // ViewModel is cleared. No event is sent when no household is found for this
                // individual in the missionary's unit.
                viewModelScope.launch {
                    individualRepository.findHouseholdUuidForIndividualAndUnit(missionary.uuid, missionary.unitNumber)
                        ?.let { householdUuid ->
                            _eventChannel.sendAsync(
                                Event.ShowIndividual(
                                    individualUuid = missionary.uuid,
                                    householdUuid = householdUuid
                                )
                            )
                        }
                }
            }
            else -> {}
        }
    }

    fun addressClicked(missionary: Missionary) {
        missionary.missionAddress?.let { address ->
            _eventChannel.sendAsync(Event.ShowAddress(address))
        }
    }

}
